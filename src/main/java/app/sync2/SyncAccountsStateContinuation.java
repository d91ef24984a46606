/*
 * Keeps the suspended state of UserSyncTasks.syncAccountsState, which takes only a continuation.
 * Resuming stores the outcome and calls it with this object.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for UserSyncTasks.syncAccountsState.
public final class SyncAccountsStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserSyncTasks owner;

    public SyncAccountsStateContinuation(UserSyncTasks owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // The sign bit is set and the low bits are kept, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.syncAccountsState(this);
    }
}
