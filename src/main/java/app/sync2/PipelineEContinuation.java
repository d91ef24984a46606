/*
 * Keeps what a paused PurgeDataSource.fetchStatus call needs on resume, its result and step label,
 * then re-enters fetchStatus.
 */
package app.sync2;

import coroutines.Continuation;

public final class PipelineEContinuation extends Continuation {

    public final PurgeDataSource owner;
    public Object result;
    public int label;

    public PipelineEContinuation(PurgeDataSource purgeDataSource, Continuation continuation) {
        super(continuation);
        this.owner = purgeDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The label is read, marked with the sign bit and stored after result, so 3 becomes
        // 0x80000003.
        int i = this.label | Integer.MIN_VALUE;
        this.result = obj;
        this.label = i;
        return owner.fetchStatus(this);
    }
}
