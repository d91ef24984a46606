/*
 * Resume state for FeedRepository.loadDefault: invokeSuspend records the resumed value and
 * re-enters loadDefault with this object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

public final class LoadDefaultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedRepository this$0;
    public LoadDefaultContinuation(FeedRepository $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDefault(this);
    }
}
