/*
 * A suspend callback that takes an ObjectStringPairSecond, does nothing with it, and completes
 * with Unit. invoke builds a fresh instance through create, which discards the argument, and runs
 * the body immediately without suspending.
 */
package app.activity;

import app.model.ObjectStringPairSecond;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlainSuspendAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public PlainSuspendAlt(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlainSuspendAlt(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast only enforces the argument type; a wrong type throws ClassCastException.
        return ((PlainSuspendAlt) create((ObjectStringPairSecond) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result holds a failure; otherwise there is no work to do.
        ResultKt.throwOnFailure(resumeResult);
        return Unit.INSTANCE;
    }
}
