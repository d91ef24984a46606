/*
 * Holds the state of one suspended InteractionApi call. On resume it records the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepU0(0, this), returning whatever that call
 * returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepU0 extends ContinuationImpl {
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

    public StepU0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so 5 becomes 0x80000005.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepU0(0, this);
    }
}
