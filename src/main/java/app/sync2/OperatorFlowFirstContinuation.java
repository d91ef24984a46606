/*
 * Keeps the suspended state of OperatorFlow.emit. invokeSuspend stores the outcome and re-enters
 * emit with a null value and itself.
 */
package app.sync2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for OperatorFlow.emit.
public final class OperatorFlowFirstContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorFlow owner;

    public OperatorFlowFirstContinuation(OperatorFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // The sign bit is set and the low bits are kept, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
