/*
 * Holds the result and label of FollowSync.fetchFollowRecord between suspensions; resuming sets
 * label's sign bit, so step 2 becomes -2147483646, and calls fetchFollowRecord with 0L, null and
 * itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of FollowSync.fetchFollowRecord
public final class YieldResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final FollowSync owner;

    public YieldResume(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchFollowRecord(0L, null, this);
    }
}
