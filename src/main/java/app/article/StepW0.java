/*
 * Holds the state of one suspended InteractionApi call, with a count and an index. Resuming saves
 * the incoming value in result, marks stateFlags and calls api.resumeStepW0, which takes only this
 * frame, returning its result.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepW0 extends ContinuationImpl {
    public int count;
    public int index;
    public ApiResult source;
    public ErrorCode firstCursor;
    public ErrorCode secondCursor;
    public HttpResponse pager;
    public final InteractionApi api;
    public Object result;
    public int stateFlags;

    public StepW0(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // An OR with Integer.MIN_VALUE sets only bit 31, so 1 becomes 0x80000001.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepW0(this);
    }
}
