/*
 * Saved state of a paused PurgeDataSource.requestInfo call, its resumed result and a step label;
 * invokeSuspend calls requestInfo again.
 */
package app.sync2;

import coroutines.Continuation;

public final class PipelineBContinuation extends Continuation {

    public final PurgeDataSource owner;
    public Object result;
    public int label;

    public PipelineBContinuation(PurgeDataSource purgeDataSource, Continuation continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added and the step kept, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.requestInfo(null, this);
    }
}
