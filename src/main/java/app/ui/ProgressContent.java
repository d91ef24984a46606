/*
 * Callback over two Float arguments that writes the first into the captured g0_2 state through h.
 * The second must be a non-null Float but is otherwise ignored. Both kind values take the same
 * path, so kind has no effect on the result.
 */
package app.ui;

import Q0.a1_2;
import Q0.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final int kind;
    public final g0_2 progressState;

    public ProgressContent(g0_2 floatState, int i) {
        this.kind = i;
        this.progressState = floatState;
    }

    @Override
public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        g0_2 state = this.progressState;
        // A null first argument fails here with NullPointerException and a non-Float one with
        // ClassCastException, both before the state is touched.
        float floatValue = ((Float) obj).floatValue();
        ((Float) obj2).getClass();
        switch (kind) {
            case 0:
                a1_2 dispatcher = Badges.LocalBadgeStyle;
                state.h(floatValue);
                break;
            default:
                a1_2 dispatcher2 = Badges.LocalBadgeStyle;
                state.h(floatValue);
                break;
        }
        return unit;
    }
}
