/*
 * Turns a Boolean argument into a two-argument suspending function whose body hands that Boolean
 * straight back without suspending. invoke creates a fresh instance holding the argument, then
 * runs it with Unit.
 */
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean value;

   public FlagSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance is always created with arity 2, so state from one call never leaks into the
      // next.
      FlagSuspendLambda continuation = new FlagSuspendLambda(2, completion);
      // A null argument throws NullPointerException on unboxing, and a non-Boolean throws
      // ClassCastException.
      continuation.value = (Boolean)value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((FlagSuspendLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the exception of a failed Result; otherwise returns the flag boxed.
      kotlin.ResultKt.throwOnFailure(result);
      return this.value;
   }
}
