/*
 * Paused state of TimestampFetcher.fetchTimestamp: a SessionRecord request and an
 * ApiSuccessResponse sink kept across the pause, plus the resumed result and a step label.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import coroutines.Continuation;
import session.SessionRecord;

public final class RequestSinkContinuation extends Continuation {

    public final TimestampFetcher owner;
    public SessionRecord request;
    public ApiSuccessResponse sink;
    public int label;
    public Object result;

    public RequestSinkContinuation(TimestampFetcher timestampFetcher, Continuation continuation) {
        super(continuation);
        this.owner = timestampFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTimestamp(null, null, this);
    }
}
