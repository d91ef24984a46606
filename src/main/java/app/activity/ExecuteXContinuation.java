/*
 * Continuation frame for ReportViewModel.fetchCommentReasons, where target and result survive the
 * suspension; invokeSuspend saves the result, sets label's sign bit, and calls fetchCommentReasons
 * again with its owner and this frame.
 */
package app.activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteXContinuation extends ContinuationImpl {
    public ReportViewModel target;
    public final ReportViewModel owner;
    public Object result;
    public int label;

    public ExecuteXContinuation(ReportViewModel reportViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = reportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReportViewModel.fetchCommentReasons(this.owner, this);
    }
}
