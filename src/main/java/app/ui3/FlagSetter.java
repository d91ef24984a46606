/*
 * Sets the holder's expandedState to Boolean.TRUE, runs the stored action and returns Unit. Both
 * kind values take exactly the same steps.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int kind;
    public final ExpandedStateHolder state;
    public final Function0 action;

    public FlagSetter(ExpandedStateHolder state, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The flag is set before action runs, so action already sees expandedState as
                // true.
                this.state.expandedState.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.state.expandedState.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
