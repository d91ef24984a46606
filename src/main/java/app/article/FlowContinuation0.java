package app.article;

import app.content2.ErrorCode;

/**
 * Continuation frame for LogRepository.commitLog; it holds the step and error codes between
 * suspensions.
 */
public final class FlowContinuation0 extends qb.c_2 {
    public int step;
    public Object result;
    public int resumeFlags;
    public final LogRepository owner;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public FlowContinuation0(LogRepository owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // Only bit 31 is set, so the lower bits of resumeFlags keep their earlier value.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The null argument is a placeholder; saved state comes from this frame.
        return owner.commitLog(null, this);
    }
}
