/*
 * Holds the state of one suspended InteractionApi call, with int counters and a long elapsed
 * field. Resuming saves the incoming value in result, flags stateFlags and calls
 * api.resumeStepU(0L, 0, null, this), returning that call's result.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepU extends ContinuationImpl {
    public int count;
    public int total;
    public long elapsed;
    public int index;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepU(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // An OR with Integer.MIN_VALUE keeps bits 0 to 30, so 4 becomes 0x80000004.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepU(0L, 0, null, this);
    }
}
