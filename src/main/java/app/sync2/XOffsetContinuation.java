/*
 * Paused state of NotificationQueries.removeNotification: an offset and a value kept across the
 * pause, plus the resumed result and a step label.
 */
package app.sync2;

import coroutines.Continuation;

public final class XOffsetContinuation extends Continuation {

    public final NotificationQueries owner;
    public Object result;
    public long offset;
    public Object value;
    public int label;

    public XOffsetContinuation(NotificationQueries notificationQueries, Continuation continuation) {
        super(continuation);
        this.owner = notificationQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the step, so 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return owner.removeNotification(0L, this);
    }
}
