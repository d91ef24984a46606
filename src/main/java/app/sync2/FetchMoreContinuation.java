/*
 * Keeps the suspended state of MessageSyncJob.fetchMore. Resuming stores the outcome and calls
 * fetchMore again with two nulls and this continuation.
 */
package app.sync2;

import app.model.ApiSuccessResponse;
import app.session.SessionRecord;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for MessageSyncJob.fetchMore.
public final class FetchMoreContinuation extends ContinuationImpl {
    /**
     * These typed slots are public so fetchMore can fill them before it suspends, since re-entry
     * passes null for both of its arguments.
     */
    public SessionRecord sessionRecord;
    public Long timestamp;
    public ApiSuccessResponse response;
    public Object result;
    public int label;
    public final MessageSyncJob owner;

    public FetchMoreContinuation(MessageSyncJob owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchMore(null, null, this);
    }
}
