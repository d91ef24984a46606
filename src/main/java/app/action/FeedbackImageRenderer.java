/*
 * Emits one image cell for an index into a list of URL strings, in one of three styles chosen by
 * kind, and returns kb.z_2.a. Each style builds a dirty mask from the incoming changed flags and
 * the composer's h and f checks on the scope and index. When V accepts the mask, the cell is
 * emitted as an AsyncImage for images.get(index) plus a clickable overlay; otherwise only Y is
 * called. The overlay's click action is an ImageClickAction holding the callback, the URL and the
 * style number. The styles differ in their string tag, the badge sizing, and whether d2.b with an
 * icon replaces CornerBadge.
 */
package app.action;

import M0.d2;

import coil3.compose.SingletonAsyncImageKt;

import h0.F0_2;

import java.util.List;

import app.strings.StringResources2;

import widgets.CornerBadgeKt;

public final class FeedbackImageRenderer implements zb.g {
    /**
     * Style 0 tags the container "FeedbackImage", style 1 adds no tag and sizes the badge, and any
     * other value tags it "ContentReportImage" and draws an icon.
     */
    public final int kind;
    /**
     * Elements are read by index and cast to String, so the list must hold strings and cover every
     * index passed in; otherwise get throws IndexOutOfBoundsException.
     */
    public final List images;
    public final f1.o_2 callback;

    /**
     * The third parameter becomes kind. The W0.c_2 argument is stored directly as the List of
     * URLs.
     */
    public FeedbackImageRenderer(W0.c_2 imageUrls, f1.o_2 onImageClick, int i) {
        this.kind = i;
        this.images = imageUrls;
        this.callback = onImageClick;
    }

