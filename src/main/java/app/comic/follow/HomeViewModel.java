/*
 * Keeps home state in a MutableStateFlow that starts with HomeState(null) and exposes it through a
 * StateSource wrapping that same flow.
 */
package app.comic.follow;

import coroutine.CoroutineLauncher;

import flow.MutableStateFlow;
import flow.StateSource;
import flow.FlowKt;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;

public final class HomeViewModel extends MainViewModel {
    public final MutableStateFlow state;
    public final StateSource uiState;

    public HomeViewModel() {
        MutableStateFlow stateFlow = FlowKt.MutableStateFlow(new HomeState(null));
        this.state = stateFlow;
        this.uiState = new StateSource(stateFlow);
        // Launches HomeLoadTask in the view model scope as soon as the object is built, so state
        // can change before any observer reads uiState.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new HomeLoadTask(this, null), 3);
    }
}
