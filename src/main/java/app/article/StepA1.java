/*
 * Holds the state of one suspended InteractionApi call. On resume it saves the incoming value in
 * result, marks stateFlags and re-enters api.resumeStepA1(0, this), returning whatever that call
 * returns.
 */
package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;
import app.net.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepA1 extends ContinuationImpl {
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

    public StepA1(InteractionApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // An OR with Integer.MIN_VALUE sets only bit 31, so 3 becomes 0x80000003.
        this.stateFlags |= Integer.MIN_VALUE;
        return api.resumeStepA1(0, this);
    }
}
