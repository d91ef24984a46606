/*
 * Stores the arguments of AccountScreensKt.IntroInputField and replays that call when invoked with
 * a composer. The incoming changed value is only cast to Integer. The stored changed value gets
 * bit 0 set before ComposerKt.updateChangedFlags. flags is passed through unchanged as the last
 * argument.
 */
package app.ui3;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.func.Function1;
import app.func.Function2;
import app.ui.layout.Modifier2;
import app.value.Unit;

public final class ForwardingLambdaC implements Function2 {
    public final String label;
    public final Function1 first;
    public final Function1 second;
    public final int width;
    public final int height;
    public final Modifier2 shape;
    public final int changed;
    public final int flags;

    public ForwardingLambdaC(String label, Function1 first, Function1 second, int width, int height, Modifier2 shape, int changed, int flags) {
        this.label = label;
        this.first = first;
        this.second = second;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object comp, Object rawChanged) {
        Composer composer = (Composer) comp;
        ((Integer) rawChanged).intValue();

        // Example: changed 8 becomes updateChangedFlags(9). flags, say 2, reaches IntroInputField
        // as 2 without passing through updateChangedFlags.
        int newFlags = ComposerKt.updateChangedFlags(this.changed | 1);
        AccountScreensKt.IntroInputField(this.label, this.first, this.second, this.width, this.height, this.shape, composer, newFlags, this.flags);
        return Unit.INSTANCE;
    }
}
