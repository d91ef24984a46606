/*
 * Keeps the suspended state of FollowSync.delayUntilSynced. invokeSuspend stores the outcome and
 * re-enters the method with 0L and itself as the continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FollowSync.delayUntilSynced.
public final class DelayUntilSyncedContinuation extends ContinuationImpl {
    /**
     * The value or failure this continuation was last resumed with.
     */
    public Object result;
    public int label;
    public final FollowSync owner;

    public DelayUntilSyncedContinuation(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.delayUntilSynced(0L, this);
    }
}
