/*
 * Holds a paused StageEmitter.emit call's owner, resumed result and step label, and calls emit
 * again when resumed.
 */
package app.sync2;

import coroutines.Continuation;

public final class SyncEmitContinuationB extends Continuation {

    public final StageEmitter owner;
    public int label;
    public Object result;

    public SyncEmitContinuationB(StageEmitter stageEmitter, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = stageEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 keeps the step, so 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
