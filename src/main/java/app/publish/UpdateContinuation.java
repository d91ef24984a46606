/*
 * Continuation state for ReEditViewModel.submitUpdate: each resumption stores the result, sets the
 * sign bit of label, and re-enters submitUpdate with zeros and itself, returning its result
 * unchanged.
 */
package app.publish;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation
        extends ContinuationImpl {

    public Object result;

    public int label;

    public final ReEditViewModel viewModel;


    public UpdateContinuation(ReEditViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ReEditViewModel.submitUpdate(this.viewModel, 0, 0, this);
    }
}
