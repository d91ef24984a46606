/*
 * Keeps the suspended state of TimestampFetcher.fetchTimestamp. Resumption stores the outcome and
 * re-enters fetchTimestamp with two nulls and this continuation.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import app.session.SessionRecord;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for TimestampFetcher.fetchTimestamp.
public final class FetchTimestampContinuation extends ContinuationImpl {
    /**
     * The session and response slots are public so fetchTimestamp can fill them before suspending,
     * since re-entry passes null for both arguments.
     */
    public SessionRecord sessionRecord;
    public ApiSuccessResponse response;
    public Object result;
    public int label;
    public final TimestampFetcher owner;

    public FetchTimestampContinuation(TimestampFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTimestamp(null, null, this);
    }
}
