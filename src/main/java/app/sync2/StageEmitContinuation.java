/*
 * Resume state for StageEmitter.emit: invokeSuspend records the resumed value and calls emit again
 * with this object.
 */
package app.sync2;

import app.continuation.Continuation;
import app.coroutine.ContinuationImpl;

public final class StageEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StageEmitter this$0;
    public StageEmitContinuation(StageEmitter $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping the lower bits; the null item passed next carries no
        // data.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
