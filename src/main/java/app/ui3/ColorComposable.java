/*
 * When impl.V allows it, passes text to E6.b with a color, a line limit and a click handler
 * derived from the flags; otherwise it calls impl.Y and E6.b is not called. The handler is an
 * ActionCallbackAdapter wrapping onClick. It is stored through impl.o0 and rebuilt only when
 * impl.h reports onClick changed or the stored slot still equals Q0.j_2.a.
 */
package app.ui3;

import M0.E6;
import M0.b7_2;
import M0.c7_2;
import app.notifications.ActionCallbackAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorComposable implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean active;
    public final boolean compact;
    public final Function1 onClick;

    public ColorComposable(String text, boolean enabled, boolean active, boolean compact, Function1 onClick) {
        this.text = text;
        this.enabled = enabled;
        this.active = active;
        this.compact = compact;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Q0.k composer = (Q0.k) composerArg;
        int changedFlags = (Integer) changedArg;
        // needsCompose is false only when the low two bits of changedFlags are exactly 2. The
        // values 0, 1 and 3 keep it true.
        boolean needsCompose = (changedFlags & 3) != 2;
        int defaultsBit = changedFlags & 1;
        Q0.H_2 impl = (Q0.H_2) composer;
        if (impl.V(defaultsBit, needsCompose)) {
            // Only the pair "not enabled and active" selects p1.u_2.f; the other three
            // combinations select p1.u_2.m.
            long color = !enabled && active ? p1.u_2.f : p1.u_2.m;
            int maxLinesLimit = compact ? 5 : Integer.MAX_VALUE;
            Function1 onClickLambda = this.onClick;
            boolean changed = impl.h(onClickLambda);
            Object cached = impl.S();
            if (changed || cached == Q0.j_2.a) {
                cached = new ActionCallbackAdapter(11, onClickLambda);
                impl.o0(cached);
            }
            Function1 handler = (Function1) cached;
            U1.Y_2 settings = ((b7_2) impl.a(c7_2.a)).k;
            E6.b(text, null, color, 0L, null, null, 0L, null, 0L, 2, false, maxLinesLimit, 0, handler, settings, impl, 0, 384, 45050);
        }
        else {
            impl.Y();
        }
        return Unit.INSTANCE;
    }
}
