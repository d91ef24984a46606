/*
 * Holds the owner, resumed result and step label of a paused PurgeDataSource.fetchList call, and
 * re-enters fetchList with itself.
 */
package app.sync2;

import coroutines.Continuation;

public final class PipelineCContinuation extends Continuation {

    public final PurgeDataSource owner;
    public Object result;
    public int label;

    public PipelineCContinuation(PurgeDataSource purgeDataSource, Continuation continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchList(this);
    }
}
