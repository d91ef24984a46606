/*
 * Holds the state of one suspended InteractionApi call. On resume it records the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepQ(0, null, this), returning that call's
 * result.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepQ extends ContinuationImpl {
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

    public StepQ(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so 3 becomes 0x80000003 and the value turns negative.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepQ(0, null, this);
    }
}
