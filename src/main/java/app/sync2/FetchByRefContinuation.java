/*
 * Keeps the suspended state of ItemFetcher.fetchByRef. Resuming records the outcome, then calls
 * fetchByRef with two nulls and this continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for ItemFetcher.fetchByRef.
public final class FetchByRefContinuation extends ContinuationImpl {
    public Object savedArg;
    public Object result;
    public int label;
    public final ItemFetcher owner;

    public FetchByRefContinuation(ItemFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // Setting the sign bit leaves the state number in the low bits, so label 2 turns into
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchByRef(null, null, this);
    }
}
