/*
 * A no-argument action that passes its stored int, boxed as an Integer, to a one-argument callback
 * and then returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {

    public final Function1 callback;
    public final int value;

    /**
     * Chooses among the branches of invoke, each of which calls callback with value.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                callback.invoke(Integer.valueOf(value));
                break;
            }
            case 1: {
                callback.invoke(Integer.valueOf(value));
                break;
            }
            default: {
                callback.invoke(Integer.valueOf(value));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The arguments are taken in the order callback, value, kind.
     */
    public IntegerCallbackAction(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

}
