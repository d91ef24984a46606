/*
 * Renders the profile screen body unless the composer skips. The outer column holds a vertically
 * scrolled box of fixed height and, after that box, MeScreensKt.MeSectionPager over items with
 * zero padding. Inside the scrolled box, a second column stacks a header box sized from layoutInfo
 * (holding HeaderDecoration) and a W5_2.a surface showing UserContentLambda for the user and
 * navigator. The callbacks built here are kept in composer slots: d0.N_2, LayoutCallback and the
 * section-select reference are rebuilt when their captured value changes, while StateCallback is
 * built only on the first pass. Selecting a section calls onMeSectionSelected on the stored
 * PlaceholderState.
 */
package app.content3;

import J1.D0_2;

import M0.W5_2;
import M0.q1_2;

import app.actions.SectionSelectRef;
import app.entity.UserEntity;
import app.profile.UserContentLambda;
import app.ui3.LayoutCallback;
import app.ui3.StateCallback;

import d0.M1_2;
import d0.j1;
import d0.z1_2;

import h0.F0_2;
import h0.w0_2;

import java.util.List;

public final class MeScreenContent implements zb.e_2 {
    /**
     * Fixed height of the scrolled box, applied after full width.
     */
    public final float height;
    public final M1_2 shape;
    public final m0.E_2 body;
    public final List items;
    public final PlaceholderState state2;
    /**
     * Captured by LayoutCallback; when a different object is passed, a new callback is made.
     */
    public final q1_2 composer2;
    /**
     * Captured by StateCallback only when its slot is empty, so a later pass keeps the first
     * callback.
     */
    public final Q0.g0_2 lazyState;
    /**
     * Supplies the two values that set the header box height.
     */
    public final K0.m_2 layoutInfo;
    public final UserEntity state;
    public final r4.z_2 navigator;

