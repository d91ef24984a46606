/*
 * Forwards the stored view model, style, the four Function2 slots, the two long values, theme and
 * shape to UiComponentsKt.ViewModelContent, together with the composer it receives. It then
 * returns Unit. Only changed is altered before the call: bit 0 is set and the result goes through
 * Q0.q_2.M. changedMask is forwarded as stored.
 */
package app.ui3;

import app.config.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final MainViewModel viewModel;
    public final h1.r_2 style;
    public final Function2 header;
    public final Function2 body;
    public final Function2 footer;
    public final Function2 overlay;
    public final long x;
    public final long y;
    public final h0.R0_2 theme;
    public final a1.d_2 shape;
    public final int changed;
    public final int changedMask;

    public ContentComposable(MainViewModel viewModel, h1.r_2 style, Function2 header, Function2 body, Function2 footer, Function2 overlay, long x, long y, h0.R0_2 theme, a1.d_2 shape, int changed, int changedMask) {
        this.viewModel = viewModel;
        this.style = style;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.overlay = overlay;
        this.x = x;
        this.y = y;
        this.theme = theme;
        this.shape = shape;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        ((Integer) changedArg).getClass();
        // The stored changed value, not changedArg, is what reaches the callee. For example, a
        // stored 6 arrives as Q0.q_2.M(7).
        int nextChanged = Q0.q_2.M(changed | 1);
        UiComponentsKt.ViewModelContent(viewModel, style, header, body, footer, overlay, x, y, theme, shape, composer, nextChanged, changedMask);
        return Unit.INSTANCE;
    }
}
