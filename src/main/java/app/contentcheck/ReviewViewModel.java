/*
 * Holds the review list state and, if a user is signed in when it is created, starts a version
 * check in its own scope.
 */
package app.contentcheck;

import flow.MutableStateFlow;
import flow.StateSource;

import androidx.lifecycle.ViewModelKt;

import app.config.AppSettings;
import app.config.MainViewModel;

import launcher.CoroutineLauncher;

public final class ReviewViewModel extends MainViewModel {
    /**
     * Starts with null items, which the merge coroutine treats as nothing loaded yet.
     */
    public final MutableStateFlow stateFlow = Pb.z_2.c(new FlowDelegate(null));
    public final StateSource sharedFlow = new StateSource(this.stateFlow);

    public ReviewViewModel() {
        if (AppSettings.getCurrentUser() != null) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new VersionCheckCoroutine(this, null), 3);
        }
    }
}
