/*
 * Holds the state of one suspended InteractionApi call, with a long elapsed field. Resuming stores
 * the incoming value in result, marks stateFlags and re-enters api.resumeStepO1(0L, this).
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepO1 extends ContinuationImpl {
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

    public StepO1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 only, so 4 becomes 0x80000004 and the flags read as negative.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepO1(0L, this);
    }
}
