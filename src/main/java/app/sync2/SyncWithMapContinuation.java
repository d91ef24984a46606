/*
 * Keeps the suspended state of FeedRepository.syncWithMap. Resumption stores the outcome and calls
 * syncWithMap again with five nulls and this continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FeedRepository.syncWithMap.
public final class SyncWithMapContinuation extends ContinuationImpl {
    /**
     * Slot the owner can fill before suspending, as all five arguments are null on re-entry.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FeedRepository owner;

    public SyncWithMapContinuation(FeedRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.syncWithMap(null, null, null, null, null, this);
    }
}
