/*
 * Holds the state of one suspended InteractionApi call. On resume it saves the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepOn(0, this), returning that call's result
 * as is.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOn extends ContinuationImpl {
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

    public StepOn(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // An OR with Integer.MIN_VALUE leaves bits 0 to 30 alone, so 6 becomes 0x80000006.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepOn(0, this);
    }
}
