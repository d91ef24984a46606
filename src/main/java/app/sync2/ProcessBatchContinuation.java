/*
 * Keeps the suspended state of MessageRepository.processBatch. Resuming records the outcome and
 * calls processBatch again with 0L and this continuation.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for MessageRepository.processBatch.
public final class ProcessBatchContinuation extends ContinuationImpl {
    /**
     * Long, object and int slots that processBatch can fill before suspending, since re-entry
     * passes 0L for its long argument.
     */
    public long savedTimestamp;
    public long savedDelay;
    public Object savedArg;
    public int savedIndex;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public ProcessBatchContinuation(MessageRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.processBatch(0L, this);
    }
}
