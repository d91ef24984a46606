package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;

/**
 * Continuation frame for sendRequest; it holds the step, result and error codes between
 * suspensions.
 */
public final class NullableContinuation0 extends qb.c_2 {
    public int pageCount;
    public Object result;
    public int resumeFlags;
    public final InteractionApi owner;
    public int step;
    public ApiResult apiResult;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public NullableContinuation0(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // Only bit 31 is set, so the lower bits of resumeFlags keep their earlier value.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The null argument is a placeholder; the resumed call relies on this frame's saved
        // fields.
        return owner.sendRequest(null, this);
    }
}
