/*
 * Holds the state of one suspended InteractionApi call. Resuming keeps the incoming value in
 * result, marks stateFlags and calls api.resumeStepR0(0, this), returning that call's result
 * unchanged.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepR0 extends ContinuationImpl {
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

    public StepR0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set, so 4 becomes 0x80000004.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepR0(0, this);
    }
}
