/*
 * Saved state of a paused OperatorFlow.emit call: result from the last resume and a step label;
 * invokeSuspend re-enters emit.
 */
package app.sync2;

import coroutines.Continuation;

public final class FlowEmitContinuationE extends Continuation {

    public final OperatorFlow owner;

    public Object result;

    public int label;

    public FlowEmitContinuationE(OperatorFlow operatorFlow, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = operatorFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits hold the step untouched, so label 4 turns into 0x80000004.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
