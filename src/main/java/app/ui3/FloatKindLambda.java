/*
 * Wraps one float for three composables picked by $arity: 0 calls HorizontalSpacer, 1 calls
 * VerticalSpacer, and any other value calls DetailScreens.AspectRatioBox. The Integer argument is
 * dereferenced, but its value is not used.
 */
package app.ui3;

import Q0.k;
import Q0.q_2;
import app.profile.screen.DetailScreens;
import kb.Unit;
import zb.Function2;

public final class FloatKindLambda implements Function2 {
    public final int $arity;

    public final float IntOffset;

    /**
     * The middle int i is not stored; i2 alone selects the branch.
     */
    public FloatKindLambda(float f, int i, int i2) {
        this.$arity = i2;
        this.IntOffset = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int mode = this.$arity;
        final k composer = (k) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                // Every branch passes the constant 7 through q_2.M instead of any stored flag
                // word.
                int updateChangedFlags = q_2.M(7);
                AccountScreensKt.HorizontalSpacer(this.IntOffset, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = q_2.M(7);
                AccountScreensKt.VerticalSpacer(this.IntOffset, composer, updateChangedFlags2);
                break;

            default:
                int updateChangedFlags3 = q_2.M(7);
                DetailScreens.AspectRatioBox(this.IntOffset, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
