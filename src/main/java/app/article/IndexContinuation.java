package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;

/**
 * Continuation frame for LogRepository.updateLogState; index keeps the int argument alive across a
 * suspension.
 */
public final class IndexContinuation extends qb.c_2 {
    public int index;
    public int pageCount;
    public Object result;
    public int resumeFlags;
    public final LogRepository owner;
    public int step;
    public ApiResult apiResult;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public IndexContinuation(LogRepository owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // Only bit 31 is set, so the lower bits of resumeFlags keep their earlier value.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The 0 argument is a placeholder; the real value has to come from index.
        return owner.updateLogState(0, this);
    }
}
