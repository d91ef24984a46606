/*
 * Paused state of PurgeDataSource.fetchBatch: an extra object field r, the resumed result and a
 * step label; resuming calls fetchBatch again.
 */
package app.sync2;

import coroutines.Continuation;

public final class PipelineDContinuation extends Continuation {

    public final PurgeDataSource owner;
    public int label;
    public Object r;
    public Object result;

    public PipelineDContinuation(PurgeDataSource purgeDataSource, Continuation continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchBatch(this);
    }
}
