/*
 * Keeps the suspended state of FollowSync.updateRelationInfo. Resuming records the outcome and
 * calls updateRelationInfo again with null and this object.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FollowSync.updateRelationInfo.
public final class UpdateRelationInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FollowSync owner;

    public UpdateRelationInfoContinuation(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // The sign bit is set and the low bits are kept, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.updateRelationInfo(null, this);
    }
}
