/*
 * Holds status state for one account id in a flow exposed read-only. The flow starts as a
 * StageThreeContinuation with null content. Construction launches a ProfileSync in the view-model
 * scope, so syncing starts as soon as the model exists.
 */
package app.publish;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;
import coroutinescore.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class StatusViewModel extends MainViewModel {
    public final long accountId;
    public final MutableStateFlow stateFlow;
    public final StateSource readonlyState;

    public StatusViewModel(long accountId) {
        this.accountId = accountId;
        this.stateFlow = FlowKt.MutableStateFlow(new StageThreeContinuation(null));
        this.readonlyState = new StateSource(this.stateFlow);
        // The sync runs in the view-model scope and is cancelled when that scope is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new ProfileSync(this).sync(continuation), 3);
    }
}
