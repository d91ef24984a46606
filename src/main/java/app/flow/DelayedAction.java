/*
 * Puts one of two deferred calls behind a single two-argument function. Kind 0 renders its action
 * once through ContentRenderer.renderOnce, and kind 1 runs TimeUtils.animate with an
 * AnimationSpec. Each constructor fixes the kind, and invoke switches on it.
 */
package app.flow;

import a1.AnimationSpec;
import app.crop.Composer;
import app.crop.ComposerKt;
import C4.TimeUtils;
import kb.Unit;
import zb.Function2;

public final class DelayedAction implements Function2 {
    public final int kind;
    public final long delayMillis;
    public final Function2 action;

    /**
     * The trailing int is never read.
     */
    public DelayedAction(long delayMillis, Function2 action, int unused) {
        this.kind = 0;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    public DelayedAction(long delayMillis, AnimationSpec animationSpec, int unused) {
        this.kind = 1;
        this.delayMillis = delayMillis;
        this.action = animationSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentRenderer.renderOnce(this.delayMillis, this.action, composer, ComposerKt.changedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, and the stored action is cast back to
            // AnimationSpec, which only the second constructor supplies.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TimeUtils.animate(this.delayMillis, (AnimationSpec) this.action, composer2, ComposerKt.changedFlags(433));
                return Unit.INSTANCE;
        }
    }
}
