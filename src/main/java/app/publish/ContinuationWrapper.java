/*
 * Continuation state for VideoViewModel.publish: it holds the resumed result and a label, and on
 * resumption re-enters publish with null and false arguments plus itself.
 */
package app.publish;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper
        extends ContinuationImpl {

    public Object result;

    public int label;

    public final VideoViewModel viewModel;

    public VideoViewModel target;

    public ContinuationWrapper(VideoViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set on every resumption before publish is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.publish(null, null, null, null, null, false, false, false, null, this);
    }
}
