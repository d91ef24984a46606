package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;

/**
 * Continuation frame for loadByIdAndMode; timestamp and mode keep the long and int arguments
 * across a suspension.
 */
public final class IndexedLongContinuation extends qb.c_2 {
    public int mode;
    public int pageCount;
    public Object result;
    public int resumeFlags;
    public long timestamp;
    public final InteractionApi owner;
    public int step;
    public ApiResult apiResult;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public IndexedLongContinuation(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // Only bit 31 is set, so the lower bits of resumeFlags keep their earlier value.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The 0L and 0 arguments are placeholders; the real values live in timestamp and mode.
        return owner.loadByIdAndMode(0L, 0, this);
    }
}
