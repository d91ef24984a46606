/*
 * Context element that carries a ComposerImpl and also serves as a ColumnSource over it. Its key
 * is one static KEY shared by every instance, while fold, get, minusKey and plus pass this element
 * on to static helpers of d_2. isEnabled reads the composer's enabled flag, and getColumns returns
 * the composer's columns().
 */
package app.ui4;

import app.content.PlatformSupport;
import app.crop.ComposerImpl;
import app.ui6.ContextChain;
import app.ui6.ContextElement;
import app.ui6.ContextKey;

import kotlin.jvm.functions.Function2;

import java.util.List;

import state.ColumnSource;

public final class ViewModelContextElement implements ColumnSource, ContextElement {
    /**
     * Static, so every instance reports the same key object.
     */
    public static final PlatformSupport KEY = new PlatformSupport(13);
    public final ComposerImpl state;

    public ViewModelContextElement(ComposerImpl composerImpl) {
        this.state = composerImpl;
    }

    @Override // app.ui6.ContextElement
    public final Object fold(Object obj, Function2 function2) {
        return com.bumptech.glide.d_2.j(this, obj, function2);
    }

    @Override // app.ui6.ContextElement
    public final ContextElement get(ContextKey contextKey) {
        return com.bumptech.glide.d_2.l(this, contextKey);
    }

    @Override // app.ui6.ContextElement
    public final ContextKey getKey() {
        return KEY;
    }

    @Override // state.ColumnSource
    public final boolean isEnabled() {
        return this.state.enabled;
    }

    @Override // app.ui6.ContextElement
    public final ContextChain minusKey(ContextKey contextKey) {
        return com.bumptech.glide.d_2.s(this, contextKey);
    }

    @Override // app.ui6.ContextElement
    public final ContextChain plus(ContextChain contextChain) {
        return com.bumptech.glide.d_2.u(this, contextChain);
    }

    /**
     * The Integer argument is ignored; the columns come from the composer alone.
     */
    @Override // state.ColumnSource
    public final List getColumns(Integer num) {
        return this.state.columns();
    }
}
