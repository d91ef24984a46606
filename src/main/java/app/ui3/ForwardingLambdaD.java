/*
 * Replays a call to AccountScreensKt.UnblockUserButton with the stored value, offset and action.
 * opId selects one of two branches. Both branches make the same call with the same arguments, so
 * its value does not change the result. In each branch the stored changed value gets bit 0 set and
 * passes through updateChangedFlags.
 */
package app.ui3;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.func.Function3;
import app.value.Unit;
import app.func.Function2;

public final class ForwardingLambdaD implements Function2 {
    public final int opId;
    public final Long value;
    public final long offset;
    public final Function3 action;
    public final int changed;

    public ForwardingLambdaD(Long value, long offset, Function3 action, int changed, int opId) {
        this.opId = opId;
        this.value = value;
        this.offset = offset;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object comp, Object rawChanged) {
        // In either branch, changed 2 gives a mask of 3, so the call receives
        // updateChangedFlags(3). rawChanged is cast to Integer and otherwise ignored.
        if (this.opId != 0) {
            Long f = this.value;
            int mask = this.changed | 1;
            Composer composer = (Composer) comp;
            ((Integer) rawChanged).intValue();

            int flags = ComposerKt.updateChangedFlags(mask);
            AccountScreensKt.UnblockUserButton(f, this.offset, this.action, composer, flags);
            return Unit.INSTANCE;
        }
        Long v = this.value;
        int m = this.changed | 1;
        Composer c = (Composer) comp;
        ((Integer) rawChanged).intValue();

        int newFlags = ComposerKt.updateChangedFlags(m);
        AccountScreensKt.UnblockUserButton(v, this.offset, this.action, c, newFlags);
        return Unit.INSTANCE;
    }
}
