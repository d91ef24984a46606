/*
 * Turns a scroll delta for the current page into a value by calling e on that page's item with the
 * delta negated and negating the answer.
 */
package app.ui5;

import java.util.ArrayList;

public final class ScrollOffsetProvider implements zb.c_2 {
    public final int kind;
    public final ArrayList items;
    public final m0.E_2 listState;

    public ScrollOffsetProvider(ArrayList arraylist,
            m0.b_2 mutablestate, int i) {
        this.kind = i;
        this.items = arraylist;
        this.listState = mutablestate;
    }


    @Override
    public final Object invoke(final Object obj) {
        final float obj1;
        switch (this.kind) {
            case 0:
                int page = ((Q0.h0_2) this.listState.d.c).g();
                // When o0 returns null, m0(items) is used instead. The default kind calls
                // ArrayList.get, which throws IndexOutOfBoundsException for an out-of-range index.
                k0.t_2 item = ((k0.t_2) lb.l_2.o0(page, this.items));
                if (item == null) {
                    item = (k0.t_2) lb.l_2.m0(this.items);
                }
                // A delta of 10 calls e with -10 and returns the negation of its result.
                return -item.h.e(-((Number) obj).floatValue());
            default:
                int pageIndex = ((Q0.h0_2) listState.d.c).g();
                obj1 = ((Number)obj).floatValue();
                return -((j0.x_2) items.get(pageIndex)).j.e(-obj1);
        }
    }
}
