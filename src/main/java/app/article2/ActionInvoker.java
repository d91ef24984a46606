/*
 * Adapts a one-argument callback into a no-argument action: invoking it hands the stored message
 * to the callback and returns Unit.
 */
package app.article2;

import core.Unit;

import functions.Function0;
import functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String message;

    public ActionInvoker(int kind, String message, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Kind zero and every other kind make the same call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.message);
                break;
            default:
                this.callback.invoke(this.message);
                break;
        }
        return Unit.INSTANCE;
    }
}
