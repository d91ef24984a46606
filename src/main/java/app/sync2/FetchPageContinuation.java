/*
 * Keeps the suspended state of ImageFlowFactory.fetchPage. invokeSuspend records the outcome and
 * calls fetchPage again with null and itself.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for ImageFlowFactory.fetchPage.
public final class FetchPageContinuation extends ContinuationImpl {
    /**
     * Public slots, including an int and an ApiSuccessResponse, that fetchPage can fill before
     * suspending, because re-entry passes null for its argument.
     */
    public Object savedArg;
    public ApiSuccessResponse response;
    public int savedIndex;
    public Object result;
    public int label;
    public final ImageFlowFactory owner;

    public FetchPageContinuation(ImageFlowFactory owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchPage(null, this);
    }
}
