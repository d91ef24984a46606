/*
 * Keeps the suspended state of OperatorFlow2.emit. Resuming saves the outcome and calls emit again
 * with a null value and this object.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for OperatorFlow2.emit.
public final class OperatorFlow2ThirdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorFlow2 owner;

    public OperatorFlow2ThirdContinuation(OperatorFlow2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // The sign bit is set and the low bits are kept, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
