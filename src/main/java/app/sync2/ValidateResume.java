/*
 * Suspension record for FollowSync.syncRelationsWithTime with a kb.j_2 state slot and a value
 * slot; on resume label's sign bit is set and syncRelationsWithTime is re-entered with null.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of FollowSync.syncRelationsWithTime
public final class ValidateResume extends ContinuationImpl {
    public kb.j_2 state;
    public Object value;
    public Object result;
    public int label;
    public final FollowSync owner;

    public ValidateResume(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncRelationsWithTime(null, this);
    }
}
