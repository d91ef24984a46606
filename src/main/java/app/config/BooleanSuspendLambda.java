/*
 * Wraps a Boolean as a two-argument suspending function whose body returns that Boolean without
 * suspending. invoke first builds a fresh copy that holds the argument, then runs that copy's body
 * with Unit as the resume value.
 */
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean value;

   public BooleanSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The arity is always 2, whatever arity this instance was built with.
      BooleanSuspendLambda continuation = new BooleanSuspendLambda(2, completion);
      // Unboxing throws ClassCastException for a non-Boolean argument and NullPointerException for
      // null.
      continuation.value = (Boolean)value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((BooleanSuspendLambda)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed Result rethrows its exception here; otherwise the stored flag is returned boxed.
      kotlin.ResultKt.throwOnFailure(result);
      return this.value;
   }
}
