package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;

/**
 * Continuation frame for submitForId; timestamp keeps the long argument alive across a suspension.
 */
public final class LongCallContinuation extends qb.c_2 {
    public int pageCount;
    public Object result;
    public final InteractionApi owner;
    public int resumeFlags;
    public long timestamp;
    public int step;
    public ApiResult apiResult;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public LongCallContinuation(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // Only bit 31 is set, so the lower bits of resumeFlags keep their earlier value.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The 0L and null arguments are placeholders; the resumed call relies on this frame's
        // saved fields.
        return owner.submitForId(0L, null, this);
    }
}
