/*
 * Holds the state of one suspended InteractionApi call, with a count and an offset. On resume it
 * stores the incoming value in result, marks stateFlags and re-enters api.resumeStepT1(null, null,
 * null, this).
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepT1 extends ContinuationImpl {
    public int count;
    public int offset;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepT1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit alone, so 1 becomes 0x80000001.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepT1(null, null, null, this);
    }
}
