/*
 * Keeps the suspended state of FeedRepository.fetchUserTab. invokeSuspend stores the outcome and
 * re-enters fetchUserTab with three nulls and itself.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FeedRepository.fetchUserTab.
public final class FetchUserTabContinuation extends ContinuationImpl {
    /**
     * Slot the owner can fill before suspending, since all three leading arguments are null on
     * re-entry.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FeedRepository owner;

    public FetchUserTabContinuation(FeedRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchUserTab(null, null, null, this);
    }
}
