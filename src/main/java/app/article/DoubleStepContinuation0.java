package app.article;

import app.content2.ErrorCode;
import app.model.ApiResult;

/**
 * Continuation frame for requestAtCoordinates; the two double fields hold the coordinates across
 * suspension, and the other fields carry the call's intermediate results.
 */
public final class DoubleStepContinuation0 extends qb.c_2 {
    public int resumeFlags;
    public final InteractionApi owner;
    public Object result;
    public double offsetY;
    public double offsetX;
    public int step;
    public int attempt;
    public ApiResult apiResult;
    public ErrorCode firstErrorCode;
    public ErrorCode secondErrorCode;
    public Na.c_2 response;

    public DoubleStepContinuation0(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // OR with the sign bit leaves the low bits untouched, so any step value kept there
        // survives the resume.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The constant arguments are placeholders, so anything the call needs on resume must
        // already be in this frame.
        return owner.requestAtCoordinates(0.0, 0.0, this);
    }
}
