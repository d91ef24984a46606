/*
 * Holds the state of one suspended InteractionApi call. Resuming stores the incoming value in
 * result, marks stateFlags and calls api.resumeStepX0(0, this), returning whatever that call
 * returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepX0 extends ContinuationImpl {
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

    public StepX0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only and keeps the low bits, so 7 becomes 0x80000007.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepX0(0, this);
    }
}
