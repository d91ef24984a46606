/*
 * Holds a paused FlowEmitter.emit call's owner, resumed result and step label, and re-enters emit
 * when resumed.
 */
package app.sync2;

import coroutines.Continuation;
import app.activity.FlowEmitter;

public final class GEmitContinuationB extends Continuation {

    public final FlowEmitter owner;
    public Object result;
    public int label;

    public GEmitContinuationB(FlowEmitter flowEmitter, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the step readable, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
