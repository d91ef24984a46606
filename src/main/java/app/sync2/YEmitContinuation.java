/*
 * Paused state of FeedRepository.loadFromSource: a value kept across the pause, the resumed result
 * and a step label; resuming calls that method again.
 */
package app.sync2;

import coroutines.Continuation;

public final class YEmitContinuation extends Continuation {
    public Object value;
    public Object result;
    public int label;
    public final FeedRepository owner;

    public YEmitContinuation(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.owner = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFromSource(null, null, this);
    }
}
