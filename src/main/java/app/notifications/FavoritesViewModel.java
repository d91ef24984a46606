/*
 * Exposes a NewContentStateRoute flow that starts with a null list, and launches
 * DefaultPrintQuality in the view model scope at construction. When that job completes,
 * FavoritesUpdateHandler kind 0 sets userState to false.
 */
package app.notifications;

import app.config.MainViewModel;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class FavoritesViewModel extends MainViewModel {
    public final long handleHolder;
    public final MutableStateFlow state;
    public final StateSource stateFlow;

    public FavoritesViewModel(long handleHolder) {
        this.handleHolder = handleHolder;
        this.state = FlowKt.stateOf(new NewContentStateRoute(null));
        this.stateFlow = new StateSource(this.state);
        CoroutineLauncher.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new DefaultPrintQuality(this, null), 3).onCompletion(new FavoritesUpdateHandler(this, 0));
    }
}
