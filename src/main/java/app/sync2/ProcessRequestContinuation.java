/*
 * Resume state for InteractionRepository.processRequest: the fields keep its data, response,
 * content and two counters across a suspension, and invokeSuspend re-enters processRequest with
 * this object.
 */
package app.sync2;

import app.cache.relation.ContentWithAuthors;
import app.coroutine.ContinuationImpl;
import app.model.ApiSuccessResponse;

public final class ProcessRequestContinuation extends ContinuationImpl {
    public Object data;
    public ApiSuccessResponse response;
    public ContentWithAuthors content;
    public int stage;
    public int count;
    public Object result;
    public int label;
    public final InteractionRepository this$0;
    public ProcessRequestContinuation(InteractionRepository interactionRepository,
                               ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = interactionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits; the null arguments passed next carry
        // no request data.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processRequest(null, null, this);
    }
}
