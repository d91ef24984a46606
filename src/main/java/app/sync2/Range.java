/*
 * Resume state for FeedRepository.fetchCount: the fields keep offset, limit and an extra value,
 * and invokeSuspend re-enters fetchCount with this object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

public final class Range extends ContinuationImpl {
    public long offset;
    public int limit;
    public Object extra;
    public Object result;
    public int label;
    public final FeedRepository this$0;
    public Range(FeedRepository $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the zero arguments passed next carry
        // no range.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCount(0L, 0, this);
    }
}
