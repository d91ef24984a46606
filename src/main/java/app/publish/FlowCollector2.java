/*
 * Receives flow emissions on behalf of a PageViewModel. Kind 0 writes each emitted
 * ReEditVideoViewState into the model's viewState, and every other kind hands the emitted
 * ObjectStringPair to MainViewModel.handleResultWithDefaults.
 */
package app.publish;

import app.config.MainViewModel;
import app.model.ObjectStringPair;
import app.ui6.Continuation;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import stdlib.Unit;

public final class FlowCollector2 implements FlowCollector {
    public final PageViewModel host;
    public final int kind;

    public FlowCollector2(PageViewModel pageViewModel, int i) {
        this.kind = i;
        this.host = pageViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.host.viewState.setValue((ReEditVideoViewState) obj);
                return Unit.INSTANCE;
            default:
                Object handled = MainViewModel.handleResultWithDefaults(this.host, (ObjectStringPair) obj, new CheckResultContinuation(2, null), continuation, 1);
                // Passes the suspension marker through unchanged so the caller suspends; any other
                // result is reported as Unit.
                return handled == CoroutineSingletons.COROUTINE_SUSPENDED ? handled : Unit.INSTANCE;
        }
    }
}
