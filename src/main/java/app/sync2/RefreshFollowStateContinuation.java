/*
 * Keeps the suspended state of FollowSync.refreshFollowState. Resumption stores the outcome and
 * re-enters refreshFollowState with null and this continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FollowSync.refreshFollowState.
public final class RefreshFollowStateContinuation extends ContinuationImpl {
    /**
     * Slot the owner can fill before suspending, because re-entry passes null for its argument.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FollowSync owner;

    public RefreshFollowStateContinuation(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshFollowState(null, this);
    }
}
