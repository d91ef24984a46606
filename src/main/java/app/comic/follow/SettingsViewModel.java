/*
 * Keeps settings state in a MutableStateFlow that starts with SettingsState(null) and exposes it
 * through a StateSource wrapping that flow.
 */
package app.comic.follow;

import coroutine.CoroutineLauncher;

import flow.MutableStateFlow;
import flow.StateSource;
import flow.FlowKt;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;

public final class SettingsViewModel extends MainViewModel {
    public final MutableStateFlow state;
    public final StateSource uiState;

    public SettingsViewModel() {
        MutableStateFlow stateFlow = FlowKt.MutableStateFlow(new SettingsState(null));
        this.state = stateFlow;
        this.uiState = new StateSource(stateFlow);
        // SettingsLoadTask starts in the view model scope during construction, before any caller
        // can observe uiState.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SettingsLoadTask(this, null), 3);
    }
}
