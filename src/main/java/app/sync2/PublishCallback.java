/*
 * Resume state for the static GeneralUtils.loadState: the fields keep a sync-time property and
 * timestamp across a suspension, and invokeSuspend calls loadState again with the receiver and
 * this object.
 */
package app.sync2;

import app.continuation.Continuation;
import app.coroutine.ContinuationImpl;
import app.flow.transform.SyncTimeProperty;
import app.util2.GeneralUtils;

public final class PublishCallback extends ContinuationImpl {
    public SyncTimeProperty property;
    public long timestamp;
    public Object result;
    public int label;
    public final GeneralUtils this$0;
    public PublishCallback(GeneralUtils $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the null property and zero time
        // passed next carry no data.
        this.label |= Integer.MIN_VALUE;
        return GeneralUtils.loadState(this.this$0, null, 0L, this);
    }
}
