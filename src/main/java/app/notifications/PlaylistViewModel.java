/*
 * Exposes a PlaylistState flow that starts with a null list, and launches PlaylistLoader in the
 * view model scope at construction. When that job completes, ListUpdateHandler kind 0 sets
 * userState to false.
 */
package app.notifications;

import app.config.MainViewModel;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class PlaylistViewModel extends MainViewModel {
    public final long handleHolder;
    public final MutableStateFlow state;
    public final StateSource stateFlow;

    public PlaylistViewModel(long handleHolder) {
        this.handleHolder = handleHolder;
        this.state = FlowKt.stateOf(new PlaylistState(null));
        this.stateFlow = new StateSource(this.state);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new PlaylistLoader(this, null), 3).onCompletion(new ListUpdateHandler(this, 0));
    }
}
