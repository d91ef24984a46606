/*
 * Holds a paused OperatorFlow2.emit call's owner, resumed result and step label, and calls emit
 * again when resumed.
 */
package app.sync2;

import coroutines.Continuation;

public final class LocalEmitContinuationB extends Continuation {

    public final OperatorFlow2 owner;
    public Object result;
    public int label;

    public LocalEmitContinuationB(OperatorFlow2 operatorFlow2, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = operatorFlow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Bit 31 is added and the step kept, so 1 becomes 0x80000001.
        int i = label | Integer.MIN_VALUE;
        this.result = obj;
        this.label = i;
        return owner.emit(null, this);
    }
}
