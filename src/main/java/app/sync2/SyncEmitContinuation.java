/*
 * Saved state of a paused StageEmitter.emit call, its resumed result and a step label;
 * invokeSuspend re-enters emit.
 */
package app.sync2;

import coroutines.Continuation;

public final class SyncEmitContinuation extends Continuation {

    public final StageEmitter owner;
    public int label;
    public Object result;

    public SyncEmitContinuation(StageEmitter stageEmitter, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = stageEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step bits stay, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
