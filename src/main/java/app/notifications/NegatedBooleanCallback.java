/*
 * Passes the inverse of its stored boolean to a one-argument callback and returns Unit.INSTANCE.
 * Every kind, numbered or not, computes the same negation, using either ! or ^ true, which give
 * the same result for a boolean. The kind code therefore never changes the outcome.
 */
package app.notifications;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;

public final class NegatedBooleanCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Final, so repeated calls on one instance send the same value; for example, a stored false
     * sends true on every call.
     */
    public final boolean value;

    public NegatedBooleanCallback(int n, Function1 function1, boolean bl) {
        this.kind = n;
        this.callback = function1;
        this.value = bl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Boolean b = !this.value;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 0: {
                Boolean b = this.value ^ true;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean b = !this.value;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean b = this.value ^ true;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean b = !this.value;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean b = this.value ^ true;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean b = !this.value;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean b = this.value ^ true;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean b = !this.value;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean b = this.value ^ true;
                this.callback.invoke((Object)b);
                return Unit.INSTANCE;
            }
            // Kind 9 falls through to the code after the switch, which performs the same negation.
            case 9: 
        }
        Boolean b = !this.value;
        this.callback.invoke((Object)b);
        return Unit.INSTANCE;
    }
}
