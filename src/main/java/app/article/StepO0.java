/*
 * Holds the state of one suspended InteractionApi call. On resume it records the incoming value in
 * result, marks stateFlags and calls api.resumeStepO0(0, this), returning what that call returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepO0 extends ContinuationImpl {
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

    public StepO0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so 2 becomes 0x80000002 and the low bits stay intact.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepO0(0, this);
    }
}
