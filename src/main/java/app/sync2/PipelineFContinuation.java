/*
 * Saved state of a paused PurgeDataSource.loadAccess call, its resumed result and a step label;
 * invokeSuspend calls loadAccess again with itself.
 */
package app.sync2;

import coroutines.Continuation;

public final class PipelineFContinuation extends Continuation {

    public final PurgeDataSource owner;
    public Object result;
    public int label;

    public PipelineFContinuation(PurgeDataSource purgeDataSource, Continuation continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sign bit is set in a local first and stored after result, so label 1 becomes
        // 0x80000001.
        int i = this.label | Integer.MIN_VALUE;
        this.result = obj;
        this.label = i;
        return owner.loadAccess(this);
    }
}
