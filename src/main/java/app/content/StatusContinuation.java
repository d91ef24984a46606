/*
 * Continuation for MessageRepository.sendWithStatus. invokeSuspend saves the resume value, sets
 * the sign bit of label while keeping its low bits, and calls sendWithStatus with null and itself.
 */
package app.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageRepository messageRepository;

    public StatusContinuation(MessageRepository messageRepository, ContinuationImpl continuation) {
        super(continuation);
        this.messageRepository = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.messageRepository.sendWithStatus(null, this);
    }
}
