/*
 * Runs one of two calls with the stored view model and returns Unit. Kind 0 calls
 * UiComponentsKt.ObserveViewModel, and any other kind calls ProfileComposables.ErrorText. Both
 * pass the composer they receive, plus the stored changed value with bit 0 set and run through
 * Q0.q_2.M.
 */
package app.ui3;

import app.config.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {
    public final int kind;
    public final MainViewModel state;
    public final int changed;

    public ActionComposable(MainViewModel state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Q0.k composer = (Q0.k) composerArg;
        Integer changedBoxed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                changedBoxed.intValue();
                // Bit 0 is set before the call whatever changedArg holds. For example, a stored 4
                // becomes 5, and a stored 5 stays 5.
                int nextChanged = Q0.q_2.M(this.changed | 1);
                UiComponentsKt.ObserveViewModel(this.state, composer, nextChanged);
                break;
            }

            default: {
                changedBoxed.getClass();
                int nextChanged = Q0.q_2.M(this.changed | 1);
                ProfileComposables.ErrorText(this.state, composer, nextChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
