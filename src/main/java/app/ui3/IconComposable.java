/*
 * When impl.V allows it, builds a modifier from h1.o_2.a and a size lambda, then passes it with
 * painter and description to d2.b; otherwise it calls impl.Y. The size lambda is a
 * LayoutModifierLambda holding size. It is stored through impl.o0 and rebuilt only when impl.e
 * reports the size changed or the stored slot still equals Q0.j_2.a.
 */
package app.ui3;

import M0.d2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import p1.F_2;
import w1.f_2;

public final class IconComposable implements Function2 {
    public final f_2 painter;
    public final String description;
    public final float size;

    public IconComposable(f_2 painter, String description, float size) {
        this.painter = painter;
        this.description = description;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        int changedFlags = (Integer) changedArg;
        // needsCompose is false only when the low two bits of changedFlags equal 2.
        boolean needsCompose = (changedFlags & 3) != 2;
        int defaultsBit = changedFlags & 1;
        Q0.H_2 impl = (Q0.H_2) composer;
        if (impl.V(defaultsBit, needsCompose)) {
            float iconSize = this.size;
            boolean sizeChanged = impl.e(iconSize);
            Object cached = impl.S();
            if (sizeChanged || cached == Q0.j_2.a) {
                cached = new LayoutModifierLambda(1, iconSize);
                impl.o0(cached);
            }
            Function1 sizeLambda = (Function1) cached;
            h1.r_2 modifier = F_2.s(h1.o_2.a, sizeLambda);
            d2.b(this.painter, this.description, modifier, 0L, composer, 0, 8);
        } else {
            impl.Y();
        }
        return Unit.INSTANCE;
    }
}
