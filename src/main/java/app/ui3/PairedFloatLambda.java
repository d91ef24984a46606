/*
 * Replays AccountScreensKt.SpacerSize with two stored floats, using the stored int as the flag
 * word.
 */
package app.ui3;

import Q0.k;
import Q0.q_2;
import kb.Unit;
import zb.Function2;

public final class PairedFloatLambda implements Function2 {

    /**
     * The first float passed to SpacerSize.
     */
    public final float flags;

    public final float flagsTwo;

    public final int flagsThree;

    public PairedFloatLambda(float flags, float flagsTwo, int i) {
        this.flags = flags;
        this.flagsTwo = flagsTwo;
        this.flagsThree = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k composer = (k) obj;
        ((Integer) obj2).intValue();
        // Example: flagsThree 4 becomes 5 before q_2.M.
        int updateChangedFlags = q_2.M(this.flagsThree | 0x1);
        AccountScreensKt.SpacerSize(this.flags, this.flagsTwo, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
