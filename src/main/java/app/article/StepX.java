/*
 * Holds the state of one suspended InteractionApi call, with a count and an index. On resume it
 * records the incoming value in result, flags stateFlags and re-enters api.resumeStepX, which
 * takes only this frame.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepX extends ContinuationImpl {
    public int count;
    public int index;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepX(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so 4 becomes 0x80000004.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepX(this);
    }
}
