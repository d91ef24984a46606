/*
 * Holds the result and label of UserSyncTasks.syncPhotosState while suspended; on resume label
 * gets its sign bit set, step bits kept, and syncPhotosState runs again with itself.
 */
package app.sync2;

import qb.ContinuationImpl;

// Suspension state of UserSyncTasks.syncPhotosState
public final class FetchResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSyncTasks owner;

    public FetchResume(UserSyncTasks owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.syncPhotosState(this);
    }
}
