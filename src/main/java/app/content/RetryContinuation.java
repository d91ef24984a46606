/*
 * Continuation for the static MessageRepository.retry. invokeSuspend stores the resume value, sets
 * label's sign bit and calls retry with null and itself; it holds no MessageRepository reference
 * of its own.
 */
package app.content;

import app.entity.Message2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Mb.r_2;

public final class RetryContinuation extends ContinuationImpl {
    public Message2 repository;
    public r_2 mutex;
    public Throwable throwable;
    public Object result;
    public int label;

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        MessageRepository instance = MessageRepository.INSTANCE;
        return MessageRepository.retry(null, this);
    }
}
