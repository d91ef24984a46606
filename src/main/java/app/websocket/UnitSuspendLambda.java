/*
 * Suspend lambda of two arguments whose body checks the resumed result and returns Unit, so it
 * finishes at once without suspending.
 */
package app.websocket;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that does nothing and completes with Unit.
 */
public final class UnitSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public UnitSuspendLambda() {
        super(2, null);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A new instance per call, bound to the given continuation; the value argument is not
        // kept.
        return new UnitSuspendLambda(2, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The casts throw ClassCastException unless the arguments are a CoroutineScope and a
        // Continuation.
        UnitSuspendLambda lambda = (UnitSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the result holds a failure; otherwise the body completes with Unit.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    public UnitSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
