/*
 * Saved state of a paused FlowEmitter.emit call, the resumed result and a step label;
 * invokeSuspend calls emit again with itself.
 */
package app.sync2;

import coroutines.Continuation;
import app.activity.FlowEmitter;

public final class GEmitContinuation extends Continuation {

    public final FlowEmitter owner;
    public int label;
    public Object result;

    public GEmitContinuation(FlowEmitter flowEmitter, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step bits stay as they are, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
