/*
 * One Function2 class serving two composables, chosen by the constructor that ran. The String
 * constructor sets $arity 0, and invoke calls AccountScreensKt.LabeledToggleButton. The X1_2
 * constructor sets $arity 1, and invoke calls ActionButtons.CloseButton. label and value are
 * stored as Object and cast back in invoke according to the mode, so these fields hold different
 * types in each mode.
 */
package app.ui3;

import M0.X1_2;
import Q0.k;
import Q0.q_2;
import app.ui.actions.ActionButtons;
import h1.r_2;
import kb.Unit;
import p1.u_2;
import zb.Function0;
import zb.Function2;

public final class DualModeLambda implements Function2 {

    public final r_2 colors;
    public final boolean enabled;
    public final Function0 onAction;
    public final Object label;
    public final Object value;

    /**
     * Branch selector for invoke; only 0 and 1 are ever assigned, and any value other than 0 takes
     * the CloseButton branch.
     */
    public final int $arity;

    public final int flags;
    public final int flagsTwo;

    /**
     * CloseButton mode: invoke casts label back to X1_2 and value to u_2.
     */
    public DualModeLambda(r_2 colors, boolean enabled, X1_2 label, u_2 value, Function0 onAction, int flags, int flagsTwo) {
        this.$arity = 1;
        this.colors = colors;
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.onAction = onAction;
        this.flags = flags;
        this.flagsTwo = flagsTwo;
    }

    @Override
    public final Object invoke(final Object a1, final Object a2) {
        switch (this.$arity) {
            case 0: {
                final String label = (String) this.label;
                final r_2 value = (r_2) this.value;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                // The lowest bit of flags is set before q_2.M, while flagsTwo is passed through
                // unchanged; for example, flags 4 becomes 5.
                final int updateChangedFlags = q_2.M(flags | 0x1);
                // The argument order differs from CloseButton: label first, then enabled,
                // onAction, colors and value.
                AccountScreensKt.LabeledToggleButton(label, this.enabled, onAction, colors, value, composer, updateChangedFlags, flagsTwo);
                break;
            }
            default: {
                final X1_2 label = (X1_2) this.label;
                final u_2 value = (u_2) this.value;
                final k composer = (k) a1;
                ((Integer) a2).getClass();
                final int updateChangedFlags = q_2.M(flags | 0x1);
                ActionButtons.CloseButton(colors, enabled, label, value, onAction, composer, updateChangedFlags, flagsTwo);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Toggle mode: colors and value both receive r_2 arguments, and invoke casts value back to
     * r_2.
     */
    public DualModeLambda(String str, boolean z, Function0 function0, r_2 modifier, r_2 modifier2, int i, int i2) {
        this.$arity = 0;
        this.label = str;
        this.enabled = z;
        this.onAction = function0;
        this.colors = modifier;
        this.value = modifier2;
        this.flags = i;
        this.flagsTwo = i2;
    }
}
