/*
 * Collects flow values into a StageSevenContinuation holder in one of two ways, chosen by mode.
 * Mode 0 stores each ReEditArticleViewState in the holder's mutable state. Any other mode hands
 * each ObjectStringPair to MainViewModel.handleResultWithDefaults, together with a fresh
 * SuspendAction.
 */
package app.publish;

import app.config.MainViewModel;
import app.model.ObjectStringPair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewStateCollector implements FlowCollector {
    public final int mode;
    public final StageSevenContinuation viewModel;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                this.viewModel.mutableState.setValue((ReEditArticleViewState) obj);
                return Unit.INSTANCE;
            default:
                Object handleResultWithDefaults = MainViewModel.handleResultWithDefaults(this.viewModel, (ObjectStringPair) obj, new SuspendAction(2, null), continuation, 1);
                // When the handler suspends, the COROUTINE_SUSPENDED marker is returned unchanged
                // so the collecting coroutine can resume later. Any other result is replaced by
                // Unit.
                return handleResultWithDefaults == CoroutineSingletons.COROUTINE_SUSPENDED ? handleResultWithDefaults : Unit.INSTANCE;
        }
    }

    public ViewStateCollector(StageSevenContinuation stageSevenContinuation, int i) {
        this.mode = i;
        this.viewModel = stageSevenContinuation;
    }
}
