/*
 * Paused state of FeedRepository2.refresh, keeping the current and next FeedPage, an item list, a
 * count, an index and a start time so refresh has them after each pause.
 */
package app.sync2;

import coroutines.Continuation;
import entity.feed.FeedPage;
import java.util.List;

public final class PagedLoadContinuation extends Continuation {

    public final FeedRepository2 owner;
    public int count;
    public FeedPage current;
    public int index;
    public List items;
    public int label;
    public Object result;
    public FeedPage next;
    public long startTime;

    public PagedLoadContinuation(FeedRepository2 repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 is set and the step kept, so 4 reads back as 4 after masking with
        // Integer.MAX_VALUE.
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
