/*
 * Holds the state of one suspended InteractionApi call. On resume it stores the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepP0(0, this), returning what that call
 * returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepP0 extends ContinuationImpl {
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

    public StepP0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 alone, so 1 becomes 0x80000001 and the low bits are preserved.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepP0(0, this);
    }
}
