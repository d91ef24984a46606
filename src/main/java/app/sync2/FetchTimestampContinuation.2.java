package app.sync2;

import app.coroutine.ContinuationImpl;
import app.model.ApiSuccessResponse;
import app.session.SessionRecord;

/**
 * Frame for TimestampFetcher.fetchTimestamp.
 */
public final class FetchTimestampContinuation extends ContinuationImpl {
    public SessionRecord session;
    public ApiSuccessResponse response;
    public Object result;
    public int label;
    public final TimestampFetcher this$0;
    public FetchTimestampContinuation(TimestampFetcher $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the null arguments are placeholders, and session and
        // response are kept across suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTimestamp(null, null, this);
    }
}
