/*
 * Keeps the suspended state of FollowSync.retryFollowSync. Resuming stores the outcome and
 * re-enters retryFollowSync with 0L, 0L, 0 and this continuation.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FollowSync.retryFollowSync.
public final class RetryFollowSyncContinuation extends ContinuationImpl {
    /**
     * Two long slots, two int slots, an object slot and a response slot that retryFollowSync can
     * fill before suspending, since re-entry passes 0L, 0L and 0.
     */
    public long savedDelay;
    public long savedTimestamp;
    public int savedAttempt;
    public int savedRetries;
    public Object savedState;
    public ApiSuccessResponse response;
    public Object result;
    public int label;
    public final FollowSync owner;

    public RetryFollowSyncContinuation(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.retryFollowSync(0L, 0L, 0, this);
    }
}
