/*
 * Keeps the suspended state of MessageRepository.refresh, which takes only a continuation.
 * invokeSuspend stores the outcome and calls refresh with itself.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for MessageRepository.refresh.
public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageRepository owner;

    public RefreshContinuation(MessageRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // Sign bit set, low bits kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
