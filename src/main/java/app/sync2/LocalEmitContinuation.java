/*
 * Paused state of OperatorFlow2.emit, the resumed result and a step label; invokeSuspend re-enters
 * emit with itself.
 */
package app.sync2;

import coroutines.Continuation;

public final class LocalEmitContinuation extends Continuation {

    public final OperatorFlow2 owner;
    public Object result;
    public int label;

    public LocalEmitContinuation(OperatorFlow2 operatorFlow2, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = operatorFlow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The label is read, its sign bit set, then stored after result, so label 5 becomes
        // 0x80000005.
        int i = this.label | Integer.MIN_VALUE;
        this.result = obj;
        this.label = i;
        return owner.emit(null, this);
    }
}
