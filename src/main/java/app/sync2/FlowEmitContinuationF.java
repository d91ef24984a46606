/*
 * Holds what a paused OperatorFlow.emit call needs on resume: owner, resumed result and step
 * label, then calls emit again.
 */
package app.sync2;

import coroutines.Continuation;

public final class FlowEmitContinuationF extends Continuation {

    public final OperatorFlow owner;

    public Object result;

    public int label;

    public FlowEmitContinuationF(OperatorFlow operatorFlow, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = operatorFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the step kept, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
