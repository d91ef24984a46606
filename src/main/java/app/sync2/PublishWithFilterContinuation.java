/*
 * Keeps the suspended state of FeedRepository.publishWithFilter. Resuming records the outcome and
 * calls it again with six nulls and this object.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FeedRepository.publishWithFilter.
public final class PublishWithFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FeedRepository owner;

    public PublishWithFilterContinuation(FeedRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // The sign bit is set and the low bits are kept, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.publishWithFilter(null, null, null, null, null, null, this);
    }
}
