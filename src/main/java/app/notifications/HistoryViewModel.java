/*
 * Exposes a PublishSession flow that starts with a null list, and launches HistoryLoader in the
 * view model scope at construction. When that job completes, HistoryUpdateHandler kind 0 sets
 * userState to false.
 */
package app.notifications;

import app.config.MainViewModel;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class HistoryViewModel extends MainViewModel {
    public final long handleHolder;
    public final MutableStateFlow state;
    public final StateSource stateFlow;

    public HistoryViewModel(long handleHolder) {
        this.handleHolder = handleHolder;
        this.state = FlowKt.stateOf(new PublishSession(null));
        this.stateFlow = new StateSource(this.state);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new HistoryLoader(this, null), 3).onCompletion(new HistoryUpdateHandler(this, 0));
    }
}
