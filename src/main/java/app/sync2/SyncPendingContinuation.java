/*
 * Resume state for FollowSync.syncPendingChange: the change field keeps the pending item across a
 * suspension, and invokeSuspend re-enters that method with this object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;

public final class SyncPendingContinuation extends ContinuationImpl {
    public Object change;
    public Object result;
    public int label;
    public final FollowSync this$0;
    public SyncPendingContinuation(FollowSync followSync,
                            ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = followSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping the lower bits; the null change passed next carries
        // no data.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPendingChange(null, this);
    }
}
