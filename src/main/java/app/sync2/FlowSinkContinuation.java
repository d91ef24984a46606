/*
 * Stores the paused state of SyncPipeline.executeBatch: an ApiSuccessResponse sink, a value, the
 * resumed result and two int fields, and resumes executeBatch with itself.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import coroutines.Continuation;

public final class FlowSinkContinuation extends Continuation {

    public final SyncPipeline owner;
    public int label;
    public ApiSuccessResponse sink;
    public Object value;
    public Object result;
    public int flags;

    public FlowSinkContinuation(SyncPipeline pipeline, Continuation continuation) {
        super(continuation);
        this.owner = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only flags gets the sign bit while label is left as it was, so flags 0 becomes
        // Integer.MIN_VALUE.
        this.flags |= Integer.MIN_VALUE;
        return owner.executeBatch(null, this);
    }
}
