/*
 * Holds resume state for ForwardingCollector.emit. Resuming stores the result and calls emit again
 * with a null value and this object.
 */
package app.config;

import app.sync2.ForwardingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ForwardingCollector collector;

   public EmitContinuation(ForwardingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the rest, so 0 becomes Integer.MIN_VALUE.
      label = label | Integer.MIN_VALUE;
      return collector.emit(null, this);
   }
}
