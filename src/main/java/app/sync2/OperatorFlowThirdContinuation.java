/*
 * Keeps the suspended state of OperatorFlow.emit. invokeSuspend stores the outcome and calls emit
 * again with a null value and itself.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for OperatorFlow.emit.
public final class OperatorFlowThirdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorFlow owner;

    public OperatorFlowThirdContinuation(OperatorFlow owner, Continuation completion) {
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
