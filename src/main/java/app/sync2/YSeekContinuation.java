/*
 * Saved state of a paused FeedRepository.delayAndLoad call, its resumed result and step label;
 * invokeSuspend re-enters delayAndLoad.
 */
package app.sync2;

import coroutines.Continuation;

public final class YSeekContinuation extends Continuation {
    public Object result;
    public int label;
    public final FeedRepository owner;

    public YSeekContinuation(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.owner = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step is kept under the sign bit, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.delayAndLoad(0L, this);
    }
}