    @Override
    public final Object e(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    k0.h_2 itemScope = (k0.h_2) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Q0.k composer = (Q0.k) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    // If changed has neither bit of 6 set, the scope is checked: dirty gains 4
                    // when h reports true and 2 otherwise. If either bit is set, changed is kept
                    // as is. The index follows the same pattern with mask 0x30, adding 32 or 16
                    // from f.
                    if ((changed & 6) == 0) {
                        dirty = (((Q0.H_2) composer).h(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((Q0.H_2) composer).f(index) ? 32 : 16;
                    }
                    // shouldRender is false only when dirty has 0x80, 0x10 and 0x02 set and 0x01
                    // clear. For example, changed 0x80 with both checks reporting false gives
                    // dirty 0x92, and 0x92 & 0x93 is 146, so shouldRender is false. Bit 0 is
                    // passed to V on its own.
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    Q0.H_2 composerImpl = (Q0.H_2) composer;
                    if (composerImpl.V(forceFlag, shouldRender)) {
                        // The URL is read only inside the V branch, so a bad index fails only when
                        // the cell is actually emitted.
                        String imageUrl = (String) this.images.get(index);
                        composerImpl.e0(314723454);
                        h1.o_2 modifier = h1.o_2.a;
                        h1.r_2 taggedModifier = K1.L_2.v(modifier, "FeedbackImage");
                        H1.V_2 measurePolicy = h0.q_2.d(h1.c_2.a, false);
                        // Long.hashCode folds the 64-bit T into an int by XORing its high and low
                        // halves.
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        Q0.o0_2 localMap = composerImpl.m();
                        h1.r_2 materializedModifier = h1.a_2.c(composer, taggedModifier);
                        J1.h_2.V.getClass();
                        J1.f_2 nodeFactory = J1.g.b;
                        composerImpl.h0();
                        // S selects between calling l with the node factory and calling r0. The J
                        // and F calls after it run on both paths, each pairing a value with one of
                        // the J1.g constants.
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
                        // The image modifier is F0_2.n applied to the plain modifier with 90. The
                        // tagged modifier feeds only materializedModifier.
                        SingletonAsyncImageKt.AsyncImage_10Xjiaw(imageUrl, null, F0_2.n(modifier, 90), null, null, null, H1.j_2.a,
                                0.0F, null, 0, false, composer, 1573296, 0, 1976);
                        h1.j_2 alignment = h1.c_2.c;
                        // The badge is aligned with h1.c_2.c through h0.t_2.a, then passed to
                        // Z.z_2.f with p1.u_2.e and p1.F_2.b.
                        h1.r_2 paddingValue = Z.z_2.f(h0.t_2.a.align(modifier, alignment), p1.u_2.e, p1.F_2.b);
                        f1.o_2 callback = this.callback;
                        // The non-short-circuit | calls h on both the callback and the URL on
                        // every pass, even when the first call already returns true.
                        boolean invalid = composerImpl.h(callback) | composerImpl.h(imageUrl);
                        Object remembered = composerImpl.S();
                        // The value from S is reused unless either h check is true or S returns
                        // Q0.j_2.a. In that case a new ImageClickAction tagged with style 0 is
                        // built and passed to o0.
                        if (invalid || remembered == Q0.j_2.a) {
                            remembered = new ImageClickAction(callback, imageUrl, 0);
                            composerImpl.o0(remembered);
                        }
                        // The remembered value is cast to zb.a_2 for Z.z_2.m, so whatever S
                        // returns here must be of that type.
                        CornerBadgeKt.CornerBadge(Z.z_2.m(paddingValue, false, null, null, (zb.a_2) remembered, 15), composer, 0);
                        // q(true) and then q(false) run only in the V branch, after the badge; the
                        // Y branch calls neither.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.Y();
                    }
                    return kb.z_2.a;
                }
            case 1:
                {
                    k0.h_2 itemScope = (k0.h_2) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Q0.k composer = (Q0.k) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((Q0.H_2) composer).h(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((Q0.H_2) composer).f(index) ? 32 : 16;
                    }
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    Q0.H_2 composerImpl = (Q0.H_2) composer;
                    if (composerImpl.V(forceFlag, shouldRender)) {
                        String imageUrl = (String) this.images.get(index);
                        composerImpl.e0(538880533);
                        H1.V_2 measurePolicy = h0.q_2.d(h1.c_2.a, false);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        Q0.o0_2 localMap = composerImpl.m();
                        h1.o_2 modifier = h1.o_2.a;
                        // Style 1 gives h1.a_2.c the plain modifier, with no string applied
                        // through K1.L_2.v.
                        h1.r_2 materializedModifier = h1.a_2.c(composer, modifier);
                        J1.h_2.V.getClass();
                        J1.f_2 nodeFactory = J1.g.b;
                        composerImpl.h0();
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
                        SingletonAsyncImageKt.AsyncImage_10Xjiaw(imageUrl, null, F0_2.n(modifier, 90), null, null, null, H1.j_2.a,
                                0.0F, null, 0, false, composer, 1573296, 0, 1976);
                        // Only this style sizes the badge first, applying F0_2.n with 16 before
                        // the alignment and Z.z_2.f steps.
                        h1.r_2 badgeSize = F0_2.n(modifier, 16);
                        h1.j_2 alignment = h1.c_2.c;
                        h1.r_2 paddingValue = Z.z_2.f(h0.t_2.a.align(badgeSize, alignment), p1.u_2.e, p1.F_2.b);
                        f1.o_2 callback = this.callback;
                        boolean invalid = composerImpl.h(callback) | composerImpl.h(imageUrl);
                        Object remembered = composerImpl.S();
                        if (invalid || remembered == Q0.j_2.a) {
                            remembered = new ImageClickAction(callback, imageUrl, 1);
                            composerImpl.o0(remembered);
                        }
                        CornerBadgeKt.CornerBadge(Z.z_2.m(paddingValue, false, null, null, (zb.a_2) remembered, 15), composer, 0);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.Y();
                    }
                    return kb.z_2.a;
                }
            default:
                {
                    // The default branch handles every kind other than 0 and 1.
                    k0.h_2 itemScope = (k0.h_2) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Q0.k composer = (Q0.k) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((Q0.H_2) composer).h(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((Q0.H_2) composer).f(index) ? 32 : 16;
                    }
                    boolean shouldRender = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    Q0.H_2 composerImpl = (Q0.H_2) composer;
                    if (composerImpl.V(forceFlag, shouldRender)) {
                        String imageUrl = (String) this.images.get(index);
                        composerImpl.e0(491892025);
                        h1.o_2 modifier = h1.o_2.a;
                        // The container and image match style 0; only the tag string differs.
                        h1.r_2 taggedModifier = K1.L_2.v(modifier, "ContentReportImage");
                        H1.V_2 measurePolicy = h0.q_2.d(h1.c_2.a, false);
                        int compositeKeyHash = Long.hashCode(composerImpl.T);
                        Q0.o0_2 localMap = composerImpl.m();
                        h1.r_2 materializedModifier = h1.a_2.c(composer, taggedModifier);
                        J1.h_2.V.getClass();
                        J1.f_2 nodeFactory = J1.g.b;
                        composerImpl.h0();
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
                        SingletonAsyncImageKt.AsyncImage_10Xjiaw(imageUrl, null, F0_2.n(modifier, 90), null, null, null, H1.j_2.a,
                                0.0F, null, 0, false, composer, 1573296, 0, 1976);
                        // Instead of CornerBadge, this style passes an icon from Uc.j_2.u and a
                        // description resolved from StringResources2.imageActionDescription to
                        // d2.b, together with the clickable modifier.
                        w1.f_2 icon = Uc.j_2.u();
                        String contentDescription = androidx.datastore.preferences.protobuf.i0_2.x(
                                (Oc.G_2) StringResources2.imageActionDescription.getValue(), composer);
                        h1.j_2 alignment = h1.c_2.c;
                        h1.r_2 paddingValue = Z.z_2.f(h0.t_2.a.align(modifier, alignment), p1.u_2.e, p1.F_2.b);
                        f1.o_2 callback = this.callback;
                        boolean invalid = composerImpl.h(callback) | composerImpl.h(imageUrl);
                        Object remembered = composerImpl.S();
                        if (invalid || remembered == Q0.j_2.a) {
                            // The click action records style 2.
                            remembered = new ImageClickAction(callback, imageUrl, 2);
                            composerImpl.o0(remembered);
                        }
                        d2.b(icon, contentDescription, Z.z_2.m(paddingValue, false, null, null, (zb.a_2) remembered, 15), 0L, composer, 0, 8);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.Y();
                    }
                    return kb.z_2.a;
                }
        }
    }
}
