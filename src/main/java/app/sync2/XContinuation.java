/*
 * Saved state of a paused NotificationQueries.fetchStatusByIds call, its resumed result and step
 * label; invokeSuspend re-enters that method.
 */
package app.sync2;

import coroutines.Continuation;

public final class XContinuation extends Continuation {

    public final NotificationQueries owner;
    public int label;
    public Object result;

    public XContinuation(NotificationQueries notificationQueries, Continuation continuation) {
        super(continuation);
        this.owner = notificationQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchStatusByIds(null, this);
    }
}
