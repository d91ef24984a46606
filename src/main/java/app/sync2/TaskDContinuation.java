/*
 * Saved state of a paused UserSyncTasks.syncContactsState call, its resumed result and step label;
 * resuming re-enters that method.
 */
package app.sync2;

import coroutines.Continuation;

public final class TaskDContinuation extends Continuation {

    public final UserSyncTasks owner;
    public Object result;
    public int label;

    public TaskDContinuation(UserSyncTasks userSyncTasks, Continuation continuation) {
        super(continuation);
        this.owner = userSyncTasks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.syncContactsState(this);
    }
}
