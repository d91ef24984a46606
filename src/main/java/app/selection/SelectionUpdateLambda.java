/*
 * Suspend lambda that, each time it is invoked, calls refresh on its NewAwardRoute owner with the
 * owner's current refreshFlag and completes without suspending.
 */
package app.selection;

import app.util7.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdateLambda
extends SuspendLambda
implements Function1 {
    public final NewAwardRoute owner;

    public SelectionUpdateLambda(NewAwardRoute newAwardRoute, Continuation continuation) {
        super(1, continuation);
        this.owner = newAwardRoute;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SelectionUpdateLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // A fresh copy bound to the caller's continuation runs the body at once, and invoke
        // returns Unit whatever that body yields.
        SelectionUpdateLambda selectionUpdateLambda = (SelectionUpdateLambda)this.create((Continuation)object);
        Unit unit = Unit.INSTANCE;
        selectionUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before refresh is reached.
        ResultKt.throwOnFailure(object);
        NewAwardRoute newAwardRoute = this.owner;
        // refreshFlag is read when the body runs, not captured when the lambda is created.
        newAwardRoute.refresh(newAwardRoute.refreshFlag);
        return Unit.INSTANCE;
    }
}
