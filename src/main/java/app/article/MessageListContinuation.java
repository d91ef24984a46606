package app.article;

import app.entity.Report;
import app.model.ApiResult;
import java.util.List;

/**
 * Continuation frame for reportMessages; index and total track progress through messages, so a
 * resumed loop continues where it stopped.
 */
public final class MessageListContinuation extends qb.c_2 {
    public long timestamp;
    public Object result;
    public final InteractionApi owner;
    public int resumeFlags;
    public Report article;
    public List messages;
    public ApiResult firstApiResult;
    public ApiResult secondApiResult;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public int index;
    public int total;

    public MessageListContinuation(InteractionApi owner, qb.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // flag the frame as resumed before re-entering the suspend function
        this.result = o;
        // Only bit 31 is set, so the lower bits of resumeFlags keep their earlier value.
        this.resumeFlags |= Integer.MIN_VALUE;
        // Both nulls are placeholders; article and messages in this frame carry the real inputs.
        return owner.reportMessages(null, null, this);
    }
}
