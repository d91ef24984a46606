/*
 * Suspend block that starts a RefreshQuotaAction on the view model's lifecycle scope at most once
 * per ReEditViewModel, using the model's isSending flag as the guard.
 */
package app.publish;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartOnceAction
        extends SuspendLambda
        implements Function2 {
    public final ReEditViewModel viewModel;

    public StartOnceAction(ReEditViewModel model, Continuation continuation) {
        super(2, continuation);
        this.viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartOnceAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartOnceAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        ReEditViewModel model = this.viewModel;
        // The flag is set before launching and never cleared here, so a second run on the same
        // model does nothing unless other code resets isSending.
        if (!model.isSending) {
            model.isSending = true;
            // The launched lambda ignores its scope, creates a new RefreshQuotaAction on each
            // call, and returns whatever run returns.
            Mb.E_2.A(androidx.lifecycle.X_2.h(model), null, null, (scope, continuation) -> new RefreshQuotaAction(model).run(continuation), 3);
        }
        return Unit.INSTANCE;
    }
}
