/*
 * Holds the owner, resumed result and step label of a paused UserSyncTasks.syncCalendarState call,
 * and calls it again on resume.
 */
package app.sync2;

import coroutines.Continuation;

public final class TaskEContinuation extends Continuation {

    public final UserSyncTasks owner;
    public Object result;
    public int label;

    public TaskEContinuation(UserSyncTasks userSyncTasks, Continuation continuation) {
        super(continuation);
        this.owner = userSyncTasks;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step is kept under the sign bit, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.syncCalendarState(this);
    }
}
