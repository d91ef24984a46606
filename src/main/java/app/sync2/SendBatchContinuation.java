/*
 * Keeps the suspended state of MessageRepository.sendBatch. invokeSuspend stores the outcome and
 * calls sendBatch again with 0L, 0L, null and itself.
 */
package app.sync2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for MessageRepository.sendBatch.
public final class SendBatchContinuation extends ContinuationImpl {
    /**
     * Long and object slots sendBatch can fill before suspending, since re-entry passes zeros and
     * null.
     */
    public long savedTimestamp;
    public long savedDelay;
    public Object savedArg;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public SendBatchContinuation(MessageRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= Integer.MIN_VALUE;
        return owner.sendBatch(0L, 0L, null, this);
    }
}
