/*
 * Holds the state of one suspended InteractionApi call. On resume it keeps the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepN0(null, this), returning that call's
 * result unchanged.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepN0 extends ContinuationImpl {
    public int count;
    public int offset;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepN0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 alone, so 0 becomes 0x80000000 and the value turns negative.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepN0(null, this);
    }
}
