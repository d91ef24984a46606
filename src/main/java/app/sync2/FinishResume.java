/*
 * Suspension record for FollowSync.syncUserRelations with a value slot; resuming stores the
 * result, sets label's sign bit while keeping its step bits, and re-enters syncUserRelations with
 * null.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of FollowSync.syncUserRelations
public final class FinishResume extends ContinuationImpl {
    public Object value;
    public Object result;
    public int label;
    public final FollowSync owner;

    public FinishResume(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncUserRelations(null, this);
    }
}
