/*
 * Stores the arguments of AccountScreensKt.UserRelationButtons and repeats that call on invoke. It
 * holds two different ColorScheme types, one from app.color2 in colorScheme and one from app.ui2
 * in shape, and passes them in that order. Only changed is transformed: bit 0 is set and the
 * result goes through ComposerKt.updateChangedFlags. The composer's own changed value is cast to
 * Integer and otherwise ignored.
 */
package app.ui3;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.func.Function3;
import app.func.Function2;
import app.func.FlowCollectorFunction;
import app.typo.TypographyHolder;
import app.ui.measure.PaddingValues;
import app.value.Unit;

public final class ForwardingLambdaF implements Function2 {
    public final Long token;
    public final long duration;
    public final Function3 onEvent;
    public final boolean enabled;
    public final boolean visible;
    public final app.color2.ColorScheme colorScheme;
    public final app.ui2.ColorScheme shape;
    public final TypographyHolder typography;
    public final PaddingValues tint;
    public final FlowCollectorFunction modifier;
    public final int changed;

    public ForwardingLambdaF(Long token, long duration, Function3 onEvent, boolean enabled,
                             boolean visible, app.color2.ColorScheme colorScheme,
                             app.ui2.ColorScheme shape, TypographyHolder typography,
                             PaddingValues tint, FlowCollectorFunction modifier, int changed) {
        this.token = token;
        this.duration = duration;
        this.onEvent = onEvent;
        this.enabled = enabled;
        this.visible = visible;
        this.colorScheme = colorScheme;
        this.shape = shape;
        this.typography = typography;
        this.tint = tint;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object comp, Object rawChanged) {
        Composer composer = (Composer) comp;
        ((Integer) rawChanged).intValue();

        // Example: changed 4 becomes 5 before updateChangedFlags. All other fields, including both
        // booleans, are forwarded exactly as stored.
        int newFlags = ComposerKt.updateChangedFlags(this.changed | 1);
        AccountScreensKt.UserRelationButtons(this.token, this.duration, this.onEvent, this.enabled,
                this.visible, this.colorScheme, this.shape, this.typography, this.tint,
                this.modifier, composer, newFlags);
        return Unit.INSTANCE;
    }
}
