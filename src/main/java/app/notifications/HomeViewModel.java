/*
 * Holds a VideoEditorKt state flow created with a null argument, and launches HomeLoader in the
 * view model scope at construction, with a DispatchLambda of kind 3 run when that job completes.
 */
package app.notifications;

import api.AppNavigation;
import app.async.DispatchLambda;
import app.config.MainViewModel;
import app.sync2.ConfigFetcher;
import app.sync2.ProviderHolder;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class HomeViewModel extends MainViewModel {
    public final MutableStateFlow state = FlowKt.stateOf(new VideoEditorKt(null));
    public final StateSource stateFlow = new StateSource(this.state);

    public HomeViewModel() {
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new HomeLoader(this, null), 3).onCompletion(new DispatchLambda(3, this));
    }

    /**
     * The ConfigFetcher job is launched in AppNavigation.navGraph rather than the view model
     * scope, so it does not depend on the scope that ends with this view model.
     */
    @Override
    public final void onCleared() {
        ProviderHolder.getInstance().getClass();
        CoroutineLauncher.launch$default(AppNavigation.navGraph, null, null, new ConfigFetcher(2, null), 3);
    }
}
