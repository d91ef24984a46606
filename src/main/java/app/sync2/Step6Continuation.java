/*
 * Resume state for OperatorFlow2.emit: invokeSuspend records the resumed value and re-enters emit
 * with this object.
 */
package app.sync2;

import app.continuation.Continuation;
import app.coroutine.ContinuationImpl;

public final class Step6Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorFlow2 this$0;
    public Step6Continuation(OperatorFlow2 $receiver, Continuation $completion) {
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
