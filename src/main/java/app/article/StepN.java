/*
 * Holds the state of one suspended InteractionApi call. Resuming stores the incoming value in
 * result, marks stateFlags and calls api.resumeStepN(0, this), passing back whatever that call
 * returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepN extends ContinuationImpl {
    public int count;
    public int total;
    public int index;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepN(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set and the low bits stay as they were, so 5 becomes 0x80000005.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepN(0, this);
    }
}
