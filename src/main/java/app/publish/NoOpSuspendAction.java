/*
 * Suspend block with two parameters whose body does nothing except rethrow a failed result;
 * otherwise it completes with Unit.
 */
package app.publish;

import app.model.ObjectStringPairSecond;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpSuspendAction
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoOpSuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke casts the first argument to ObjectStringPairSecond, so another type throws
        // ClassCastException, but create does not keep the value itself.
        NoOpSuspendAction action = (NoOpSuspendAction) create((ObjectStringPairSecond) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded, and Unit is returned directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public NoOpSuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
