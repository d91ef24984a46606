package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;

/**
 * Continuation frame for submitDetails, whose many arguments are held in this frame while it is
 * suspended.
 */
public final class MultiArgContinuation extends qb.c_2 {
    public int pageCount;
    public Object result;
    public int resumeFlags;
    public int step;
    public long timestamp;
    public final InteractionApi owner;
    public int mode;
    public int index;
    public ApiResult apiResult;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public MultiArgContinuation(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // Only bit 31 is set, so the lower bits of resumeFlags keep their earlier value.
        this.resumeFlags |= Integer.MIN_VALUE;
        // Every argument here is a placeholder; the resumed call must take its values from this
        // frame, not from these constants.
        return owner.submitDetails(0L, 0, 0, null, null, null, null, null, null, null, this);
    }
}
