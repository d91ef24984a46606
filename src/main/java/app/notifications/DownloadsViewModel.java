/*
 * Holds a NewLikeFavoriteState flow that starts with every field null, and starts DownloadsLoader
 * in the view model scope during construction. Loading therefore begins as soon as the view model
 * exists and is cancelled together with that scope.
 */
package app.notifications;

import app.config.MainViewModel;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class DownloadsViewModel extends MainViewModel {
    public final long handleHolder;
    public final MutableStateFlow state;
    public final StateSource stateFlow;

    public DownloadsViewModel(long handleHolder) {
        this.handleHolder = handleHolder;
        this.state = FlowKt.stateOf(new NewLikeFavoriteState(null, null, null, null, null, null));
        // Assigned before the launch below, so the loader never sees an unset flow.
        this.stateFlow = new StateSource(this.state);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new DownloadsLoader(this, null), 3);
    }
}
