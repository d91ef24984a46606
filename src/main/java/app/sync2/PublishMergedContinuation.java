/*
 * Keeps the suspended state of FeedRepository.publishMerged. invokeSuspend stores the outcome and
 * re-enters publishMerged with six nulls and this continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FeedRepository.publishMerged.
public final class PublishMergedContinuation extends ContinuationImpl {
    /**
     * Slot the owner can fill before suspending, as all six arguments are null on re-entry.
     */
    public Object savedArg;
    public Object result;
    public int label;
    public final FeedRepository owner;

    public PublishMergedContinuation(FeedRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.publishMerged(null, null, null, null, null, null, this);
    }
}
