/*
 * Keeps the locals of a suspended NotificationQueries.loadPaginationAndHeader call, including an
 * upstream Flow and page data, for invokeSuspend to resume.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;
import app.flow.Flow;
import java.util.List;

public final class FeedPageContinuation extends ContinuationImpl {
    public int label;
    public long startTime;
    public List items;
    public Object page;
    public Object pending;
    public Object result;
    public int state;
    public Flow upstream;
    public final NotificationQueries owner;

    public FeedPageContinuation(NotificationQueries notificationQueries, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notificationQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign-bit resume flag is set on state here, not on label as in the sibling
        // continuations.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadPaginationAndHeader(0L, this);
    }
}
