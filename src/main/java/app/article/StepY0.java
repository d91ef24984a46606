/*
 * Holds the state of one suspended InteractionApi call. On resume it stores the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepY0(0, this), returning that call's result
 * unchanged.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepY0 extends ContinuationImpl {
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

    public StepY0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 alone, so 2 becomes 0x80000002 and the low bits are kept.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepY0(0, this);
    }
}
