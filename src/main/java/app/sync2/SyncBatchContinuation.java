/*
 * Resume state for the static FeedbackSyncs.selectAndSync: it holds an item list across a
 * suspension and has no receiver field.
 */
package app.sync2;

import app.continuation.Continuation;
import app.coroutine.ContinuationImpl;
import java.util.ArrayList;

public final class SyncBatchContinuation extends ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the two null arguments carry no data.
        this.label |= Integer.MIN_VALUE;
        return FeedbackSyncs.selectAndSync(null, null, this);
    }

    public SyncBatchContinuation(Continuation $completion) {
        super($completion);
    }
}
