/*
 * Flow collector for a ReEditViewModel whose emit depends on variant. Variant 0 pushes each
 * emitted ReEditState into the view model's stateFlow, and any other variant hands each
 * ObjectStringPair to MainViewModel.handleResultWithDefaults with a NoOpSuspendAction.
 */
package app.publish;

import app.config.MainViewModel;
import app.model.ObjectStringPair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitter
        implements FlowCollector {

    public final int variant;

    public final ReEditViewModel viewModel;


    public FlowEmitter(ReEditViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ReEditState state = (ReEditState) value;
                this.viewModel.stateFlow.k(state);
                return Unit.INSTANCE;
            default:
                ObjectStringPair pair = (ObjectStringPair) value;
                NoOpSuspendAction action = new NoOpSuspendAction(2, null);
                Object outcome = MainViewModel.handleResultWithDefaults(this.viewModel, pair, action, continuation, 1);
                // A suspended handler result is returned as is, so the caller suspends; any other
                // result is mapped to Unit.
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
        }
    }
}
