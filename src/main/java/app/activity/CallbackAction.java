/*
 * Wraps a one-argument callback and a ReportReason as a no-argument function, so that a later call
 * hands the reason's id to the callback.
 */
package app.activity;

import app.entity.ReportReason;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ReportReason result;

    public CallbackAction(Function1 function1, ReportReason reportReason, int i) {
        this.kind = i;
        this.callback = function1;
        this.result = reportReason;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 3 and every other value take the same path: the callback receives
        // result.id, its return value is dropped, and Unit is returned.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.result.id);
                break;
            case 1:
                this.callback.invoke(this.result.id);
                break;
            case 2:
                this.callback.invoke(this.result.id);
                break;
            case 3:
                this.callback.invoke(this.result.id);
                break;
            default:
                this.callback.invoke(this.result.id);
                break;
        }
        return Unit.INSTANCE;
    }
}
