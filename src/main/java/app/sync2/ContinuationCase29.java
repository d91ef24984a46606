/*
 * Resume state for OperatorFlow.emit: invokeSuspend stores the resumed value and re-enters emit
 * with this object.
 */
package app.sync2;

import app.continuation.Continuation;
import app.coroutine.ContinuationImpl;

public final class ContinuationCase29 extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorFlow this$0;
    public ContinuationCase29(OperatorFlow $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
