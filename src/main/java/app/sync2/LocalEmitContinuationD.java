/*
 * Saved state of OperatorFlow2.emit: result from the last resume and a step label, with
 * invokeSuspend calling emit again.
 */
package app.sync2;

import coroutines.Continuation;

public final class LocalEmitContinuationD extends Continuation {

    public final OperatorFlow2 owner;
    public Object result;
    public int label;

    public LocalEmitContinuationD(OperatorFlow2 operatorFlow2, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = operatorFlow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The step bits stay readable, so label 0 becomes Integer.MIN_VALUE.
        int i = label | Integer.MIN_VALUE;
        this.result = obj;
        this.label = i;
        return owner.emit(null, this);
    }
}
