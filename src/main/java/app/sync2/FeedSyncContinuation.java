/*
 * Keeps the locals of a suspended FeedRepository2.sync call, such as two FeedPage values, lists,
 * counters and an ApiErrorResponse, so that invokeSuspend can resume sync.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;
import entity.feed.FeedPage;
import app.model.ApiErrorResponse;
import java.util.List;

public final class FeedSyncContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public int label;
    public ApiErrorResponse query;
    public List results;
    public List items;
    public FeedPage firstPage;
    public FeedPage secondPage;
    public Object result;
    public final FeedRepository2 owner;

    public FeedSyncContinuation(FeedRepository2 feedRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.owner = feedRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume, as in the usual suspend state-machine pattern, before sync is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(this);
    }
}
