/*
 * Calls AccountScreensKt.TruncatableText with the nine captured values and the received composer,
 * then returns Unit. changedArg is only cast to Integer. The callee instead gets the stored
 * changed value with bit 0 set, passed through Q0.q_2.M, while changedMask goes through unchanged.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public final String label;
    public final h1.r_2 modifier;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final long duration;
    public final U1.Y_2 style;
    public final int changed;
    public final int changedMask;

    public ComposableCall(String label, h1.r_2 modifier, boolean enabled, boolean visible, int flags, long duration, U1.Y_2 style, int changed, int changedMask) {
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.duration = duration;
        this.style = style;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        ((Integer) changedArg).getClass();
        // Example: a stored changed of 8 reaches the callee as Q0.q_2.M(9).
        int nextChanged = Q0.q_2.M(changed | 1);
        AccountScreensKt.TruncatableText(label, modifier, this.enabled, visible, flags, duration, style, composer, nextChanged, changedMask);
        return Unit.INSTANCE;
    }
}
