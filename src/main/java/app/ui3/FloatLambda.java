/*
 * Replays ProfileComposables.VerticalGap with one stored float and one stored long, ignoring the
 * Integer argument's value.
 */
package app.ui3;

import Q0.k;
import Q0.q_2;
import kb.Unit;
import zb.Function2;

public final class FloatLambda implements Function2 {

    public final long text;

    public final float text2;

    /**
     * The float goes to text2 and the long to text, and the int is discarded.
     */
    public FloatLambda(float text, int i, long j) {
        this.text2 = text;
        this.text = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k composer = (k) obj;
        ((Integer) obj2).getClass();
        // The constant 1 is used in place of any captured flag word.
        int updateChangedFlags = q_2.M(1);
        ProfileComposables.VerticalGap(this.text2, this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
