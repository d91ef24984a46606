package app.activity;

import app.model.ObjectStringPairSecond;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Flow callback that ignores its value; it only rethrows a failed result and never suspends.
 */
public final class FlowStopLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlowStopLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowStopLambda flowStopLambda = (FlowStopLambda) create((ObjectStringPairSecond) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flowStopLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public FlowStopLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
