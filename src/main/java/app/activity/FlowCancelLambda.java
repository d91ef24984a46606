/*
 * Suspend lambda of arity two whose body does nothing except rethrow a failed result. create
 * ignores the incoming value and builds a fresh instance each time. invoke runs that instance's
 * body once, without suspending, and returns Unit.
 */
package app.activity;

import app.model.ObjectStringPairSecond;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlowCancelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlowCancelLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to ObjectStringPairSecond, so a value of any other type throws
        // ClassCastException; after the cast, create discards it.
        FlowCancelLambda flowCancelLambda = (FlowCancelLambda) create((ObjectStringPairSecond) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        flowCancelLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failure, throwOnFailure rethrows it here; otherwise the
        // body finishes at once.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public FlowCancelLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
