/*
 * Stores the arguments of AccountScreensKt.FollowActionRow, which takes three changed-flag words,
 * and replays the call on invoke. The three words are handled differently. changed has bit 0 set
 * before ComposerKt.updateChangedFlags, changedB goes through updateChangedFlags unaltered, and
 * changedC is passed exactly as stored. The composer's incoming value is only cast to Integer.
 */
package app.ui3;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.func.Function3;
import app.func.Function2;
import app.func.FlowCollectorFunction;
import app.ui.layout.Modifier2;
import app.ui.measure.PaddingValues;
import app.ui2.ThemeConfig;
import app.value.Unit;

public final class ForwardingLambdaG implements Function2 {
    public final Long token;
    public final long duration;
    public final Function3 onEvent;
    public final boolean enabled;
    public final Modifier2 style;
    public final boolean visible;
    public final app.color2.ColorScheme colorScheme;
    public final app.ui2.ColorScheme shape;
    public final ThemeConfig typography;
    public final PaddingValues tint;
    public final FlowCollectorFunction modifier;
    public final int changed;
    public final int changedB;
    public final int changedC;

    public ForwardingLambdaG(Long token, long duration, Function3 onEvent, boolean enabled,
                             Modifier2 style, boolean visible, app.color2.ColorScheme colorScheme,
                             app.ui2.ColorScheme shape, ThemeConfig typography, PaddingValues tint,
                             FlowCollectorFunction modifier, int changed,
                             int changedB, int changedC) {
        this.token = token;
        this.duration = duration;
        this.onEvent = onEvent;
        this.enabled = enabled;
        this.style = style;
        this.visible = visible;
        this.colorScheme = colorScheme;
        this.shape = shape;
        this.typography = typography;
        this.tint = tint;
        this.modifier = modifier;
        this.changed = changed;
        this.changedB = changedB;
        this.changedC = changedC;
    }

    @Override
    public final Object invoke(Object comp, Object rawChanged) {
        Composer composer = (Composer) comp;
        ((Integer) rawChanged).intValue();

        // Only the first word gets bit 0. For example, changed 2 and changedB 2 yield
        // updateChangedFlags(3) and updateChangedFlags(2).
        int newChanged = ComposerKt.updateChangedFlags(this.changed | 1);
        int newChangedB = ComposerKt.updateChangedFlags(this.changedB);
        // The last three arguments are all plain ints, so swapping their order compiles but sends
        // the wrong flags. colorScheme and shape are ColorScheme types from two different packages
        // and go in that order.
        AccountScreensKt.FollowActionRow(this.token, this.duration, this.onEvent, this.enabled,
                this.style, this.visible, this.colorScheme, this.shape, this.typography,
                this.tint, this.modifier, composer, newChanged, newChangedB, this.changedC);
        return Unit.INSTANCE;
    }
}
