/*
 * Holds the state of one suspended InteractionApi call, with int counters and a long elapsed
 * field. Resuming stores the incoming value in result, marks stateFlags and calls
 * api.resumeStepV(0L, 0, null, this), handing back that call's result.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepV extends ContinuationImpl {
    public int count;
    public int total;
    public long elapsed;
    public int index;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepV(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 only, so 0 becomes 0x80000000.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepV(0L, 0, null, this);
    }
}
