/*
 * Keeps the state of a suspended PurgeDataSource.getCurrentSummary call for invokeSuspend to
 * resume.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

public final class FeedHandleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object unused;
    public final PurgeDataSource owner;

    public FeedHandleContinuation(PurgeDataSource purgeDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume, as in the usual suspend state-machine pattern, before
        // getCurrentSummary is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCurrentSummary(this);
    }
}
