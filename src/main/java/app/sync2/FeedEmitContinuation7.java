/*
 * Keeps the state of a suspended MappingCollector.emit call for invokeSuspend to resume.
 */
package app.sync2;

import app.coroutine.Continuation;
import app.coroutine.internal.ContinuationImpl;

public final class FeedEmitContinuation7 extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector owner;

    public FeedEmitContinuation7(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume, as in the usual suspend state-machine pattern, before emit is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
