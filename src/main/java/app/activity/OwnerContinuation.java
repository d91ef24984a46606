/*
 * Carries a ReportViewModel.resumeTask call across a suspension. invokeSuspend stores the
 * delivered result and re-enters resumeTask with this object, so the task picks up at its saved
 * label.
 */
package app.activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    // Kept across suspension points by ReportViewModel.resumeTask.
    public ReportViewModel savedViewModel;
    public Object result;
    public int label;
    public final ReportViewModel viewModel;

    public OwnerContinuation(ReportViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ReportViewModel.resumeTask(this.viewModel, this);
    }
}
