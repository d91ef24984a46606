/*
 * Resume state for NotificationQueries.clearNotificationStates: the fields keep its list, payload
 * and response across a suspension, and invokeSuspend re-enters that method with this object.
 */
package app.sync2;

import app.coroutine.ContinuationImpl;
import app.model.ApiSuccessResponse;
import java.util.ArrayList;

public final class ClearStatesContinuation extends ContinuationImpl {
    public ArrayList states;
    public Object payload;
    public ApiSuccessResponse response;
    public Object result;
    public int label;
    public final NotificationQueries this$0;
    public ClearStatesContinuation(NotificationQueries notificationQueries,
                            ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = notificationQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits; the null argument passed next
        // carries no data.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearNotificationStates(null, this);
    }
}
