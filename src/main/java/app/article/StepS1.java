/*
 * Holds the state of one suspended InteractionApi call, with a long elapsed field. Resuming stores
 * the incoming value in result, marks stateFlags and calls api.resumeStepS1 with three nulls, 0L,
 * another null and this frame, returning that call's result.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepS1 extends ContinuationImpl {
    public int count;
    public int total;
    public long elapsed;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepS1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 only, so 3 becomes 0x80000003.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepS1(null, null, null, 0L, null, this);
    }
}
