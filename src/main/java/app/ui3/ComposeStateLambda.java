/*
 * Captures every argument of ProfileComposables.PagerScreen plus three int words, so the call can
 * be replayed later as a two-argument function of a composer and an Integer. Each invoke forwards
 * the stored values unchanged except the flags: flags gets its lowest bit set and then passes
 * through q_2.M, flagsTwo passes through q_2.M as is, and flagsThree goes in untouched. The
 * Integer argument's value is never used.
 */
package app.ui3;

import Q0.k;
import Q0.q_2;
import a1.d_2;
import app.config.MainViewModel;
import h1.r_2;
import kb.Unit;
import m0.E_2;
import java.util.List;
import zb.Function0;
import zb.Function2;
import zb.Function3;

public final class ComposeStateLambda implements Function2 {

    public final E_2 theme;
    public final List items;
    public final d_2 header;
    public final d_2 footer;
    public final d_2 leading;
    public final r_2 shape;
    public final Function3 onClick;
    public final d_2 trailing;
    public final Function3 onLongClick;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final d_2 background;
    public final int flags;
    public final int flagsTwo;

    public final int flagsThree;
    public final MainViewModel state;

    /**
     * i, i1 and i2 become flags, flagsTwo and flagsThree in that order, and every stored value is
     * forwarded in the order PagerScreen is called with in invoke.
     */
    public ComposeStateLambda(MainViewModel mainViewModel, E_2 theme, List list, d_2 header, d_2 footer, d_2 leading, r_2 shape, Function3 onClick, d_2 trailing, Function3 onLongClick, boolean enabled, Function0 onDismiss, d_2 background, int i, int i1, int i2) {
        this.state = mainViewModel;
        this.theme = theme;
        this.items = list;
        this.header = header;
        this.footer = footer;
        this.leading = leading;
        this.shape = shape;
        this.onClick = onClick;
        this.trailing = trailing;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.background = background;
        this.flags = i;
        this.flagsTwo = i1;
        this.flagsThree = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a k, or the cast throws; the second must be a non-null
        // Integer, since the getClass call below dereferences it.
        final k composer = (k) obj;
        ((Integer) obj2).getClass();
        // Example: flags 0x10 becomes 0x11 before q_2.M, while flagsTwo 0x10 is passed to q_2.M
        // unchanged.
        final int updateChangedFlags = q_2.M(this.flags | 0x1);
        final int updateChangedFlagsTwo = q_2.M(this.flagsTwo);
        ProfileComposables.PagerScreen(this.state, this.theme, this.items, this.header, this.footer, this.leading, this.shape, this.onClick, this.trailing, this.onLongClick, this.enabled, this.onDismiss, this.background, composer, updateChangedFlags, updateChangedFlagsTwo, this.flagsThree);
        // Returns Unit.INSTANCE on every call.
        return Unit.INSTANCE;
    }
}
