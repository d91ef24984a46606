/*
 * Each time it runs, this coroutine body passes null to the view model's pendingState.d and then
 * completes with Unit. It reads nothing from its input apart from the check F5.e_2.W makes on the
 * resume value.
 */
package app.publish;

import app.model.ObjectStringPairSecond;
import app.ui6.Continuation;
import qb.SuspendLambda;

public final class ClearStateCoroutine extends SuspendLambda implements zb.Function2 {
    public final SessionViewModel viewModel;

    public ClearStateCoroutine(SessionViewModel sessionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a new instance that shares the same viewModel, so each invoke runs on its
        // own copy. The first argument must be an ObjectStringPairSecond, or the cast throws
        // ClassCastException.
        ClearStateCoroutine clearStateCoroutine = (ClearStateCoroutine) create((ObjectStringPairSecond) obj, (Continuation) obj2);
        kb.Unit qVar = kb.Unit.INSTANCE;
        clearStateCoroutine.invokeSuspend(qVar);
        return qVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F5.e_2.W(obj);
        this.viewModel.pendingState.d(null);
        return kb.Unit.INSTANCE;
    }
}
