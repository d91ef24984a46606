/*
 * Keeps the suspended state of FollowSync.processFollowBatch. invokeSuspend stores the outcome and
 * re-enters processFollowBatch with null and this object.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FollowSync.processFollowBatch.
public final class ProcessFollowBatchContinuation extends ContinuationImpl {
    /**
     * Slot the owner can fill before suspending, because re-entry passes null for its argument.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FollowSync owner;

    public ProcessFollowBatchContinuation(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.processFollowBatch(null, this);
    }
}
