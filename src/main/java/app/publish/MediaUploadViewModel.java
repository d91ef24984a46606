/*
 * Holds view state tied to one article id. Its main flow starts as a PublishImageViewState built
 * with null, null and true, and is exposed read-only. Alongside it sit a one-permit semaphore and
 * flows for the selected coordinate, an error and a second loading flag that starts true.
 * Construction starts a combined-state collector in the view-model scope. setMedia stores a new
 * selection and then launches either a location fetch or a hint coroutine.
 */
package app.publish;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;
import app.util3.GpsCoordinate;
import coroutinescore.CoroutineLauncher;
import coroutinescore.CoroutineScope;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;
import sync.SemaphoreImpl;
import sync.SemaphoreKt;

public final class MediaUploadViewModel extends MainViewModel {
    public final long articleId;
    public final MutableStateFlow stateFlow;
    public final StateSource readonlyState;
    public final SemaphoreImpl uploadChannel;
    public final MutableStateFlow selectedMedia;
    public final MutableStateFlow errorState;
    public final MutableStateFlow loadingState2;

    public MediaUploadViewModel(long articleId) {
        this.articleId = articleId;
        this.stateFlow = FlowKt.MutableStateFlow(new PublishImageViewState(null, null, true));
        this.readonlyState = new StateSource(this.stateFlow);
        int i = SemaphoreKt.DEFAULT;
        // One permit, so at most one holder can own the semaphore at a time.
        this.uploadChannel = new SemaphoreImpl(1);
        this.selectedMedia = FlowKt.MutableStateFlow(null);
        this.errorState = FlowKt.MutableStateFlow(null);
        this.loadingState2 = FlowKt.MutableStateFlow(Boolean.TRUE);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        CoroutineLauncher.launch(viewModelScope, null, null, new CombinedStateCollector(this, null), 3);
    }

    public final void setMedia(GpsCoordinate gpsCoordinate) {
        // Stored first in both branches, before any coroutine is launched.
        this.selectedMedia.setValue(gpsCoordinate);
        if (gpsCoordinate != null) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            CoroutineLauncher.launch(viewModelScope, null, null, (scope, continuation) -> new LocationFetchCoroutine(this, gpsCoordinate).run(continuation), 3);
        } else {
            // A null selection also clears the error flow before the hint coroutine is launched.
            this.errorState.setValue(null);
            CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(this);
            CoroutineLauncher.launch(viewModelScope2, null, null, new LocationHintCoroutine(2, null), 3);
        }
    }
}
