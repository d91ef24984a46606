/*
 * Routes a composable callback to one of three screens by variant. Each screen gets the stored
 * long value, the stored argument, the composer and changed flags derived from changedFlags.
 * Variant 0 goes to DetailScreens.playerTimeLabel, variant 1 to
 * UserSpaceComposables.showUserSpaceScreen, and any other variant to TimedContent.timedContent.
 */
package app.profile.screen;

import app.state2.UserSpaceComposables;

import kb.z_2;

import widgets.TimedContent;

public final class SwitchLambda2 implements zb.e_2 {
    public final int variant;
    public final long value;
    /**
     * Holds a modifier for variants 0 and 1 and an a1.d_2 content for the rest; a mismatched type
     * fails the cast in invoke with ClassCastException.
     */
    public final Object argument;
    public final int changedFlags;

    public SwitchLambda2(long value, Object argument, int changedFlags, int variant) {
        this.variant = variant;
        this.value = value;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                h1.r_2 modifier = (h1.r_2) this.argument;
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the stored flags before M, so 4 becomes 5 and 5 stays 5.
                int i = Q0.q_2.M(this.changedFlags | 1);
                DetailScreens.playerTimeLabel(this.value, modifier, composer, i);
                return z_2.a;
            case 1:
                h1.r_2 modifier2 = (h1.r_2) this.argument;
                Q0.k composer2 = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int changedFlags = Q0.q_2.M(this.changedFlags | 1);
                UserSpaceComposables.showUserSpaceScreen(this.value, modifier2, composer2, changedFlags);
                return z_2.a;
            default:
                a1.d_2 content = (a1.d_2) this.argument;
                Q0.k composer3 = (Q0.k) obj;
                ((Integer) obj2).getClass();
                int i2 = Q0.q_2.M(this.changedFlags | 1);
                TimedContent.timedContent(this.value, content, composer3, i2);
                return z_2.a;
        }
    }
}
