/*
 * Suspension record for FollowSync.syncWithRetry, with a UserEntity slot beside result and label;
 * resuming sets label's sign bit, so label 2 becomes -2147483646, and re-enters syncWithRetry with
 * null.
 */
package app.sync2;

import app.entity.UserEntity;
import qb.ContinuationImpl;

// Suspension state of FollowSync.syncWithRetry
public final class CheckStateResume extends ContinuationImpl {
    public UserEntity state;
    public Object result;
    public int label;
    public final FollowSync owner;

    public CheckStateResume(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncWithRetry(null, this);
    }
}
