/*
 * Resume state for PageLoadUseCase.loadPage: invokeSuspend records the resumed value and re-enters
 * loadPage with this object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PageLoadUseCase this$0;
    public PageLoadContinuation(PageLoadUseCase $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the two null arguments carry no data.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPage(null, null, this);
    }
}
