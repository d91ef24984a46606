/*
 * Holds the state of one suspended InteractionApi call. Resuming saves the incoming value in
 * result, flags stateFlags and re-enters api.resumeStepN1, which takes only this frame, returning
 * its result.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepN1 extends ContinuationImpl {
    public int count;
    public int offset;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepN1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // An OR with Integer.MIN_VALUE sets only the sign bit, so 1 becomes 0x80000001.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepN1(this);
    }
}
