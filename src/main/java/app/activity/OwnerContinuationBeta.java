/*
 * Carries a ReportViewModel.resumeTaskBeta call across a suspension. invokeSuspend stores the
 * delivered result and re-enters resumeTaskBeta with this object, so the task picks up at its
 * saved label.
 */
package app.activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationBeta extends ContinuationImpl {
    // Kept across suspension points by ReportViewModel.resumeTaskBeta.
    public ReportViewModel savedViewModel;
    public Object result;
    public int label;
    public final ReportViewModel viewModel;

    public OwnerContinuationBeta(ReportViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ReportViewModel.resumeTaskBeta(this.viewModel, this);
    }
}
