/*
 * Keeps the suspended state of FeedRepository.fetchGroups. invokeSuspend stores the outcome and
 * calls fetchGroups again with null and itself.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FeedRepository.fetchGroups.
public final class FetchGroupsContinuation extends ContinuationImpl {
    /**
     * Slot the owner method can fill before suspending, because re-entry passes null for the
     * single argument.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FeedRepository owner;

    public FetchGroupsContinuation(FeedRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchGroups(null, this);
    }
}
