/*
 * Draws the list item at a given index, with mode choosing what the items list holds and how each
 * element is shown. Mode 0 treats elements as ContentLocation and shows a clickable M0.u2_2.a row.
 * Mode 1 treats them as image URL strings and shows a coil AsyncImage with an ItemButton on top.
 * Any other mode treats them as FeedItem inside M0.W5_2.a. All three modes share the same
 * dirty-bit check and pass onClick into the click handler they build.
 */
package app.publish;

import app.entity.ContentLocation;
import entity.feed.FeedItem;
import app.notifications.MultiAction;
import app.ui.compose.ItemButton;
import coil3.compose.SingletonAsyncImageKt;
import java.util.List;

public final class ListItemContent implements zb.g {
    public final int mode;
    public final List items;
    public final zb.c_2 onClick;

    /**
     * items must hold the element type the chosen mode casts to. A mismatch throws
     * ClassCastException when that index is drawn, and an index outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    public ListItemContent(int mode, List items, zb.c_2 onClick) {
        this.mode = mode;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                j0.c_2 itemScope = (j0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                Q0.k composer = (Q0.k) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // dirty starts from changed. When mask 6 is clear, 4 or 2 is ORed in depending on
                // h(itemScope). When mask 48 is clear, 32 or 16 is ORed in depending on f(index).
                // Bits the caller already set in those masks are kept as given.
                if ((changed & 6) == 0) {
                    dirty = (((Q0.H_2) composer).h(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((Q0.H_2) composer).f(index) ? 32 : 16;
                }
                // shouldCompose is false only when dirty has bits 128, 16 and 2 set and bit 1
                // clear. For example, changed 128 with h and f both false gives dirty 130 | 16 =
                // 146, so shouldCompose is false. changed 0 gives dirty 18, so it is true.
                boolean shouldCompose = (dirty & 147) != 146;
                int forceFlag = dirty & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    ContentLocation contentLocation = (ContentLocation) this.items.get(index);
                    composerImpl.e0(1833958407);
                    zb.c_2 onClick = this.onClick;
                    // The | here does not short-circuit, so both h(onClick) and j(contentLocation)
                    // always run. A new MultiAction is built and handed to o0 only when either
                    // check is true or S() returns Q0.j_2.a. Otherwise the object returned by S()
                    // is used as the click action.
                    boolean invalid = composerImpl.h(onClick) | composerImpl.j(contentLocation);
                    Object rememberedValue = composerImpl.S();
                    if (invalid || rememberedValue == Q0.j_2.a) {
                        rememberedValue = new MultiAction(4, onClick, contentLocation);
                        composerImpl.o0(rememberedValue);
                    }
                    zb.a_2 clickAction = (zb.a_2) rememberedValue;
                    h1.r_2 clickableModifier = Z.z_2.m(h1.o_2.a, false, null, null, clickAction, 15);
                    M0.u2_2.a(a1.i_2.d(1402645382, new ContentLambda(0, contentLocation), composer), clickableModifier, null, PublishComposables.BadgeLambda, null, null, 0.0f, 0.0f, composer, 24582, 492);
                    composerImpl.q(false);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            case 1: {
                j0.c_2 itemScope = (j0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                Q0.k composer = (Q0.k) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Q0.H_2) composer).h(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((Q0.H_2) composer).f(index) ? 32 : 16;
                }
                boolean shouldCompose = (dirty & 147) != 146;
                int forceFlag = dirty & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    String imageUrl = (String) this.items.get(index);
                    composerImpl.e0(-1700927820);
                    H1.V_2 measurePolicy = h0.q_2.d(h1.c_2.a, false);
                    // compositeKeyHash folds the composer's long T into an int through
                    // Long.hashCode, which XORs its high and low 32 bits.
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    Q0.o0_2 localMap = composerImpl.m();
                    h1.o_2 modifierCompanion = h1.o_2.a;
                    h1.r_2 materializedModifier = h1.a_2.c(composer, modifierCompanion);
                    J1.f_2 nodeFactory = J1.g.b;
                    composerImpl.h0();
                    // S selects between l(nodeFactory) and r0(). The J and F calls that follow run
                    // on either path, before AsyncImage is added.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.r0();
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f);
                    Q0.q_2.J(composer, localMap, J1.g.e);
                    Q0.q_2.J(composer, compositeKeyHash, J1.g.g);
                    Q0.q_2.F(composer, J1.g.h);
                    Q0.q_2.J(composer, materializedModifier, J1.g.d);
                    SingletonAsyncImageKt.AsyncImage_10Xjiaw(imageUrl, null, h0.F0_2.n(modifierCompanion, 56), null, null, null, H1.j_2.a, 0.0f, null, 0, false, composer, 1573296, 0, 1976);
                    h1.r_2 sizedModifier = h0.F0_2.n(modifierCompanion, 16);
                    h1.j_2 alignment = h1.c_2.c;
                    h1.r_2 background = Z.z_2.f(h0.t_2.a.align(sizedModifier, alignment), p1.u_2.e, p1.F_2.b);
                    zb.c_2 onClick = this.onClick;
                    // Same memo check as in mode 0, here keyed on onClick and imageUrl with both h
                    // calls always run; the MultiAction is built with 5 instead of 4.
                    boolean invalid = composerImpl.h(onClick) | composerImpl.h(imageUrl);
                    Object rememberedValue = composerImpl.S();
                    if (invalid || rememberedValue == Q0.j_2.a) {
                        rememberedValue = new MultiAction(5, onClick, imageUrl);
                        composerImpl.o0(rememberedValue);
                    }
                    ItemButton.render(Z.z_2.m(background, false, null, null, (zb.a_2) rememberedValue, 15), composer, 0);
                    // This branch ends with two q calls, q(true) then q(false), while mode 0 and
                    // the default mode end with q(false) alone. Keep them in step with the e0()
                    // and h0() calls above if the layout changes.
                    composerImpl.q(true);
                    composerImpl.q(false);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
            default: {
                j0.c_2 itemScope = (j0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                Q0.k composer = (Q0.k) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Q0.H_2) composer).h(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((Q0.H_2) composer).f(index) ? 32 : 16;
                }
                boolean shouldCompose = (dirty & 147) != 146;
                int forceFlag = dirty & 1;
                Q0.H_2 composerImpl = (Q0.H_2) composer;
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    FeedItem feedItem = (FeedItem) this.items.get(index);
                    composerImpl.e0(1934204497);
                    // The FeedItem, the item scope and onClick are captured into M0.F2_2 with 7 as
                    // its last argument. No memo check runs here, so each pass that reaches this
                    // line builds a new object.
                    M0.W5_2.a(h0.F0_2.d(h1.o_2.a, 1.0f), null, 0L, 0L, 0.0f, 0.0f, null, a1.i_2.d(-663332166, new M0.F2_2(feedItem, itemScope, this.onClick, 7), composer), composer, 12582918, 126);
                    composerImpl.q(false);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            }
        }
    }
}
