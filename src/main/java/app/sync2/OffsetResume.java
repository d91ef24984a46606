/*
 * Suspension record for FollowSync.fetchUserFollows, holding offset and value slots besides result
 * and label; resuming sets label's sign bit and re-enters fetchUserFollows with 0L and itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of FollowSync.fetchUserFollows
public final class OffsetResume extends ContinuationImpl {
    public long offset;
    public int label;
    public final FollowSync owner;
    public Object value;
    public Object result;

    public OffsetResume(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchUserFollows(0L, this);
    }
}
