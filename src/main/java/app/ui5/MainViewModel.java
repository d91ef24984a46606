/*
 * View model that exposes a parsed activity feed as a state flow and a read-only loading flag. On
 * construction it starts a feed collector and a delayed refresh in its own scope. refresh launches
 * RefreshWithLockCoroutine unless an earlier refresh is still active.
 */
package app.ui5;

import Mb.BuildersKt;
import Mb.Job;
import Mb.JobSupport;
import Pb.FlowKt;
import Pb.MutableStateFlow;
import Pb.ReadonlyStateFlow;
import Pb.SharingStarted;
import androidx.lifecycle.ViewModelKt;
import app.config.BaseViewModel;
import app.sync2.FeedItemParser;
import app.util3.TraceId;
import lb.EmptyList;

public final class MainViewModel extends BaseViewModel {
    public final ReadonlyStateFlow uiState;
    public final ReadonlyStateFlow isLoadingFlow;
    public final MutableStateFlow isLoadingState;
    public JobSupport loadJob;
    public JobSupport refreshJob;

    public MainViewModel() {
        // Starts as an empty list until the parser's flow emits.
        this.uiState = FlowKt.stateIn(FeedItemParser.ACTIVITY.createParser(), ViewModelKt.getViewModelScope(this), SharingStarted.WhileSubscribed(2), EmptyList.INSTANCE);
        this.isLoadingState = FlowKt.MutableStateFlow(Boolean.FALSE);
        // Callers see the loading flag only through this read-only wrapper, while isLoadingState
        // stays writable inside the view model.
        this.isLoadingFlow = new ReadonlyStateFlow(this.isLoadingState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new FeedCollectLambda(this, null), 3);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new DelayedRefreshLambda(this, null), 3);
    }

    public final void refresh() {
        // Only one refresh runs at a time.
        Job job = this.refreshJob;
        if (job == null || !job.isActive()) {
            this.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), new TraceId(), null, new RefreshWithLockCoroutine(this, null), 2);
        }
    }
}
