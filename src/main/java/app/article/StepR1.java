/*
 * Holds the state of one suspended InteractionApi call, with a count and an offset. On resume it
 * stores the incoming value in result, flags stateFlags and re-enters api.resumeStepR1(null,
 * this).
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepR1 extends ContinuationImpl {
    public int count;
    public int offset;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepR1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 alone, so 1 becomes 0x80000001 and the low bits stay as they were.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepR1(null, this);
    }
}
