/*
 * Keeps the paused state of SyncPipeline.executeSteps: a flow object, an ApiResult value, the
 * resumed result and two int fields, and resumes that method with itself.
 */
package app.sync2;

import app.model.ApiResult;
import coroutines.Continuation;

public final class FlowCollectContinuation extends Continuation {

    public final SyncPipeline owner;
    public int label;
    public Object flow;
    public ApiResult value;
    public Object result;
    public int flags;

    public FlowCollectContinuation(SyncPipeline pipeline, Continuation continuation) {
        super(continuation);
        this.owner = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit goes into flags, not label, so label keeps its own value on resume.
        this.flags |= Integer.MIN_VALUE;
        return owner.executeSteps(null, this);
    }
}
