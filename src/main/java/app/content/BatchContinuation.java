/*
 * Continuation that resumes MessageRepository.sendWithFlag. It saves the resume value in result
 * and passes itself back as the last argument, with null and false for the others.
 */
package app.content;

import app.entity.Message2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public Message2 repository;
    public Object result;
    public int label;
    public final MessageRepository messageRepository;

    public BatchContinuation(MessageRepository messageRepository, ContinuationImpl continuation) {
        super(continuation);
        this.messageRepository = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so a label of 2 becomes 0x80000002 and its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.messageRepository.sendWithFlag(null, null, false, this);
    }
}
