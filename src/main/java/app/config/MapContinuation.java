/*
 * Keeps resume state for RemoteConfigCollector.loadConfig. Resuming records the result and calls
 * loadConfig again with null and this object.
 */
package app.config;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
   public Map savedMap;
   public Object result;
   public int label;
   public final RemoteConfigCollector collector;

   public MapContinuation(RemoteConfigCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit, so label 3 turns into 0x80000003 with its low bits intact.
      label = label | Integer.MIN_VALUE;
      return collector.loadConfig(null, this);
   }
}
