/*
 * Shows ProfileComposables.ProgressIndicator when $arity is 0 and ErrorMessageView for any other
 * value, each for one MainViewModel. Both branches pass the constant 1 through q_2.M, and the
 * Integer argument's value is not used.
 */
package app.ui3;

import Q0.k;
import Q0.q_2;
import app.config.MainViewModel;
import kb.Unit;
import zb.Function2;

public final class ScreenLambda implements Function2 {
    public final int $arity;

    public final MainViewModel state;

    /**
     * i is not stored; i2 alone picks the view.
     */
    public ScreenLambda(MainViewModel mainViewModel, int i, int i2) {
        this.$arity = i2;
        this.state = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int mode = this.$arity;
        final k composer = (k) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags;
        switch (mode) {
            case 0:
                updateChangedFlags = q_2.M(1);
                ProfileComposables.ProgressIndicator(this.state, composer, updateChangedFlags);
                break;

            default:
                updateChangedFlags = q_2.M(1);
                ProfileComposables.ErrorMessageView(this.state, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
