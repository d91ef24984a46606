/*
 * A suspend lambda that takes one value and does no work: running its body only rethrows a failed
 * result and yields Unit. invoke builds a fresh instance through create and runs its body directly
 * with Unit. It then returns Unit without suspending.
 */
package app.publish;

import app.model.ObjectStringPairSecond;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be an ObjectStringPairSecond or the cast throws. After the cast, create
        // does not keep it in the new instance.
        SuspendAction suspendAction = (SuspendAction) create((ObjectStringPairSecond) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
