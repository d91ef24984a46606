/*
 * When impl.V allows it, calls E6.c with the stored arguments, a line limit, a combined click
 * handler and a density value; otherwise it calls impl.Y. The handler is a ChainedCallback over
 * onClick and onLongClick. It is stored through impl.o0 and rebuilt when impl.h reports either
 * lambda changed, or when the stored slot still equals Q0.j_2.a.
 */
package app.ui3;

import M0.E6;
import M0.b7_2;
import M0.c7_2;
import app.publish.ChainedCallback;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposable implements Function2 {
    public final U1.g shape;
    public final h1.r_2 style;
    public final long fromDp;
    public final long toDp;
    public final Y1.l_2 font;
    public final long background;
    public final long foreground;
    public final int maxLines;
    public final boolean enabled;
    public final boolean checked;
    public final Map tags;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final U1.Y_2 density;

    public ToggleComposable(U1.g shape, h1.r_2 style, long fromDp, long toDp, Y1.l_2 font, long background, long foreground, int maxLines, boolean enabled, boolean checked, Map tags, Function1 onClick, Function1 onLongClick, U1.Y_2 density) {
        this.shape = shape;
        this.style = style;
        this.fromDp = fromDp;
        this.toDp = toDp;
        this.font = font;
        this.background = background;
        this.foreground = foreground;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.checked = checked;
        this.tags = tags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.density = density;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        int changedFlags = (Integer) changedArg;
        boolean needsCompose = (changedFlags & 3) != 2;
        int defaultsBit = changedFlags & 1;
        Q0.H_2 impl = (Q0.H_2) composer;
        if (impl.V(defaultsBit, needsCompose)) {
            // A checked toggle limits the value to 3; unchecked leaves it at Integer.MAX_VALUE.
            int maxLinesLimit = this.checked ? 3 : Integer.MAX_VALUE;
            Function1 onClickLambda = this.onClick;
            boolean clickChanged = impl.h(onClickLambda);
            Function1 onLongClickLambda = this.onLongClick;
            // The non-short-circuit | makes impl.h run for both lambdas on every pass, even when
            // the first already reported a change.
            boolean changed = clickChanged | impl.h(onLongClickLambda);
            Object cached = impl.S();
            if (changed || cached == Q0.j_2.a) {
                cached = new ChainedCallback(onClickLambda, onLongClickLambda, 9);
                impl.o0(cached);
            }
            Function1 handler = (Function1) cached;
            // Reads field g of the b7_2 returned by impl.a(c7_2.a) and passes it to density.e;
            // that result is what E6.c receives as density.
            U1.Y_2 settings = ((b7_2) impl.a(c7_2.a)).g;
            U1.Y_2 resolvedDensity = density.e(settings);
            E6.c(shape, style, fromDp, toDp, font, background, null, foreground, maxLines, enabled, maxLinesLimit, 0, tags, handler, resolvedDensity, impl, 0, 0, 32768);
        }
        else {
            impl.Y();
        }
        return Unit.INSTANCE;
    }
}
