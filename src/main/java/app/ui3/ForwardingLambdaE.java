/*
 * Captures the ten arguments of AccountScreensKt.StatusBanner and reissues the call each time it
 * is invoked with a composer, returning Unit.INSTANCE. The rawChanged argument is only cast to
 * Integer, so a non-Integer throws ClassCastException. The stored changed value has bit 0 set
 * before ComposerKt.updateChangedFlags; for example, 0 becomes 1.
 */
package app.ui3;

import app.color.ColorSet;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.func.Function0;
import app.func.FlowCollectorFunction;
import app.func.Function2;
import app.value.Unit;

public final class ForwardingLambdaE implements Function2 {
    public final int count;
    public final int size;
    public final MaintainRoute textStyle;
    public final ColorSet colors;
    public final float minWidth;
    public final float maxWidth;
    public final float elevation;
    public final Function0 onAction;
    public final FlowCollectorFunction modifier;
    public final int changed;

    public ForwardingLambdaE(int count, int size, MaintainRoute textStyle, ColorSet colors,
                             float minWidth, float maxWidth, float elevation,
                             Function0 onAction, FlowCollectorFunction modifier, int changed) {
        this.count = count;
        this.size = size;
        this.textStyle = textStyle;
        this.colors = colors;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.elevation = elevation;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object comp, Object rawChanged) {
        Composer composer = (Composer) comp;
        ((Integer) rawChanged).intValue();

        // Fields are forwarded in the order they were stored. The constructor's parameter order
        // must therefore follow StatusBanner's, or the three floats would silently land in the
        // wrong parameters.
        int newFlags = ComposerKt.updateChangedFlags(this.changed | 1);
        AccountScreensKt.StatusBanner(this.count, this.size, this.textStyle, this.colors,
                this.minWidth, this.maxWidth, this.elevation, this.onAction, this.modifier,
                composer, newFlags);
        return Unit.INSTANCE;
    }
}
