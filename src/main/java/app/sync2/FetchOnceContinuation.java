/*
 * Keeps the suspended state of RetryingFetcher.fetchOnce, which takes only a continuation.
 * Resumption stores the outcome and calls fetchOnce with this object.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for RetryingFetcher.fetchOnce.
public final class FetchOnceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RetryingFetcher owner;

    public FetchOnceContinuation(RetryingFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // The sign bit is set and the low bits are kept, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchOnce(this);
    }
}
