/*
 * Resumes PublishArticleViewModel.saveDraft: invokeSuspend records the result, marks label and
 * re-enters saveDraft with this object as the continuation.
 */
package app.publish;

import qb.ContinuationImpl;

public final class SaveDraftContinuation extends ContinuationImpl {
    public PublishArticleViewModel savedViewModel;

    public Object result;

    public int label;

    public final PublishArticleViewModel this$0;

    public SaveDraftContinuation(PublishArticleViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null or false, and saveDraft's return value is returned
        // directly.
        return this.this$0.saveDraft(null, null, null, null, false, false, false, null, this);
    }
}
