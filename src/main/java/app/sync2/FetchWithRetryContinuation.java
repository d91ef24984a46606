/*
 * Keeps the suspended state of RetryingFetcher.fetchWithRetry. Resumption records the outcome and
 * calls fetchWithRetry again, passing only this object.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for RetryingFetcher.fetchWithRetry.
public final class FetchWithRetryContinuation extends ContinuationImpl {
    /**
     * Int slot fetchWithRetry can fill before suspending; its value lasts as long as this
     * continuation object does.
     */
    public int savedIndex;
    public Object result;
    public int label;
    public final RetryingFetcher owner;

    public FetchWithRetryContinuation(RetryingFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchWithRetry(this);
    }
}
