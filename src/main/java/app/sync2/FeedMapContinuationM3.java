/*
 * Keeps the state of a suspended ContentSyncCollector.emit call, including a FlowCollector and an
 * int held across the suspension, for invokeSuspend to resume.
 */
package app.sync2;

import app.coroutine.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.flow.FlowCollector;

public final class FeedMapContinuationM3 extends ContinuationImpl {
    public FlowCollector collector;
    public int index;
    public int label;
    public Object result;
    public final ContentSyncCollector owner;

    public FeedMapContinuationM3(ContentSyncCollector contentSyncCollector, Continuation continuation) {
        super(continuation);
        this.owner = contentSyncCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume, as in the usual suspend state-machine pattern, before emit is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
