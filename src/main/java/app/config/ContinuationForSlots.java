/*
 * Carries resume state for RecommendSettingsRepository.loadConfig. On resumption it records the
 * result and calls loadConfig again, passing itself as the continuation.
 */
package app.config;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForSlots extends ContinuationImpl {
   public Object[] savedArgs;
   public ArrayList savedList;
   public Object result;
   public int label;
   public final RecommendSettingsRepository repository;

   public ContinuationForSlots(RecommendSettingsRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the top bit and keeps the low bits, so label 1 becomes 0x80000001.
      label = label | Integer.MIN_VALUE;
      return repository.loadConfig(null, this);
   }
}
