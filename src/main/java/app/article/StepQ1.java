/*
 * Holds the state of one suspended InteractionApi call, with a long elapsed field. On resume it
 * saves the incoming value in result, marks stateFlags and re-enters api.resumeStepQ1(0L, this).
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepQ1 extends ContinuationImpl {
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

    public StepQ1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // An OR with Integer.MIN_VALUE keeps the low 31 bits, so 5 becomes 0x80000005.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepQ1(0L, this);
    }
}
