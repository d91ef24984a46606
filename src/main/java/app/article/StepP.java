/*
 * Holds the state of one suspended InteractionApi call. Resuming keeps the incoming value in
 * result, flags stateFlags and calls api.resumeStepP(0, this), handing back whatever that call
 * returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepP extends ContinuationImpl {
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

    public StepP(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so 7 becomes 0x80000007.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepP(0, this);
    }
}
