/*
 * Returns, as a Boolean, whether the last entry taken from the list state's layout info has
 * reached a threshold below layoutInfo.p. Variant 0 uses a margin of 5 and -1 when there is no
 * last entry; variants 1 and above use a margin of 9 and 0. Whenever p is 0 or less the answer is
 * FALSE.
 */
package app.ui5;

import java.util.List;

public final class ScrollNearEndPredicate implements zb.a_2 {
    public final int variant;
    public final k0.t_2 listState;

    public ScrollNearEndPredicate(k0.t_2 state, int i) {
        this.variant = i;
        this.listState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    k0.k layoutInfo = this.listState.g();
                    int i = layoutInfo.p;
                    k0.l_2 lastVisible = (k0.l_2) lb.l_2.u0((List) layoutInfo.m);
                    int i2 = lastVisible != null ? lastVisible.a : -1;
                    // Example: with p 20, a last index of 15 gives 15 >= 15, true, while 14 gives
                    // false. With no last entry and p 3, -1 >= -2 is true.
                    if (i > 0) {
                        i -= 5;
                        return Boolean.valueOf(i2 >= i);
                    }
                    return Boolean.FALSE;
                }
            case 1:
                {
                    k0.l_2 lastVisible2 = (k0.l_2) lb.l_2.u0((List) this.listState.g().m);
                    int i3 = lastVisible2 != null ? lastVisible2.a : 0;
                    int i4 = this.listState.g().p;
                    // Example: with p 20, index 11 or more is needed. With no last entry, 0 >= p -
                    // 9 holds for any p from 1 to 9.
                    if (i4 > 0) {
                        i4 -= 9;
                        return Boolean.valueOf(i3 >= i4);
                    }
                    return Boolean.FALSE;
                }
            default:
                {
                    k0.l_2 lastVisible3 = (k0.l_2) lb.l_2.u0((List) this.listState.g().m);
                    int i5 = lastVisible3 != null ? lastVisible3.a : 0;
                    int i6 = this.listState.g().p;
                    if (i6 > 0) {
                        i6 -= 9;
                        return Boolean.valueOf(i5 >= i6);
                    }
                    return Boolean.FALSE;
                }
        }
    }
}
