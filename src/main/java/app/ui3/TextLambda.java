/*
 * Renders a pair of strings with ProfileComposables.LabelValueRow when $arity is 0, or with
 * OpsDashboard.LabelPair for any other value. In both cases flags gets its lowest bit set before
 * q_2.M, and the Integer argument's value is not used.
 */
package app.ui3;

import Q0.k;
import Q0.q_2;
import app.dashboard.OpsDashboard;
import kb.Unit;
import zb.Function2;

public final class TextLambda implements Function2 {

    public final String text;
    public final String contentDescription;

    public final int $arity;

    public final int flags;

    /**
     * flags and the mode come before the strings in the parameter order, and $reified fixes the
     * mode.
     */
    public TextLambda(final int flags, final int $reified, String text, String contentDescription) {
        this.$arity = $reified;
        this.text = text;
        this.contentDescription = contentDescription;

        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object a1, final Object a2) {
        final int mode = this.$arity;
        final k composer = (k) a1;
        ((Integer) a2).getClass();
        switch (mode) {
            case 0: {
                // Example: flags 0 becomes 1, and flags 3 stays 3.
                final int updateChangedFlags = q_2.M(flags | 0x1);
                ProfileComposables.LabelValueRow(text, contentDescription, composer, updateChangedFlags);
                break;
            }
            default: {
                final int updateChangedFlags = q_2.M(flags | 0x1);
                OpsDashboard.LabelPair(text, contentDescription, composer, updateChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
