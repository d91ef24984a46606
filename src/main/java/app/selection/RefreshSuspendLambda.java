/*
 * Suspend lambda that, when invoked with a continuation, reloads its NewAwardRoute owner once and
 * completes without suspending.
 */
package app.selection;

import app.util7.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class RefreshSuspendLambda
extends SuspendLambda
implements Function1 {
    public final NewAwardRoute owner;

    public RefreshSuspendLambda(NewAwardRoute newAwardRoute, Continuation continuation) {
        super(1, continuation);
        this.owner = newAwardRoute;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each call yields a new instance bound to the given continuation, with the same owner.
        return new RefreshSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // The fresh copy's body runs directly, and invoke returns Unit itself, so the caller never
        // receives a suspension marker.
        RefreshSuspendLambda refreshSuspendLambda = (RefreshSuspendLambda)this.create((Continuation)object);
        Unit unit = Unit.INSTANCE;
        refreshSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failed result, the failure is rethrown here and reload
        // is skipped.
        ResultKt.throwOnFailure(object);
        this.owner.reload();
        return Unit.INSTANCE;
    }
}
