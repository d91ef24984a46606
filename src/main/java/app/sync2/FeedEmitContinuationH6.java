/*
 * Keeps the state of a suspended ProcessingCollector.emit call so that invokeSuspend can resume
 * it.
 */
package app.sync2;

import app.coroutine.Continuation;
import app.coroutine.internal.ContinuationImpl;

public final class FeedEmitContinuationH6 extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProcessingCollector owner;

    public FeedEmitContinuationH6(ProcessingCollector processingCollector, Continuation continuation) {
        super(continuation);
        this.owner = processingCollector;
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
