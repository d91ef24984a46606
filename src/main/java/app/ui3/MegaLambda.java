/*
 * Stores the full argument list of AccountScreensKt.ValidatedTextField and replays the call as a
 * two-argument function of a composer and an Integer. The stored arguments are two strings with a
 * callback each, state, enabled, styling objects, leading and trailing slots, and five int words.
 * flags and flagsTwo pass as ordinary arguments. flagsThree, with its lowest bit set, and
 * flagsFour each pass through q_2.M, and flagsFive is forwarded unchanged. The Integer argument is
 * dereferenced, but its value is not used.
 */
package app.ui3;

import M0.m6_2;
import Q0.k;
import Q0.q_2;
import U1.Y_2;
import Z1.F_2;
import h1.r_2;
import kb.Unit;
import p1.X_2;
import q0.e0_2;
import q0.f0_2;
import zb.Function1;
import zb.Function2;

public final class MegaLambda implements Function2 {

    public final String title;
    public final Function1 onTitleClick;
    public final String subtitle;
    public final Function1 onSubtitleClick;
    public final r_2 state;
    public final boolean enabled;
    public final Y_2 padding;
    public final Function2 leading;
    public final Function2 trailing;
    public final boolean expanded;
    public final F_2 shape;
    public final f0_2 colors;
    public final e0_2 typography;
    /**
     * Passed to ValidatedTextField directly, not through q_2.M.
     */
    public final int flags;
    public final int flagsTwo;
    public final X_2 alignment;
    public final m6_2 modifier;

    /**
     * The last three int values of the call; see invoke for how each one is treated.
     */
    public final int flagsThree;
    public final int flagsFour;
    public final int flagsFive;

    public MegaLambda(String title, Function1 onTitleClick, String subtitle, Function1 onSubtitleClick, r_2 state, boolean enabled, Y_2 padding, Function2 leading, Function2 tag, boolean expanded, F_2 shape, f0_2 colors, e0_2 typography, int flags, int flagsTwo, X_2 alignment, m6_2 modifier, int flagsThree, int flagsFour, int flagsFive) {
        this.title = title;
        this.onTitleClick = onTitleClick;
        this.subtitle = subtitle;
        this.onSubtitleClick = onSubtitleClick;
        this.state = state;
        this.enabled = enabled;
        this.padding = padding;
        this.leading = leading;
        // The parameter named tag is stored as trailing and is passed in the trailing slot.
        this.trailing = tag;
        this.expanded = expanded;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.flags = flags;
        this.flagsTwo = flagsTwo;
        this.alignment = alignment;
        this.modifier = modifier;
        this.flagsThree = flagsThree;
        this.flagsFour = flagsFour;
        this.flagsFive = flagsFive;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k composer = (k) obj;
        ((Integer) obj2).getClass();
        // Example: flagsThree 0 becomes 1 before q_2.M, while flagsFour goes through as is.
        int updateChangedFlags = q_2.M(this.flagsThree | 0x1);
        int updateChangedFlagsTwo = q_2.M(this.flagsFour);
        AccountScreensKt.ValidatedTextField(this.title, this.onTitleClick, this.subtitle, this.onSubtitleClick, this.state, this.enabled, this.padding, this.leading, this.trailing, this.expanded, this.shape, this.colors, this.typography, this.flags, this.flagsTwo, this.alignment, this.modifier, composer, updateChangedFlags, updateChangedFlagsTwo, this.flagsFive);
        return Unit.INSTANCE;
    }
}
