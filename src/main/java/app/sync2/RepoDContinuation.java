/*
 * Saved state of a paused ImageFlowFactory.fetchBatch call: a value kept across the pause, the
 * resumed result and a step label.
 */
package app.sync2;

import coroutines.Continuation;

public final class RepoDContinuation extends Continuation {

    public final ImageFlowFactory owner;
    public Object result;
    public int label;
    public Object value;

    public RepoDContinuation(ImageFlowFactory imageFlowFactory, Continuation continuation) {
        super(continuation);
        this.owner = imageFlowFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchBatch(null, this);
    }
}