    public MeScreenContent(float f, M1_2 shape, m0.b_2 body, List list, PlaceholderState placeholderState, q1_2 composer, Q0.g0_2 lazyState, K0.m_2 layoutInfo, UserEntity userEntity, r4.z_2 navHelper) {
        this.height = f;
        this.shape = shape;
        this.body = body;
        this.items = list;
        this.state2 = placeholderState;
        this.composer2 = composer;
        this.lazyState = lazyState;
        this.layoutInfo = layoutInfo;
        this.state = userEntity;
        this.navigator = navHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q0.k composer = (Q0.k) obj;
        int intValue = (Integer) obj2;
        // Low two bits equal to 2 make changed false, and any other value makes it true. When
        // composerImpl.V returns false, no layout is built and Y is called instead.
        boolean changed = (intValue & 3) != 2;
        int skipFlag = intValue & 1;
        Q0.H_2 composerImpl = (Q0.H_2) composer;
        D0_2 applier = composerImpl.a;
        if (composerImpl.V(skipFlag, changed)) {
            h0.g arrangement = h0.k.c;
            h1.h_2 alignment = h1.c_2.F;
            h0.x_2 columnPolicy = h0.w_2.a(arrangement, alignment, composer, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals = composerImpl.m();
            h1.o_2 modifier = h1.o_2.a;
            h1.r_2 materialized = h1.a_2.c(composer, modifier);
            J1.h_2.V.getClass();
            // The same constructor and the same J1.g setters are reused by all four layout blocks
            // below, so they are fetched once here. Each block calls h0 and then l(constructor)
            // when composerImpl.S is true, or r0 otherwise. Each block is matched by one of the
            // four q(true) calls, innermost first, so adding or removing a block means adding or
            // removing its q(true) as well.
            J1.f_2 constructor = J1.g.b;
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            J1.e_2 setMeasurePolicy = J1.g.f;
            Q0.q_2.J(composer, columnPolicy, setMeasurePolicy);
            J1.e_2 setLocals = J1.g.e;
            Q0.q_2.J(composer, locals, setLocals);
            Integer keyHash = hashCode;
            J1.e_2 setKeyHash = J1.g.g;
            Q0.q_2.J(composer, keyHash, setKeyHash);
            J1.d_2 setKeyHashIfChanged = J1.g.h;
            Q0.q_2.F(composer, setKeyHashIfChanged);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(composer, materialized, setModifier);
            // Full width first, then the fixed height, then m1.g.c, before scrolling is added on
            // top.
            h1.r_2 sizedModifier = m1.g.c(F0_2.f(F0_2.d(modifier, 1.0F), this.height));
            j1 orientation = j1.Vertical;
            X.w_2 overscroll = W.f0_2.a(composer);
            Q0.H_2 composerImpl2 = (Q0.H_2) composer;
            boolean overscrollChanged = composerImpl2.h(overscroll);
            Object nextSlot = composerImpl2.S();
            Q0.c_2 composerEmpty = Q0.j_2.a;
            // d0.N_2 is rebuilt whenever h reports a different overscroll object from W.f0_2.a, so
            // the fling object always wraps the current one.
            if (overscrollChanged || nextSlot == composerEmpty) {
                nextSlot = new d0.N_2(overscroll);
                composerImpl2.o0(nextSlot);
            }
            d0.N_2 flingBehavior = (d0.N_2) nextSlot;
            // The scroll modifier gets the shape, false, the cached fling object and the flag
            // value 44.
            h1.r_2 scrollModifier = z1_2.c(sizedModifier, this.shape, false, flingBehavior, null, 44);
            h1.j_2 topStart = h1.c_2.a;
            H1.V_2 boxPolicy = h0.q_2.d(topStart, false);
            int hashCode1 = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals1 = composerImpl.m();
            h1.r_2 materialized1 = h1.a_2.c(composer, scrollModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, boxPolicy, setMeasurePolicy);
            Q0.q_2.J(composer, locals1, setLocals);
            o3.n_2.f(hashCode1, composer, setKeyHash, composer, setKeyHashIfChanged);
            Q0.q_2.J(composer, materialized1, setModifier);
            // Full width, then F0_2.v with alignment h1.c_2.A and true. LayoutCallback and
            // StateCallback are then attached in that order.
            h1.r_2 wrappedModifier = F0_2.v(F0_2.d(modifier, 1.0F), h1.c_2.A, true);
            q1_2 composerState = this.composer2;
            boolean composerStateChanged = composerImpl.h(composerState);
            Object nextSlot2 = composerImpl.S();
            if (composerStateChanged || nextSlot2 == composerEmpty) {
                nextSlot2 = new LayoutCallback(composerState, 2);
                composerImpl.o0(nextSlot2);
            }
            h1.r_2 callbackModifier = h0.b_2.t(wrappedModifier, (zb.c_2) nextSlot2);
            Object nextSlot3 = composerImpl.S();
            // Unlike the LayoutCallback above, this slot is not compared against lazyState, so the
            // StateCallback is built only once.
            if (nextSlot3 == composerEmpty) {
                nextSlot3 = new StateCallback(this.lazyState, 5);
                composerImpl.o0(nextSlot3);
            }
            h1.r_2 stateModifier = H1.C_2.n(callbackModifier, (zb.c_2) nextSlot3);
            h0.x_2 columnPolicy2 = h0.w_2.a(arrangement, alignment, composer, 0);
            int hashCode2 = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals2 = composerImpl.m();
            h1.r_2 materialized2 = h1.a_2.c(composer, stateModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, columnPolicy2, setMeasurePolicy);
            Q0.q_2.J(composer, locals2, setLocals);
            o3.n_2.f(hashCode2, composer, setKeyHash, composer, setKeyHashIfChanged);
            Q0.q_2.J(composer, materialized2, setModifier);
            h1.r_2 fullWidth = F0_2.d(modifier, 1.0F);
            K0.m_2 info = this.layoutInfo;
            // Header height is info.a() / info.g.g() * K0.b_2.a + 256. For example, a() = 200,
            // g.g() = 2 and K0.b_2.a = 1 give 200 / 2 * 1 + 256 = 356.
            h1.r_2 headerModifier = F0_2.f(fullWidth, info.a() / info.g.g() * K0.b_2.a + 256);
            H1.V_2 boxPolicy2 = h0.q_2.d(topStart, false);
            int hashCode3 = Long.hashCode(composerImpl.T);
            Q0.o0_2 locals3 = composerImpl.m();
            h1.r_2 materialized3 = h1.a_2.c(composer, headerModifier);
            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }
            Q0.q_2.J(composer, boxPolicy2, setMeasurePolicy);
            Q0.q_2.J(composer, locals3, setLocals);
            o3.n_2.f(hashCode3, composer, setKeyHash, composer, setKeyHashIfChanged);
            Q0.q_2.J(composer, materialized3, setModifier);
            h1.j_2 bottomAlignment = h1.c_2.x;
            // HeaderDecoration is aligned to h1.c_2.x inside the header box. The next q(true)
            // matches the header box, so the W5_2.a surface follows it inside the inner column.
            MeScreensKt.HeaderDecoration(h0.t_2.a.align(modifier, bottomAlignment), composer, 0);
            composerImpl.q(true);
            W5_2.a(F0_2.d(modifier, 1.0F), null, 0L, 0L, 0.0F, 0.0F, null, a1.i_2.d(-756724081, new UserContentLambda(19, state, navigator), composer), composer,
                    12582918, 126);
            // These two q(true) calls match the inner column and then the scrolled box. The pager
            // below therefore sits in the outer column, after the scrolled box.
            composerImpl.q(true);
            composerImpl.q(true);
            PlaceholderState sectionState = this.state2;
            // The reference is rebuilt when composerImpl.j reports state2 as changed. It names
            // PlaceholderState.onMeSectionSelected, so picking a section calls that method on
            // state2.
            boolean sectionStateChanged = composerImpl.j(sectionState);
            Object nextSlot4 = composerImpl.S();
            if (sectionStateChanged || nextSlot4 == composerEmpty) {
                nextSlot4 = new SectionSelectRef(1, sectionState, PlaceholderState.class, "onMeSectionSelected",
                        "onMeSectionSelected(Lcom/soltanix/meifeng/ui/home/me/MeSections;)V", 0, 19);
                composerImpl.o0(nextSlot4);
            }
            zb.c_2 onSectionSelected = (zb.c_2) (Gb.f_2) nextSlot4;
            float zero = 0;
            // The pager gets zero padding on all four sides.
            w0_2 padding = new w0_2(zero, zero, zero, zero);
            MeScreensKt.MeSectionPager(body, items, onSectionSelected, padding, composer, 3072);
            composerImpl.q(true);
        } else {
            composerImpl.Y();
        }
        return kb.z_2.a;
    }
}
