/*
 * Resumes RemoteConfigCollector.invokeWithRetry by storing the result and re-entering it with a
 * null block and itself as the continuation.
 */
package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public DelegateContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the top bit changes, so label 2 becomes 0x80000002.
      label = label | Integer.MIN_VALUE;
      return RemoteConfigCollector.invokeWithRetry(null, this);
   }
}
