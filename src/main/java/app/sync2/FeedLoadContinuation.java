/*
 * Keeps the state of a suspended FeedRepository.getNextPage call for invokeSuspend to resume.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

public final class FeedLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeedRepository owner;

    public FeedLoadContinuation(FeedRepository feedRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume, as in the usual suspend state-machine pattern, before
        // getNextPage is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getNextPage(0L, 0, this);
    }
}
