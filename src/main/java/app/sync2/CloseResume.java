/*
 * Holds result and label for FollowSync.updateFollowMap while suspended; on resume the sign bit of
 * label is set, the step bits kept, and updateFollowMap is called again with this object.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of FollowSync.updateFollowMap
public final class CloseResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final FollowSync owner;

    public CloseResume(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.updateFollowMap(this);
    }
}
