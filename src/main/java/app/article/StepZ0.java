/*
 * Holds the state of one suspended InteractionApi call. On resume it saves the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepZ0(0, this), handing back whatever that
 * call returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepZ0 extends ContinuationImpl {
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

    public StepZ0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes and bits 0 to 30 stay, so 6 becomes 0x80000006.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepZ0(0, this);
    }
}
