/*
 * A coroutine body for a two-argument function that takes an ObjectStringPairSecond and completes
 * at once with Unit, without suspending or doing any other work.
 */
package app.settings2;

import app.model.ObjectStringPairSecond;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SettingsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is not kept, and each call makes a fresh instance with arity 2 bound to the
        // given continuation.
        return new SettingsSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast throws ClassCastException for any value that is not an ObjectStringPairSecond.
        SettingsSuspendLambda lambda = (SettingsSuspendLambda) create((ObjectStringPairSecond) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resumed result is a failure; otherwise the body ends at
        // once.
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public SettingsSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
