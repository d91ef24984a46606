/*
 * Holds the state of one suspended InteractionApi call, with a count and an offset. Resuming keeps
 * the incoming value in result, flags stateFlags and calls api.resumeStepY1(null, this), returning
 * its result.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepY1 extends ContinuationImpl {
    public int count;
    public int offset;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepY1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // An OR with Integer.MIN_VALUE sets only bit 31, so 3 becomes 0x80000003.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepY1(null, this);
    }
}
