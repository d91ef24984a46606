/*
 * Paused state of FeedRepository.runRefreshSequence: an offset, the resumed result and a step
 * label; resuming goes through the static method with the owner passed in.
 */
package app.sync2;

import coroutines.Continuation;

public final class OffsetContinuation extends Continuation {
    public long offset;
    public Object result;
    public int label;
    public final FeedRepository owner;

    public OffsetContinuation(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.owner = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return FeedRepository.runRefreshSequence(this.owner, 0L, this);
    }
}
