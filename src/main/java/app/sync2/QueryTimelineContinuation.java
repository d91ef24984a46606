/*
 * Resume state for FeedRepository.queryTimeline: the fields keep a cursor, state, count and extra
 * value across a suspension, and invokeSuspend re-enters queryTimeline with this object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

public final class QueryTimelineContinuation extends ContinuationImpl {
    public long cursor;
    public int state;
    public int count;
    public Object extra;
    public Object result;
    public int label;
    public final FeedRepository this$0;
    public QueryTimelineContinuation(FeedRepository feedRepository,
                              ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping the lower bits; the zero and null arguments passed
        // next carry no query data.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryTimeline(0L, 0, 0,
                null, null, null, null, null, null, null, this);
    }
}
