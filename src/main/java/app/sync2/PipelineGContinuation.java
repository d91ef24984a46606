/*
 * Paused state of PurgeDataSource.fetchDetails, with a userId object kept across the pause, the
 * resumed result and a step label.
 */
package app.sync2;

import coroutines.Continuation;

public final class PipelineGContinuation extends Continuation {

    public final PurgeDataSource owner;
    public Object result;
    public int label;
    public Object userId;

    public PipelineGContinuation(PurgeDataSource purgeDataSource, Continuation continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchDetails(this);
    }
}
