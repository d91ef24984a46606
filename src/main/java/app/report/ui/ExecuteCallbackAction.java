/*
 * A zero-argument action that hands a task entity's id to a one-argument callback.
 */
package app.report.ui;

import app.entity.PersonalTaskEntity;
import app.lang.Unit;

public final class ExecuteCallbackAction implements app.functions.Function0 {
    public final int kind;
    public final  app.functions.Function1 callback;
    public final PersonalTaskEntity value;


    @Override
    public final Object invoke() {
        // All three branches behave alike, each passing value.id to callback, so any kind, in or
        // out of 0 to 2, gives the same result.
        switch (this.kind) {
            case 0:
                // value must be non-null or reading id throws NullPointerException; a null id is
                // passed to callback as is.
                Integer num = this.value.id;
                this.callback.invoke(num);
                return Unit.INSTANCE;
            case 1:
                Integer num2 = this.value.id;
                this.callback.invoke(num2);
                return Unit.INSTANCE;
            default:
                Integer num3 = this.value.id;
                this.callback.invoke(num3);
                return Unit.INSTANCE;
        }
    }

    public ExecuteCallbackAction(app.functions.Function1 function1, PersonalTaskEntity personalTaskEntity, int i) {
        this.kind = i;
        this.callback = function1;
        this.value = personalTaskEntity;
    }
}
