package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;

public final class StateOnlyContinuation3 extends qb.c_2 {
    public int pageCount;
    public Object result;
    public int resumeFlags;
    public final InteractionApi owner;
    public int step;
    public ApiResult apiResult;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public StateOnlyContinuation3(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.clearState(this);
    }
}
