/*
 * A two-argument callback with three behaviours, picked by kind. Kind 0 draws the report entry
 * detail, kind 2 renders PageRegistry.Page for page number count, and kind 1 builds a pager over
 * demo blocks filtered by a mode. In kind 1, the three block lists and the mode state are cached
 * in composer slots and built on the first pass only. The filtered list and its item provider are
 * rebuilt only when the mode or the list changes. For kind 1, count is the first argument to
 * m0.H_2.b; for kind 0 it feeds the flags.
 */
package app.content3;

import Q0.Z0_2;

import app.demo.ui.ConfigProvider;
import app.demo.ui.DemoScreens;
import app.demo.ui.Mode;
import app.demo.ui.PageRegistry;
import app.lists.ListLambda;
import app.home.tabs.PagerPageContent;

import h0.F0_2;

import java.util.List;

public final class CacheEntryFactory implements zb.e_2 {
    public final int kind;
    public final int count;

    public CacheEntryFactory(byte marker, int count, int kind) {
        this.kind = kind;
        this.count = count;
    }

    /**
     * This overload always fixes kind to 2, so invoke takes the PageRegistry.Page branch with i as
     * the page number.
     */
    public CacheEntryFactory(int i, int i2) {
        this.kind = 2;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Q0.k composer = (Q0.k) obj;
                ((Integer) obj2).getClass();
                // Setting the low bit of count before Q0.q_2.M means a count of 0 becomes 1 and 6
                // becomes 7, while 7 stays 7.
                MeScreensKt.DrawReportEntryDetail(composer, Q0.q_2.M(this.count | 1));
                return kb.z_2.a;
            case 1:
                Q0.k composer2 = (Q0.k) obj;
                int intValue = (Integer) obj2;
                // Low two bits equal to 2 make changed false, and 0, 1 or 3 make it true. When
                // composerImpl.V returns false for the low bit and this flag, nothing is built and
                // the else branch calls Y.
                boolean changed = (intValue & 3) != 2;
                Q0.H_2 composerImpl = (Q0.H_2) composer2;
                if (composerImpl.V(intValue & 1, changed)) {
                    // Each S() result is compared with the empty sentinel Q0.j_2.a. The value is
                    // built and stored with o0 only when the slot is empty, so later passes reuse
                    // the stored list. The S()/o0 pairs below follow the same pattern, so their
                    // order must stay as it is.
                    Object nextSlot = composerImpl.S();
                    Q0.c_2 composerEmpty = Q0.j_2.a;
                    if (nextSlot == composerEmpty) {
                        // The first list holds four blocks, 67 to 70.
                        nextSlot = com.bumptech.glide.c_2.J(new zb.e_2[]{DemoScreens.demoBlock67, DemoScreens.demoBlock68, DemoScreens.demoBlock69, DemoScreens.demoBlock70});
                        composerImpl.o0(nextSlot);
                    }
                    List list = (List) nextSlot;
                    Object nextSlot2 = composerImpl.S();
                    if (nextSlot2 == composerEmpty) {
                        // The second list holds 41 blocks, 71 through 111.
                        nextSlot2 = com.bumptech.glide.c_2.J(new zb.e_2[]{DemoScreens.demoBlock71, DemoScreens.demoBlock72, DemoScreens.demoBlock73, DemoScreens.demoBlock74, DemoScreens.demoBlock75, DemoScreens.demoBlock76, DemoScreens.demoBlock77, DemoScreens.demoBlock78, DemoScreens.demoBlock79, DemoScreens.demoBlock80, DemoScreens.demoBlock81, DemoScreens.demoBlock82, DemoScreens.demoBlock83, DemoScreens.demoBlock84, DemoScreens.demoBlock85, DemoScreens.demoBlock86, DemoScreens.demoBlock87, DemoScreens.demoBlock88, DemoScreens.demoBlock89, DemoScreens.demoBlock90, DemoScreens.demoBlock91, DemoScreens.demoBlock92, DemoScreens.demoBlock93, DemoScreens.demoBlock94, DemoScreens.demoBlock95, DemoScreens.demoBlock96, DemoScreens.demoBlock97, DemoScreens.demoBlock98, DemoScreens.demoBlock99, DemoScreens.demoBlock100, DemoScreens.demoBlock101, DemoScreens.demoBlock102, DemoScreens.demoBlock103, DemoScreens.demoBlock104, DemoScreens.demoBlock105, DemoScreens.demoBlock106, DemoScreens.demoBlock107, DemoScreens.demoBlock108, DemoScreens.demoBlock109, DemoScreens.demoBlock110, DemoScreens.demoBlock111});
                        composerImpl.o0(nextSlot2);
                    }
                    List list2 = (List) nextSlot2;
                    Object nextSlot3 = composerImpl.S();
                    if (nextSlot3 == composerEmpty) {
                        // The third list holds 13 blocks, 112 through 124.
                        nextSlot3 = com.bumptech.glide.c_2.J(new zb.e_2[]{DemoScreens.demoBlock112, DemoScreens.demoBlock113, DemoScreens.demoBlock114, DemoScreens.demoBlock115, DemoScreens.demoBlock116, DemoScreens.demoBlock117, DemoScreens.demoBlock118, DemoScreens.demoBlock119, DemoScreens.demoBlock120, DemoScreens.demoBlock121, DemoScreens.demoBlock122, DemoScreens.demoBlock123, DemoScreens.demoBlock124});
                        composerImpl.o0(nextSlot3);
                    }
                    List list3 = (List) nextSlot3;
                    Object[] objArr = new Object[0];
                    Object nextSlot4 = composerImpl.S();
                    if (nextSlot4 == composerEmpty) {
                        // ConfigProvider(5) is the factory passed to d1.j_2.f with an empty key
                        // array. The resulting state value is read as a Mode below.
                        nextSlot4 = new ConfigProvider(5);
                        composerImpl.o0(nextSlot4);
                    }
                    Z0_2 mutableState = (Q0.a0_2) d1.j_2.f(objArr, (zb.a_2) nextSlot4, composer2, 48);
                    // The mode ordinal goes through composerImpl.f. Its result, or an empty slot,
                    // decides whether the shown list is chosen again.
                    boolean modeChanged = composerImpl.f(((Mode) mutableState.getValue()).ordinal());
                    Object nextSlot5 = composerImpl.S();
                    if (modeChanged || nextSlot5 == composerEmpty) {
                        // Ordinal 0 selects the first list, 1 the second and 2 the third. Ordinal
                        // 3 combines all three through two nested lb.l_2.z0 calls, and any other
                        // ordinal throws B2.h_2.
                        int ordinal = ((Mode) mutableState.getValue()).ordinal();
                        if (ordinal == 0) {
                            list = list;
                        } else if (ordinal == 1) {
                            list = list2;
                        } else if (ordinal == 2) {
                            list = list3;
                        } else if (ordinal != 3) {
                            throw new B2.h_2();
                        } else {
                            list = lb.l_2.z0(lb.l_2.z0(list, list2), list3);
                        }
                        composerImpl.o0(list);
                        nextSlot5 = list;
                    }
                    List list4 = (List) nextSlot5;
                    // A new ListLambda(list4, 16) is made only when composerImpl.j reports list4
                    // as changed or the slot is empty. This keeps the provider in step with the
                    // selected list.
                    boolean listChanged = composerImpl.j(list4);
                    Object nextSlot6 = composerImpl.S();
                    if (listChanged || nextSlot6 == composerEmpty) {
                        nextSlot6 = new ListLambda(list4, 16);
                        composerImpl.o0(nextSlot6);
                    }
                    // count and the cached provider go to m0.H_2.b. The page content,
                    // PagerPageContent(2, ...), receives both the mode state and the selected
                    // list, so each page sees the list in use.
                    w5.b_2.a(m0.H_2.b(this.count, (zb.a_2) nextSlot6, composer2, 0, 2), F0_2.c, null, null, 0, 0.0F, null, null, false,
                            false, null, null, null, null, a1.i_2.d(-1665296411, new PagerPageContent(2, mutableState, list4), composer2), composer2,
                            48, 24576, 16380);
                } else {
                    composerImpl.Y();
                }
                return kb.z_2.a;
            default:
                Q0.k composer3 = (Q0.k) obj;
                ((Integer) obj2).getClass();
                PageRegistry.Page(this.count, Q0.q_2.M(1), composer3);
                return kb.z_2.a;
        }
    }
}
