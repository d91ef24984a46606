/*
 * Keeps the suspended state of FeedRepository.fetchByName. invokeSuspend re-enters it with null
 * for both arguments and this object as the continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FeedRepository.fetchByName.
public final class FetchByNameContinuation extends ContinuationImpl {
    /**
     * Public slot that the owner method can fill before it suspends, because re-entry passes only
     * nulls.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FeedRepository owner;

    public FetchByNameContinuation(FeedRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchByName(null, null, this);
    }
}
