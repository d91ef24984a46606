/*
 * Keeps the state of a suspended PurgeDataSource.fetchPage call for invokeSuspend to resume.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

public final class FeedResolveContinuationN4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final PurgeDataSource owner;

    public FeedResolveContinuationN4(PurgeDataSource purgeDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume, as in the usual suspend state-machine pattern, before fetchPage
        // is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(null, this);
    }
}
