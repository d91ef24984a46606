/*
 * Keeps the suspended state of ItemFetcher.syncRequest. invokeSuspend records the outcome and
 * re-enters syncRequest with null and itself.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for ItemFetcher.syncRequest.
public final class SyncRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemFetcher owner;

    public SyncRequestContinuation(ItemFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // Sign bit set, low bits kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.syncRequest(null, this);
    }
}
