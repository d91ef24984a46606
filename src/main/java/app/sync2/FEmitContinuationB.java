/*
 * Saved state for a paused ProcessingCollector.emit call: the resumed result and a step label;
 * resuming calls emit again with this object.
 */
package app.sync2;

import coroutines.Continuation;

public final class FEmitContinuationB extends Continuation {

    public final ProcessingCollector owner;

    public Object result;

    public int label;

    public FEmitContinuationB(ProcessingCollector processingCollector, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = processingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE leaves the step bits alone, so label 2 turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
