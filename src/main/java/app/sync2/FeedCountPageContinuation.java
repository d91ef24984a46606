/*
 * Keeps the locals of a suspended NotificationQueries.loadUnreadCount call, such as a start time
 * and a list, so that invokeSuspend can resume it.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;
import java.util.List;

public final class FeedCountPageContinuation extends ContinuationImpl {
    public int label;
    public long startTime;
    public List items;
    public Object result;
    public final NotificationQueries owner;

    public FeedCountPageContinuation(NotificationQueries notificationQueries, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notificationQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In the usual suspend state-machine pattern, the sign bit marks a resume, so the owner
        // reuses this object instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUnreadCount(0L, this);
    }
}
