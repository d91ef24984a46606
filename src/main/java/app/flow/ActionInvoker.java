/*
 * Bundles a full set of content-rendering arguments into a two-argument function so the call can
 * run later with a composer. The constructor stores every value unchanged. invoke takes the
 * Composer as its first argument and forwards everything to ContentRenderer.render, returning
 * Unit.
 */
package app.flow;

import app.crop.Composer;
import app.crop.ComposerKt;
import app.ui2.FetchByKeyContinuation;
import app.ui2.LayoutSpec;
import f0.Scope;
import h0.PaddingValues;
import kb.Unit;
import zb.Function2;
import zb.Function3;

public final class ActionInvoker implements Function2 {
    public final Point2 state;
    public final CharSequence title;
    public final Function2 callback;
    public final LayoutSpec layout;
    public final Function3 validator;
    public final Function2 onStart;
    public final Function2 onEnd;
    public final Function2 onCancel;
    public final Function2 onError;
    public final boolean enabled;
    public final boolean visible;
    public final boolean focusable;
    public final Scope scope;
    public final PaddingValues style;
    public final FetchByKeyContinuation bounds;
    public final Function2 onChange;
    public final int mode;
    public final int maxLines;

    /**
     * Values are kept in the order render takes them. Reordering either side would silently swap
     * same-typed values such as enabled, visible and focusable.
     */
    public ActionInvoker(Point2 state, CharSequence title, Function2 callback, LayoutSpec layout, Function3 validator, Function2 onStart, Function2 onEnd, Function2 onCancel, Function2 onError, boolean enabled, boolean visible, boolean focusable, Scope scope, PaddingValues style, FetchByKeyContinuation bounds, Function2 onChange, int mode, int maxLines) {
        this.state = state;
        this.title = title;
        this.callback = callback;
        this.layout = layout;
        this.validator = validator;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.onError = onError;
        this.enabled = enabled;
        this.visible = visible;
        this.focusable = focusable;
        this.scope = scope;
        this.style = style;
        this.bounds = bounds;
        this.onChange = onChange;
        this.mode = mode;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. Otherwise the cast or unboxing throws
        // ClassCastException or NullPointerException, even though its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of mode is forced on before conversion, so a mode of 4 is passed as
        // changedFlags(5). maxLines is converted as is.
        ContentRenderer.render(this.state, this.title, this.callback, this.layout, this.validator, this.onStart, this.onEnd, this.onCancel, this.onError, this.enabled, this.visible, this.focusable, this.scope, this.style, this.bounds, this.onChange, composer, ComposerKt.changedFlags(this.mode | 1), ComposerKt.changedFlags(this.maxLines));
        return Unit.INSTANCE;
    }
}
