/*
 * Stores the arguments of one of four composable calls and replays that call when invoked with a
 * Q0.k composer and an Integer. The three Object fields change meaning with kind, while flag,
 * changed and defaults pass straight through. Before each replay, changed has its lowest bit set
 * and goes through Q0.q_2.M. The result is always kb.z_2.a.
 */
package app.action;

import M0.X1_2;

import app.ui.actions.ActionButtons;

import app.home.tabs.HomeScreens;

import items.ItemData;

public final class ComposableRecomposeAdapter implements zb.e_2 {
    public final int kind;
    /**
     * modifier, alignment and extra are cast back in invoke to the types that kind expects, so
     * values stored under the wrong kind fail there with ClassCastException.
     */
    public final Object modifier;
    public final Object alignment;
    public final boolean flag;
    public final Object extra;
    public final int changed;
    public final int defaults;

    /**
     * This constructor fixes kind at 2, so invoke casts extra back to a1.d_2 and forwards it to
     * h0.b_2.a.
     */
    public ComposableRecomposeAdapter(h1.r_2 modifier, h1.e_2 alignment, boolean flag, a1.d_2 content, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.alignment = alignment;
        this.flag = flag;
        this.extra = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    // In kind 0, modifier holds the first Long, alignment holds the second and
                    // extra holds the Integer count, matching what the boolean-and-Longs
                    // constructor stores.
                    Long first = (Long) this.modifier;
                    Integer count = (Integer) this.extra;
                    Long second = (Long) this.alignment;
                    Q0.k composer = (Q0.k) obj;
                    ((Integer) obj2).getClass();
                    // changed | 1 forces bit 0 whatever the caller passed; for example 6 becomes 7
                    // and 7 stays 7.
                    int updatedFlags = Q0.q_2.M(this.changed | 1);
                    PublishRecord.RecordRow(flag, first, count, second, composer, updatedFlags, defaults);
                    break;
                }
            case 1:
                {
                    h1.r_2 modifier = (h1.r_2) this.modifier;
                    X1_2 colors = (X1_2) this.alignment;
                    zb.a_2 onClick = (zb.a_2) this.extra;
                    Q0.k composer = (Q0.k) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = Q0.q_2.M(this.changed | 1);
                    ActionButtons.ActionButton(modifier, flag, colors, onClick, composer, updatedFlags, defaults);
                    break;
                }
            case 2:
                {
                    h1.r_2 modifier = (h1.r_2) this.modifier;
                    h1.e_2 alignment = (h1.e_2) this.alignment;
                    a1.d_2 content = (a1.d_2) this.extra;
                    Q0.k composer = (Q0.k) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = Q0.q_2.M(this.changed | 1);
                    h0.b_2.a(modifier, alignment, flag, content, composer, updatedFlags, defaults);
                    break;
                }
            default:
                {
                    // The default branch covers kind 3 and above. Here modifier carries the
                    // ItemData and alignment carries the h1.r_2, which differs from kinds 1 and 2.
                    ItemData item = (ItemData) this.modifier;
                    h1.r_2 modifier = (h1.r_2) this.alignment;
                    zb.c_2 onClick = (zb.c_2) this.extra;
                    Q0.k composer = (Q0.k) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = Q0.q_2.M(this.changed | 1);
                    HomeScreens.ItemCard(item, flag, modifier, onClick, composer, updatedFlags, defaults);
                    break;
                }
        }
        return kb.z_2.a;
    }

    /**
     * kind is taken as a parameter here, and extra is typed kb.e_2. Whatever is passed must still
     * satisfy the zb.a_2 or zb.c_2 cast that invoke applies for that kind.
     */
    public ComposableRecomposeAdapter(Object modifier, boolean flag, Object alignment, kb.e_2 extra, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flag = flag;
        this.alignment = alignment;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind at 0. l becomes the first Long (stored in modifier), l2 the second (stored in
     * alignment), and num the count (stored in extra).
     */
    public ComposableRecomposeAdapter(boolean z, Long l, Integer num, Long l2, int i, int i2) {
        this.kind = 0;
        this.flag = z;
        this.modifier = l;
        this.extra = num;
        this.alignment = l2;
        this.changed = i;
        this.defaults = i2;
    }
}
