/*
 * Keeps the suspended state of FollowSync.uploadFollowChanges. invokeSuspend stores the outcome
 * and re-enters it with three nulls and this continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FollowSync.uploadFollowChanges.
public final class UploadFollowChangesContinuation extends ContinuationImpl {
    /**
     * Slot the owner can fill before suspending, since all three arguments are null on re-entry.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FollowSync owner;

    public UploadFollowChangesContinuation(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.uploadFollowChanges(null, null, null, this);
    }
}
