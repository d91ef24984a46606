/*
 * Suspension record for FollowSync.syncAllRelations, carrying count, offset and value slots
 * besides result and label; on resume it sets label's sign bit and calls syncAllRelations with
 * only itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of FollowSync.syncAllRelations
public final class CommitResume extends ContinuationImpl {
    public int count;
    public long offset;
    public int label;
    public final FollowSync owner;
    public Object value;
    public Object result;

    public CommitResume(FollowSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncAllRelations(this);
    }
}
