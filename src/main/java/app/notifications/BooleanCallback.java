/*
 * Turns a no-argument call into a call on a one-argument callback with a fixed value chosen by the
 * kind code, so one class can serve many small lambdas that each pass a constant. Most kinds pass
 * Boolean.TRUE or Boolean.FALSE, a few pass null, and one passes an empty string. Kind 20 does not
 * call the callback; it returns a ClosedStateHolder that pairs ClosedState.Closed with the
 * callback. Every other kind returns Unit.INSTANCE after its call.
 */
package app.notifications;

import app.core.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.ui2.ClosedState;
import app.ui2.ClosedStateHolder;

public final class BooleanCallback implements Function0 {
    /**
     * Selects the branch taken in invoke; any value not listed in the switch, such as a negative
     * number or one above 28, takes the default branch and passes Boolean.TRUE.
     */
    public final int kind;
    public final Function1 callback;

    public BooleanCallback(int n, Function1 function1) {
        this.kind = n;
        this.callback = function1;
    }

    /**
     * Sets kind to 20, so invoke returns a ClosedStateHolder instead of calling the callback; the
     * ClosedState local read here is not stored.
     */
    public BooleanCallback(Function1 callback) {
        this.kind = 20;
        ClosedState closedState = ClosedState.Closed;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each numbered case calls the callback once and returns Unit.INSTANCE, so whatever the
        // callback returns is discarded.
        switch (this.kind) {
            default: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Kinds 3, 4 and 13 pass null, so any callback paired with these kinds must accept a
            // null argument.
            case 3: {
                this.callback.invoke(null);
                return Unit.INSTANCE;
            }
            case 4: {
                this.callback.invoke((Object)null);
                return Unit.INSTANCE;
            }
            case 5: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Kind 8 passes an empty String rather than a Boolean, so the callback paired with
            // this kind receives a String.
            case 8: {
                this.callback.invoke((Object)"");
                return Unit.INSTANCE;
            }
            case 9: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.callback.invoke(null);
                return Unit.INSTANCE;
            }
            case 14: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 28: {
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Kind 20 has no body and falls through to the code after the switch. It is the only
            // path that leaves the callback uncalled.
            case 20: 
        }
        ClosedState closedState = ClosedState.Closed;
        // Returns the holder rather than Unit, so a caller using kind 20 receives an object that
        // carries the closed state and the callback, which has not been called.
        return new ClosedStateHolder(closedState, this.callback);
    }
}
