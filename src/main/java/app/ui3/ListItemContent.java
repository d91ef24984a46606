/*
 * Replays a call to AccountScreensKt.ImagePagerDialog with a stored list, index, callbacks,
 * styling and three float dimensions. mode selects case 0 or default, but both make the same call
 * with the same arguments. In each case the composer's value is unboxed from Integer and left
 * unused. changedA gets bit 0 set and goes through ComposerKt.updateChangedFlags, while changedB
 * is passed exactly as stored.
 */
package app.ui3;

import app.color.ColorSet;
import app.crop.Composer;
import app.crop.ComposerKt;
import app.func.Function0;
import app.func.Function1;
import app.func.Function2;
import app.func.FlowCollectorFunction;
import app.ui.layout.Modifier2;
import app.value.Unit;

import java.util.ArrayList;

public final class ListItemContent implements Function2 {
    public final int mode;
    public final ArrayList items;
    public final int index;
    public final Function0 header;
    public final Modifier2 style;
    public final ColorSet state;
    public final float width;
    public final float height;
    public final float elevation;
    public final Function1 trailing;
    public final FlowCollectorFunction modifier;
    public final int changedA;
    public final int changedB;

    /**
     * mode is the last parameter but is assigned first. items, index and the rest are forwarded in
     * constructor order.
     */
    public ListItemContent(ArrayList items, int index, Function0 header, Modifier2 style, ColorSet state, float width, float height, float elevation, Function1 trailing, FlowCollectorFunction modifier, int changedA, int changedB, int mode) {
        this.mode = mode;
        this.items = items;
        this.index = index;
        this.header = header;
        this.style = style;
        this.state = state;
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.trailing = trailing;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object comp, Object raw) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) comp;
                // Unboxing raw throws NullPointerException when it is null and ClassCastException
                // when it is not an Integer. Its value is never used.
                int v = (Integer) raw;
                // Example: changedA 0 becomes updateChangedFlags(1), while changedB 6 is forwarded
                // as 6.
                int mixed = ComposerKt.updateChangedFlags(this.changedA | 1);
                AccountScreensKt.ImagePagerDialog(items, index, header, style, state, width, height, elevation, trailing, modifier, composer, mixed, this.changedB);
                return Unit.INSTANCE;
            default:
                // composer and mixed were declared under case 0. Java scopes them to the whole
                // switch block, so they are reassigned here rather than redeclared.
                composer = (Composer) comp;
                int v2 = (Integer) raw;
                mixed = ComposerKt.updateChangedFlags(this.changedA | 1);
                AccountScreensKt.ImagePagerDialog(items, index, header, style, state, width, height, elevation, trailing, modifier, composer, mixed, this.changedB);
                return Unit.INSTANCE;
        }
    }
}
