/*
 * Keeps the owner, resumed result and step label of a paused FlowEmitter.emit call, and calls emit
 * again with itself.
 */
package app.sync2;

import coroutines.Continuation;
import app.activity.FlowEmitter;

public final class GEmitContinuationC extends Continuation {

    public final FlowEmitter owner;
    public Object result;
    public int label;

    public GEmitContinuationC(FlowEmitter flowEmitter, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes; label 0 turns into Integer.MIN_VALUE and masking recovers 0.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
