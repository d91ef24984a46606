/*
 * Keeps what a paused OperatorFlow2.emit call needs on resume: owner, resumed result and step
 * label, then re-enters emit.
 */
package app.sync2;

import coroutines.Continuation;

public final class LocalEmitContinuationC extends Continuation {

    public final OperatorFlow2 owner;
    public Object result;
    public int label;

    public LocalEmitContinuationC(OperatorFlow2 operatorFlow2, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = operatorFlow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only the sign bit changes, so label 2 becomes 0x80000002 and masking gives 2.
        int i = this.label | Integer.MIN_VALUE;
        this.result = obj;
        this.label = i;
        return owner.emit(null, this);
    }
}
