/*
 * Holds the paused state of MessageRepository.collectPending: a saved long, an iterator and an
 * index, plus the resumed result and a step label.
 */
package app.sync2;

import coroutines.Continuation;
import java.util.Iterator;

public final class ChunkIteratorContinuation extends Continuation {
    public long savedValue;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final MessageRepository owner;

    public ChunkIteratorContinuation(MessageRepository messageRepository, Continuation completion) {
        super(completion);
        this.owner = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so label 3 becomes 0x80000003 and the low bits still hold 3.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectPending(0L, this);
    }
}
