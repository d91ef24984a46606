/*
 * Holds page state for re-editing a video, starting from a ReEditVideoViewState built with two
 * nulls. The constructor launches a PageFlowCollector and a PageFlowWatcher in the view-model
 * scope. Only when no draft id is given does it also launch a LatestDraftLoader.
 */
package app.publish;

import androidx.lifecycle.ViewModelKt;
import coroutines.CoroutineLauncher;
import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class PageViewModel extends DurationViewModel {
   public final long key;
   public final MutableStateFlow state;
   public final StateSource stateFlow;

   public PageViewModel(long videoId, Long initialDraftLocalId) {
      super(initialDraftLocalId);
      this.key = videoId;
      this.state = FlowKt.mutableStateFlow(new ReEditVideoViewState(null, null));
      // Wraps the same flow as state, so both fields refer to one underlying flow.
      this.stateFlow = new StateSource(this.state);
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new PageFlowCollector(this), 3);
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new PageFlowWatcher(this, null), 3);
      if (initialDraftLocalId == null) {
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LatestDraftLoader(this, null), 3);
      }

   }
}
