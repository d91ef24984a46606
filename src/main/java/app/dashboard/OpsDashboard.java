/*
 * Lays out a tabbed statistics screen and its sections. Each section shows a loading indicator, a
 * fixed placeholder text in color p1.u_2.c, or cards and tables built from entity records. Every
 * function casts the composer to Q0.H_2 and folds per-argument comparison results into a dirty
 * mask. It runs its body only when comp.V returns true and calls comp.Y otherwise. Sections reuse
 * StatCard for value cards, and TrendSection turns DauRecord points into RecordRow objects for
 * RecordTable. Each function ends by storing, in the d field of a non-null comp.u(), a lambda
 * built from its own arguments and the original changed value.
 */
package app.dashboard;

import app.common.CommonComposables;
import app.common.CommonLambdaGroup;
import app.common.TextPairLambdaGroup;
import app.entity.DauRecord;
import app.entity.MessageStats;
import app.entity.NewUserStats;
import app.entity.PendingCounts;
import app.entity.RetentionRecord;
import app.entity.RewardStats;
import app.entity.VersionDistribution;
import app.page.PageLambdaGroup;
import app.table.TableLambdaGroup;
import app.ui.CardContentLambdaGroup;
import app.ui.ComposableLambdaGroup;
import app.ui.RestartLambdaGroup;
import app.widget.WidgetLambdaGroup;

import M0.A4_2;
import M0.E6;
import M0.W6_2;
import M0.b7_2;
import M0.c7_2;
import M0.f4_2;
import M0.r4_2;

import java.util.ArrayList;
import java.util.List;

public abstract class OpsDashboard {
    /**
     * Six labels in fixed order. Only the third and fourth, "DAU" and "MAU", are plain ASCII; the
     * other four are escaped text.
     */
    public static final List TABS = com.bumptech.glide.c_2.J(new String[]{"\u7efc\u5408", "\u8d8b\u52bf", "DAU", "MAU",
            "\u6536\u5165", "\u7248\u672c"});

    /**
     * Takes no data of its own. The whole screen is a pager state, a bar state and a scope, handed
     * to A4_2.a inside two content lambdas.
     */
    public static final void OpsScreen(Q0.k composer, int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(1631171697);
        // With changed equal to 0 the second argument to comp.V is false; any set bit in changed
        // makes it true.
        if (comp.V(changed & 1, changed != 0)) {
            // The value read by comp.S() is replaced only when it is the Q0.j_2.a object. The
            // scope from Q0.q_2.o(comp) is then written back with comp.o0, so it is built only
            // when the slot holds that marker.
            Object scopeSlot = comp.S();
            Q0.c_2 empty = Q0.j_2.a;
            if (scopeSlot == empty) {
                scopeSlot = Q0.q_2.o(comp);
                comp.o0(scopeSlot);
            }
            Mb.B_2 scope = (Mb.B_2) scopeSlot;
            // Same read-or-build step for the page-count argument, a PageLambdaGroup constructed
            // with 28. m0.H_2.b receives it together with 0 and the flags 390 and 2.
            Object pageCountSlot = comp.S();
            if (pageCountSlot == empty) {
                pageCountSlot = new PageLambdaGroup(28);
                comp.o0(pageCountSlot);
            }
            m0.b_2 pagerState = m0.H_2.b(0, (zb.a_2) pageCountSlot, comp, 390, 2);
            f4_2 barState = W6_2.d(comp);
            // A4_2.a gets two content lambdas wrapped by a1.i_2.d under fixed keys. The
            // ComposableLambdaGroup holds barState, pagerState and scope, and the OpsContentLambda
            // built with 2 holds pagerState and barState. Both lambdas therefore share the same
            // pager and bar state objects.
            A4_2.a(null, a1.i_2.d(-1342427603, new ComposableLambdaGroup(barState, pagerState, scope, 28), comp), null,
                    null, null, 0, 0L, 0L, null,
                    a1.i_2.d(2144503106, new OpsContentLambda(2, pagerState, barState), comp), comp, 805306416, 509);
        } else {
            comp.Y();
        }
        // The OpsRestartLambda holds only changed and the constant 8, because this function has no
        // other parameters to capture.
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new OpsRestartLambda(changed, 8);
        }
    }

    /**
     * Shows the overview tab from OpsOverviewState. It draws a loading indicator while
     * state.loading is true and a placeholder when newUsers and messages are both null. Otherwise
     * it draws a column of titled card rows ending with CommonComposables.spacer(200).
     */
    public static final void OpsOverviewCards(OpsOverviewState state, zb.a_2 onRefresh, h1.r_2 modifier,
            Q0.k composer, int changed) {
        h1.i_2 rowAlignment = h1.c_2.A;
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(805265780);
        // onRefresh contributes no bits. state adds 4 when comp.j(state) is true and 2 otherwise,
        // and modifier adds 256 or 128 from comp.h.
        int dirty = changed | (comp.j(state) ? 4 : 2) | (comp.h(modifier) ? 256 : 128);
        // 0x83 is 131 and 130 is 0x82, so comp.V gets false only with bit 0 clear and the bits 2
        // and 128 both set. Example: changed 0 with both compares false gives dirty 130, masked to
        // 130, so the argument is false. If comp.j is true, dirty holds 4 instead of 2, the masked
        // value is 128, and the argument is true.
        if (comp.V(dirty & 1, (dirty & 0x83) != 130)) {
            // Outer box opening: comp.h0, then comp.l with J1.g.b when the field comp.S is true,
            // or comp.r0 otherwise. Policy, local map, hash key and modifier are then written
            // through Q0.q_2.J with the J1.g setters f, e, g and d, with Q0.q_2.F applying J1.g.h.
            // The matching close is the comp.q(true) at the end of the branch, and every nested
            // box, column and row below repeats this opening.
            H1.V_2 boxPolicy = h0.q_2.d(h1.c_2.a, false);
            int hashCode = Long.hashCode(comp.T);
            Q0.o0_2 localMap = comp.m();
            h1.r_2 boxModifier = h1.a_2.c(comp, modifier);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            J1.e_2 setPolicy = J1.g.f;
            Q0.q_2.J(comp, boxPolicy, setPolicy);
            J1.e_2 setLocalMap = J1.g.e;
            Q0.q_2.J(comp, localMap, setLocalMap);
            Integer hashKey = hashCode;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(comp, hashKey, setHash);
            J1.d_2 applyHash = J1.g.h;
            Q0.q_2.F(comp, applyHash);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(comp, boxModifier, setModifier);
            // retention has isEmpty called on it further down, so it must be non-null whenever
            // loading is false and either newUsers or messages is non-null.
            boolean loading = state.loading;
            List retention = state.retention;
            Number penetration = state.todayPenetration;
            Integer publishUsers = state.todayPublishUsers;
            // Every branch below, empty else branches included, opens with its own comp.e0 key and
            // ends with one comp.q(false). A new section has to keep that pairing and use a key of
            // its own.
            if (loading) {
                comp.e0(1969701629);
                CommonComposables.loadingIndicator(comp, 0);
                comp.q(false);
            } else {
                comp.e0(1969906787);
                NewUserStats newUsers = state.newUsers;
                MessageStats messages = state.messages;
                // Only these two fields decide the placeholder. With both null it is shown even
                // when pending, retention, todayPublishUsers or todayPenetration hold data, and
                // those sections are then not drawn.
                if (newUsers == null && messages == null) {
                    comp.e0(1969902137);
                    // Placeholder child: a box filling h0.F0_2.c with alignment h1.c_2.g. Here
                    // a_2.n is called with the hash, the composer twice, setHash and applyHash,
                    // where the outer box used Q0.q_2.J and Q0.q_2.F separately.
                    h0.H_2 fillSize = h0.F0_2.c;
                    H1.V_2 childPolicy = h0.q_2.d(h1.c_2.g, false);
                    int childHash = Long.hashCode(comp.T);
                    Q0.o0_2 childMap = comp.m();
                    h1.r_2 childModifier = h1.a_2.c(comp, fillSize);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, childPolicy, setPolicy);
                    Q0.q_2.J(comp, childMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(childHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, childModifier, setModifier);
                    int ignoredColor = p1.u_2.n;
                    E6.b("\u6682\u65e0\u6570\u636e", null, p1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, comp, 390, 0, 262138);
                    comp.q(true);
                    comp.q(false);
                } else {
                    comp.e0(1970283189);
                    // The fill h0.F0_2.c goes through v7.a_2.t and is then wrapped by Z.z_2.w with
                    // Z.z_2.v(comp) and true. RewardSection builds its column without the Z.z_2.w
                    // step. Sections are spaced by h0.k.g(16), and cards inside a row by
                    // h0.k.g(12).
                    h1.r_2 scrollModifier = Z.z_2.w(v7.a_2.t(h0.F0_2.c), Z.z_2.v(comp), true);
                    h0.x_2 columnPolicy = h0.w_2.a(h0.k.g(16), h1.c_2.F, comp, 6);
                    int columnHash = Long.hashCode(comp.T);
                    Q0.o0_2 columnMap = comp.m();
                    h1.r_2 columnModifier = h1.a_2.c(comp, scrollModifier);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, columnPolicy, setPolicy);
                    Q0.q_2.J(comp, columnMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(columnHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, columnModifier, setModifier);
                    h0.D0_2 rowScope = h0.D0_2.a;
                    h1.o_2 modifierBase = h1.o_2.a;
                    // Each section prints a title using field h of the b7_2 read through
                    // comp.a(c7_2.a). It then opens a full-width row whose cards each get
                    // rowScope.a(modifierBase, 1.0F, true), the same arguments for every card.
                    if (newUsers != null) {
                        comp.e0(746603024);
                        E6.b("\u65b0\u589e\u7528\u6237", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((b7_2) comp.a(c7_2.a)).h, comp, 6, 0, 131070);
                        h1.r_2 rowBase = h0.F0_2.d(modifierBase, 1.0F);
                        h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.g(12), rowAlignment, comp, 6);
                        int rowHash = Long.hashCode(comp.T);
                        Q0.o0_2 rowMap = comp.m();
                        h1.r_2 rowModifier = h1.a_2.c(comp, rowBase);
                        comp.h0();
                        if (comp.S) {
                            comp.l(nodeFactory);
                        } else {
                            comp.r0();
                        }
                        Q0.q_2.J(comp, rowPolicy, setPolicy);
                        Q0.q_2.J(comp, rowMap, setLocalMap);
                        android.support.v4.media.session.a_2.n(rowHash, comp, setHash, comp, applyHash);
                        Q0.q_2.J(comp, rowModifier, setModifier);
                        // Values go through String.valueOf with no fallback text. Tags such as
                        // OpsNewUserDailyValue are handed to StatCard as its valueTag.
                        StatCard("\u4eca\u65e5\u65b0\u589e", String.valueOf(newUsers.daily),
                                rowScope.a(modifierBase, 1.0F, true), "OpsNewUserDailyValue", comp, 3078);
                        StatCard("\u672c\u5468\u65b0\u589e", String.valueOf(newUsers.weekly),
                                rowScope.a(modifierBase, 1.0F, true), "OpsNewUserWeeklyValue", comp, 3078);
                        StatCard("\u672c\u6708\u65b0\u589e", String.valueOf(newUsers.monthly),
                                rowScope.a(modifierBase, 1.0F, true), "OpsNewUserMonthlyValue", comp, 3078);
                        comp.q(true);
                        comp.q(false);
                    } else {
                        comp.e0(747304554);
                        comp.q(false);
                    }
                    // The section appears when at least one of todayPublishUsers and
                    // todayPenetration is non-null, and the missing one shows "-". Example:
                    // publishUsers 42 with penetration null gives "42" and "-".
                    if (publishUsers == null && penetration == null) {
                        comp.e0(748398730);
                        comp.q(false);
                    } else {
                        comp.e0(747477131);
                        E6.b("\u521b\u4f5c\u6e17\u900f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((b7_2) comp.a(c7_2.a)).h, comp, 6, 0, 131070);
                        h1.r_2 rowBase = h0.F0_2.d(modifierBase, 1.0F);
                        h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.g(12), rowAlignment, comp, 6);
                        int rowHash = Long.hashCode(comp.T);
                        Q0.o0_2 rowMap = comp.m();
                        h1.r_2 rowModifier = h1.a_2.c(comp, rowBase);
                        comp.h0();
                        if (comp.S) {
                            comp.l(nodeFactory);
                        } else {
                            comp.r0();
                        }
                        Q0.q_2.J(comp, rowPolicy, setPolicy);
                        Q0.q_2.J(comp, rowMap, setLocalMap);
                        android.support.v4.media.session.a_2.n(rowHash, comp, setHash, comp, applyHash);
                        Q0.q_2.J(comp, rowModifier, setModifier);
                        // penetrationText stays "-" unless penetration is non-null and a_2.e,
                        // called with penetration.intValue() and "%", returns non-null. intValue
                        // drops any fraction first, so 12.7 becomes 12.
                        String penetrationText = "-";
                        String publishText = publishUsers != null ? String.valueOf(publishUsers.intValue()) : "-";
                        StatCard("\u4eca\u65e5\u53d1\u5e03\u7528\u6237", publishText,
                                rowScope.a(modifierBase, 1.0F, true), "OpsTodayPublishUsersValue", comp, 3078);
                        if (penetration != null) {
                            String percent = android.support.v4.media.session.a_2.e(penetration.intValue(), "%");
                            if (percent != null) {
                                penetrationText = percent;
                            }
                        }
                        StatCard("\u4eca\u65e5\u6e17\u900f\u7387", penetrationText,
                                rowScope.a(modifierBase, 1.0F, true), "OpsTodayPenetrationValue", comp, 3078);
                        comp.q(true);
                        comp.q(false);
                    }
                    // Three cards, each reading one rate field from one record of the list.
                    if (!retention.isEmpty()) {
                        comp.e0(748547251);
                        E6.b("\u7559\u5b58", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((b7_2) comp.a(c7_2.a)).h, comp, 6, 0, 131070);
                        h1.r_2 rowBase = h0.F0_2.d(modifierBase, 1.0F);
                        h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.g(12), rowAlignment, comp, 6);
                        int rowHash = Long.hashCode(comp.T);
                        Q0.o0_2 rowMap = comp.m();
                        h1.r_2 rowModifier = h1.a_2.c(comp, rowBase);
                        comp.h0();
                        if (comp.S) {
                            comp.l(nodeFactory);
                        } else {
                            comp.r0();
                        }
                        Q0.q_2.J(comp, rowPolicy, setPolicy);
                        Q0.q_2.J(comp, rowMap, setLocalMap);
                        android.support.v4.media.session.a_2.n(rowHash, comp, setHash, comp, applyHash);
                        Q0.q_2.J(comp, rowModifier, setModifier);
                        // 留存：次日取下标 1，7 日取下标 7，30 日取最后一条
                        RetentionRecord day1 = (RetentionRecord) lb.l_2.o0(1, retention);
                        // When a lookup yields null, the rate argument becomes 0 before a_2.e is
                        // called with "%", so the card is still built, with 0 in place of a rate.
                        StatCard("\u6b21\u65e5\u7559\u5b58",
                                android.support.v4.media.session.a_2.e(day1 != null ? day1.day1Rate : 0, "%"),
                                rowScope.a(modifierBase, 1.0F, true), "OpsDay1RetentionValue", comp, 3078);
                        RetentionRecord day7 = (RetentionRecord) lb.l_2.o0(7, retention);
                        StatCard("7\u65e5\u7559\u5b58",
                                android.support.v4.media.session.a_2.e(day7 != null ? day7.day7Rate : 0, "%"),
                                rowScope.a(modifierBase, 1.0F, true), "OpsDay7RetentionValue", comp, 3078);
                        // day30 comes from lb.l_2.u0 over the whole list rather than from a fixed
                        // position, and only its day30Rate field is shown.
                        RetentionRecord day30 = (RetentionRecord) lb.l_2.u0(retention);
                        StatCard("30\u65e5\u7559\u5b58",
                                android.support.v4.media.session.a_2.e(day30 != null ? day30.day30Rate : 0, "%"),
                                rowScope.a(modifierBase, 1.0F, true), "OpsDay30RetentionValue", comp, 3078);
                        comp.q(true);
                        comp.q(false);
                    } else {
                        comp.e0(749307402);
                        comp.q(false);
                    }
                    // pending is read here rather than with the fields above. Its row holds two
                    // cards, pendingCheck and pendingReports.
                    PendingCounts pending = state.pending;
                    if (pending != null) {
                        comp.e0(749463084);
                        E6.b("\u79ef\u538b", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((b7_2) comp.a(c7_2.a)).h, comp, 6, 0, 131070);
                        h1.r_2 rowBase = h0.F0_2.d(modifierBase, 1.0F);
                        h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.g(12), rowAlignment, comp, 6);
                        int rowHash = Long.hashCode(comp.T);
                        Q0.o0_2 rowMap = comp.m();
                        h1.r_2 rowModifier = h1.a_2.c(comp, rowBase);
                        comp.h0();
                        if (comp.S) {
                            comp.l(nodeFactory);
                        } else {
                            comp.r0();
                        }
                        Q0.q_2.J(comp, rowPolicy, setPolicy);
                        Q0.q_2.J(comp, rowMap, setLocalMap);
                        android.support.v4.media.session.a_2.n(rowHash, comp, setHash, comp, applyHash);
                        Q0.q_2.J(comp, rowModifier, setModifier);
                        StatCard("\u5f85\u5ba1\u6838", String.valueOf(pending.pendingCheck),
                                rowScope.a(modifierBase, 1.0F, true), "OpsPendingCheckValue", comp, 3078);
                        StatCard("\u5f85\u5904\u7406\u4e3e\u62a5", String.valueOf(pending.pendingReports),
                                rowScope.a(modifierBase, 1.0F, true), "OpsPendingReportsValue", comp, 3078);
                        comp.q(true);
                        comp.q(false);
                    } else {
                        comp.e0(750045450);
                        comp.q(false);
                    }
                    // This row reuses the same escaped card titles as the new-user row. Only the
                    // tags, such as OpsMessageDailyValue against OpsNewUserDailyValue, tell the
                    // two rows apart.
                    if (messages != null) {
                        comp.e0(750110643);
                        E6.b("\u65b0\u589e\u6d88\u606f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((b7_2) comp.a(c7_2.a)).h, comp, 6, 0, 131070);
                        h1.r_2 rowBase = h0.F0_2.d(modifierBase, 1.0F);
                        h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.g(12), rowAlignment, comp, 6);
                        int rowHash = Long.hashCode(comp.T);
                        Q0.o0_2 rowMap = comp.m();
                        h1.r_2 rowModifier = h1.a_2.c(comp, rowBase);
                        comp.h0();
                        if (comp.S) {
                            comp.l(nodeFactory);
                        } else {
                            comp.r0();
                        }
                        Q0.q_2.J(comp, rowPolicy, setPolicy);
                        Q0.q_2.J(comp, rowMap, setLocalMap);
                        android.support.v4.media.session.a_2.n(rowHash, comp, setHash, comp, applyHash);
                        Q0.q_2.J(comp, rowModifier, setModifier);
                        StatCard("\u4eca\u65e5\u65b0\u589e", String.valueOf(messages.daily),
                                rowScope.a(modifierBase, 1.0F, true), "OpsMessageDailyValue", comp, 3078);
                        StatCard("\u672c\u5468\u65b0\u589e", String.valueOf(messages.weekly),
                                rowScope.a(modifierBase, 1.0F, true), "OpsMessageWeeklyValue", comp, 3078);
                        StatCard("\u672c\u6708\u65b0\u589e", String.valueOf(messages.monthly),
                                rowScope.a(modifierBase, 1.0F, true), "OpsMessageMonthlyValue", comp, 3078);
                        comp.q(true);
                        comp.q(false);
                    } else {
                        comp.e0(750809290);
                        comp.q(false);
                    }
                    // The spacer follows every section inside the column. Then comp.q(true) closes
                    // the column and comp.q(false) closes the branch.
                    CommonComposables.spacer(200, comp, 6);
                    comp.q(true);
                    comp.q(false);
                }
                comp.q(false);
            }
            comp.q(true);
        } else {
            comp.Y();
        }
        // The stored lambda captures changed, not dirty, together with state, onRefresh and
        // modifier, and takes 29 as its second argument.
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableLambdaGroup(changed, 29, state, onRefresh, modifier);
        }
    }

    /**
     * Shows rows or a placeholder, with loading checked first. A null or empty rows list gives the
     * placeholder text. Otherwise a d0.E_2 built from rows and both header strings is handed to
     * W9.k.a with a full-size modifier.
     */
    public static final void RecordTable(List rows, boolean loading, String labelHeader, String valueHeader,
            zb.a_2 onRefresh, String valueTag, h1.r_2 modifier, Q0.k composer, int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(1511944391);
        int dirty;
        // An argument is compared only when its slot in changed is zero: rows under mask 6,
        // loading 0x30 via comp.i, labelHeader 0x180, valueHeader 0xc00 and modifier 0xc00000. A
        // non-zero slot is copied through as the caller gave it.
        if ((changed & 6) == 0) {
            dirty = (comp.j(rows) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.i(loading) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.h(labelHeader) ? 256 : 128;
        }
        // 0x1b0000 is always ORed in, setting 0x10000, 0x20000, 0x80000 and 0x100000. onRefresh
        // and valueTag are never compared.
        int flags = ((changed & 0xc00) == 0 ? dirty | (comp.h(valueHeader) ? 2048 : 1024) : dirty) | 0x1b0000;
        if ((0xc00000 & changed) == 0) {
            flags |= comp.h(modifier) ? 8388608 : 4194304;
        }
        String tag;
        // 4785298 is 0x490492, so comp.V gets false only with bit 0 clear and the bits 2, 16, 128,
        // 1024, 0x10000, 0x80000 and 0x400000 set. The forced 0x1b0000 always supplies 0x10000 and
        // 0x80000. Example: changed 0 with every compare false gives 0x492 plus 0x1b0000 plus
        // 0x400000, which masks to 0x490492, so the argument is false.
        if (comp.V(flags & 1, (0x490493 & flags) != 4785298)) {
            H1.V_2 boxPolicy = h0.q_2.d(h1.c_2.a, false);
            int hashCode = Long.hashCode(comp.T);
            Q0.o0_2 localMap = comp.m();
            h1.r_2 boxModifier = h1.a_2.c(comp, modifier);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            J1.e_2 setPolicy = J1.g.f;
            Q0.q_2.J(comp, boxPolicy, setPolicy);
            J1.e_2 setLocalMap = J1.g.e;
            Q0.q_2.J(comp, localMap, setLocalMap);
            Integer hashKey = hashCode;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(comp, hashKey, setHash);
            J1.d_2 applyHash = J1.g.h;
            Q0.q_2.F(comp, applyHash);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(comp, boxModifier, setModifier);
            if (loading) {
                comp.e0(1486216202);
                CommonComposables.loadingIndicator(comp, 0);
                comp.q(false);
            } else {
                comp.e0(1486282294);
                // A null rows list, which TrendSection passes when its points are null, takes the
                // same placeholder path as an empty one.
                if (rows != null && !rows.isEmpty()) {
                    comp.e0(1486555869);
                    h0.H_2 fillSize = h0.F0_2.c;
                    // The content object is rebuilt when comp.j(rows) is true, when labelHeader's
                    // slot is 256, when valueHeader's slot is 2048, or when comp.S() returns
                    // Q0.j_2.a. In every other case the stored d0.E_2 is passed to W9.k.a again.
                    boolean changedInputs = (flags & 0x380000) == 1048576
                            | ((flags & 0x380) == 256 | (flags & 0x1c00) == 2048 | comp.j(rows)
                                    | (0x70000 & flags) == 131072);
                    Object content = comp.S();
                    if (changedInputs || content == Q0.j_2.a) {
                        content = new d0.E_2(rows, labelHeader, valueHeader, 13);
                        comp.o0(content);
                    }
                    W9.k.a(fillSize, null, null, false, null, null, null, false, null, (zb.c_2) content, comp, 6, 510);
                    comp.q(false);
                } else {
                    comp.e0(1486310566);
                    h0.H_2 fillSize = h0.F0_2.c;
                    H1.V_2 childPolicy = h0.q_2.d(h1.c_2.g, false);
                    int childHash = Long.hashCode(comp.T);
                    Q0.o0_2 childMap = comp.m();
                    h1.r_2 childModifier = h1.a_2.c(comp, fillSize);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, childPolicy, setPolicy);
                    Q0.q_2.J(comp, childMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(childHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, childModifier, setModifier);
                    E6.b("\u6682\u65e0\u6570\u636e", null, p1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, comp, 390, 0, 262138);
                    comp.q(true);
                    comp.q(false);
                }
                comp.q(false);
            }
            comp.q(true);
            // tag is "RecordCountValue" after the body runs and valueTag after comp.Y. In the
            // first case the stored lambda receives that constant instead of valueTag.
            tag = "RecordCountValue";
        } else {
            comp.Y();
            tag = valueTag;
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new M0.Z_2(rows, loading, labelHeader, valueHeader, onRefresh, tag, modifier, changed);
        }
    }

    /**
     * Draws one list row: the label text, with labelTag attached through K1.L_2.v when present,
     * then a nested row holding the value text and, if row.note is non-null, the note in color
     * p1.u_2.c. r4_2.k is called after both rows close.
     */
    public static final void TableRow(RecordRow row, String valueTag, String labelTag, Q0.k composer, int changed,
            int defaults) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(-515082387);
        // row is always compared through comp.h with no check of its slot in changed, unlike
        // valueTag and labelTag.
        int dirty = (comp.h(row) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= comp.h(valueTag) ? 32 : 16;
        }
        // Bit 4 of defaults marks labelTag as not supplied. Its slot is forced to 0x180 and the
        // tag becomes null inside the body, so the label gets no K1.L_2.v call. Example: defaults
        // 4 with labelTag "X" still draws the label plain.
        int labelTagDefault = defaults & 4;
        String currentLabelTag;
        if (labelTagDefault != 0) {
            dirty |= 0x180;
            currentLabelTag = labelTag;
        } else if ((changed & 0x180) == 0) {
            currentLabelTag = labelTag;
            dirty |= comp.h(labelTag) ? 256 : 128;
        } else {
            currentLabelTag = labelTag;
        }
        // 0x93 is 147 and 146 is 0x92, so the argument is false only with bit 0 clear and the bits
        // 2, 16 and 128 set.
        if (comp.V(dirty & 1, (dirty & 0x93) != 146)) {
            if (labelTagDefault != 0) {
                currentLabelTag = null;
            }
            h1.o_2 modifierBase = h1.o_2.a;
            h1.r_2 fillWidth = h0.F0_2.d(modifierBase, 1.0F);
            float spacing = 10;
            h1.r_2 rowBase = h0.b_2.y(fillWidth, 16, spacing);
            h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.g, h1.c_2.A, comp, 6);
            int hashCode = Long.hashCode(comp.T);
            Q0.o0_2 localMap = comp.m();
            h1.r_2 rowModifier = h1.a_2.c(comp, rowBase);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            J1.e_2 setPolicy = J1.g.f;
            Q0.q_2.J(comp, rowPolicy, setPolicy);
            J1.e_2 setLocalMap = J1.g.e;
            Q0.q_2.J(comp, localMap, setLocalMap);
            Integer hashKey = hashCode;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(comp, hashKey, setHash);
            J1.d_2 applyHash = J1.g.h;
            Q0.q_2.F(comp, applyHash);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(comp, rowModifier, setModifier);
            // With no label tag, modifierBase h1.o_2.a is passed as it is.
            E6.b(row.label, currentLabelTag != null ? K1.L_2.v(modifierBase, currentLabelTag) : modifierBase, 0L, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262140);
            h1.i_2 valueAlignment = h1.c_2.B;
            // The inner row uses h0.k.a, alignment h1.c_2.B and flag 48, where the outer row uses
            // h0.k.g and h1.c_2.A.
            h0.B0_2 valuePolicy = h0.A0_2.a(h0.k.a, valueAlignment, comp, 48);
            int valueHash = Long.hashCode(comp.T);
            Q0.o0_2 valueMap = comp.m();
            h1.r_2 valueModifier = h1.a_2.c(comp, modifierBase);
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            Q0.q_2.J(comp, valuePolicy, setPolicy);
            Q0.q_2.J(comp, valueMap, setLocalMap);
            android.support.v4.media.session.a_2.n(valueHash, comp, setHash, comp, applyHash);
            Q0.q_2.J(comp, valueModifier, setModifier);
            // The value tag is always applied, and h0.b_2.A then gets spacing 10 as its third
            // float argument with mask 11.
            E6.b(row.value, h0.b_2.A(K1.L_2.v(modifierBase, valueTag), 0.0F, 0.0F, spacing, 0.0F, 11), 0L, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262140);
            if (row.note != null) {
                comp.e0(-1634065544);
                E6.b(row.note, null, p1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 384, 0,
                        262138);
            } else {
                comp.e0(883609325);
            }
            // comp.q(false) closes whichever note branch ran, and the two comp.q(true) calls close
            // the inner and outer rows. Only after that is r4_2.k called, outside both rows.
            comp.q(false);
            comp.q(true);
            comp.q(true);
            r4_2.k(null, 0.0F, 0L, comp, 0, 7);
        } else {
            comp.Y();
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            // The lambda gets currentLabelTag. That is null when the body ran with defaults bit 4
            // set, and labelTag as passed when comp.Y ran instead.
            scopeUpdate.d = new CommonLambdaGroup(row, valueTag, currentLabelTag, changed, defaults, 3);
        }
    }

    /**
     * Draws a header row with both titles, each passed Y1.l_2.x, padded by h0.b_2.y with 16 and 12
     * where TableRow uses 16 and 10. r4_2.k follows once the row closes.
     */
    public static final void TableHeader(String labelTitle, String valueTitle, Q0.k composer, int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(-259586978);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (comp.h(labelTitle) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The slots match TableRow's first two: mask 6 with 4 or 2 for labelTitle, and mask 0x30
        // with 32 or 16 for valueTitle.
        int flags = (changed & 0x30) == 0 ? dirty | (comp.h(valueTitle) ? 32 : 16) : dirty;
        if (comp.V(flags & 1, (flags & 0x13) != 18)) {
            h1.r_2 rowBase = h0.b_2.y(h0.F0_2.d(h1.o_2.a, 1.0F), 16, 12);
            h0.B0_2 rowPolicy = h0.A0_2.a(h0.k.g, h1.c_2.A, comp, 6);
            int hashCode = Long.hashCode(comp.T);
            Q0.o0_2 localMap = comp.m();
            h1.r_2 rowModifier = h1.a_2.c(comp, rowBase);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            Q0.q_2.J(comp, rowPolicy, J1.g.f);
            Q0.q_2.J(comp, localMap, J1.g.e);
            Q0.q_2.J(comp, hashCode, J1.g.g);
            Q0.q_2.F(comp, J1.g.h);
            Q0.q_2.J(comp, rowModifier, J1.g.d);
            Y1.l_2 headerWeight = Y1.l_2.x;
            // flags & 0xe forwards labelTitle's slot to E6.b unchanged, ORed with 0x180000.
            E6.b(labelTitle, null, 0L, 0L, null, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, null, comp,
                    flags & 0xe | 0x180000, 0, 262078);
            // flags >> 3 & 0xe shifts valueTitle's slot down into the lowest slot. Example: 32 >>
            // 3 is 4, the same value a changed labelTitle contributes.
            E6.b(valueTitle, null, 0L, 0L, null, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, null, comp,
                    flags >> 3 & 0xe | 0x180000, 0, 262078);
            comp.q(true);
            r4_2.k(null, 0.0F, 0L, comp, 0, 7);
        } else {
            comp.Y();
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new TextPairLambdaGroup(changed, 1, labelTitle, valueTitle);
        }
    }

    /**
     * Shows the reward tab: a loading indicator, a placeholder when state.stats is null, or a
     * titled column with two rows of two StatCards. Daily and weekly are in the first row, monthly
     * and yearly in the second.
     */
    public static final void RewardSection(RewardUiState state, zb.a_2 onRefresh, h1.r_2 modifier, Q0.k composer,
            int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(102636794);
        // Same masks as OpsOverviewCards, except that state is compared through comp.h instead of
        // comp.j.
        int dirty = changed | (comp.h(state) ? 4 : 2) | (comp.h(modifier) ? 256 : 128);
        if (comp.V(dirty & 1, (dirty & 0x83) != 130)) {
            H1.V_2 boxPolicy = h0.q_2.d(h1.c_2.a, false);
            int hashCode = Long.hashCode(comp.T);
            Q0.o0_2 localMap = comp.m();
            h1.r_2 boxModifier = h1.a_2.c(comp, modifier);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            J1.e_2 setPolicy = J1.g.f;
            Q0.q_2.J(comp, boxPolicy, setPolicy);
            J1.e_2 setLocalMap = J1.g.e;
            Q0.q_2.J(comp, localMap, setLocalMap);
            Integer hashKey = hashCode;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(comp, hashKey, setHash);
            J1.d_2 applyHash = J1.g.h;
            Q0.q_2.F(comp, applyHash);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(comp, boxModifier, setModifier);
            if (state.loading) {
                comp.e0(-1812318153);
                CommonComposables.loadingIndicator(comp, 0);
                comp.q(false);
            } else {
                comp.e0(-1812221092);
                RewardStats stats = state.stats;
                if (stats == null) {
                    comp.e0(-1812195021);
                    h0.H_2 fillSize = h0.F0_2.c;
                    H1.V_2 childPolicy = h0.q_2.d(h1.c_2.g, false);
                    int childHash = Long.hashCode(comp.T);
                    Q0.o0_2 childMap = comp.m();
                    h1.r_2 childModifier = h1.a_2.c(comp, fillSize);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, childPolicy, setPolicy);
                    Q0.q_2.J(comp, childMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(childHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, childModifier, setModifier);
                    E6.b("\u6682\u65e0\u6570\u636e", null, p1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, comp, 390, 0, 262138);
                    comp.q(true);
                    comp.q(false);
                } else {
                    comp.e0(-1811919648);
                    // The column and both rows share the spacing 12 through h0.k.g(spacing).
                    h1.r_2 columnBase = v7.a_2.t(h0.F0_2.c);
                    float spacing = 12;
                    h0.x_2 columnPolicy = h0.w_2.a(h0.k.g(spacing), h1.c_2.F, comp, 6);
                    int columnHash = Long.hashCode(comp.T);
                    Q0.o0_2 columnMap = comp.m();
                    h1.r_2 columnModifier = h1.a_2.c(comp, columnBase);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, columnPolicy, setPolicy);
                    Q0.q_2.J(comp, columnMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(columnHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, columnModifier, setModifier);
                    E6.b("\u6253\u8d4f\u7edf\u8ba1", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((b7_2) comp.a(c7_2.a)).h, comp, 6, 0, 131070);
                    h1.o_2 modifierBase = h1.o_2.a;
                    h1.r_2 firstRowBase = h0.F0_2.d(modifierBase, 1.0F);
                    h0.i_2 rowArrangement = h0.k.g(spacing);
                    h1.i_2 rowAlignment = h1.c_2.A;
                    h0.B0_2 firstRowPolicy = h0.A0_2.a(rowArrangement, rowAlignment, comp, 6);
                    int firstRowHash = Long.hashCode(comp.T);
                    Q0.o0_2 firstRowMap = comp.m();
                    h1.r_2 firstRowModifier = h1.a_2.c(comp, firstRowBase);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, firstRowPolicy, setPolicy);
                    Q0.q_2.J(comp, firstRowMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(firstRowHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, firstRowModifier, setModifier);
                    // 打赏金额按 1/1000 换算后显示
                    String dailyText = String.valueOf(stats.daily / 1000.0F);
                    // Worked conversion: a daily value of 12345 gives 12345 / 1000.0F, printed
                    // "12.345". A value of 5000 prints "5.0", because String.valueOf of a float
                    // keeps at least one decimal.
                    h0.D0_2 rowScope = h0.D0_2.a;
                    StatCard("\u6bcf\u65e5\u6253\u8d4f", dailyText, rowScope.a(modifierBase, 1.0F, true),
                            "OpsRewardDailyValue", comp, 3078);
                    StatCard("\u6bcf\u5468\u6253\u8d4f", String.valueOf(stats.weekly / 1000.0F),
                            rowScope.a(modifierBase, 1.0F, true), "OpsRewardWeeklyValue", comp, 3078);
                    comp.q(true);
                    // The comp.q(true) just above closed the first row, so this second row is a
                    // sibling inside the column, opened the same way.
                    h1.r_2 secondRowBase = h0.F0_2.d(modifierBase, 1.0F);
                    h0.B0_2 secondRowPolicy = h0.A0_2.a(h0.k.g(spacing), rowAlignment, comp, 6);
                    int secondRowHash = Long.hashCode(comp.T);
                    Q0.o0_2 secondRowMap = comp.m();
                    h1.r_2 secondRowModifier = h1.a_2.c(comp, secondRowBase);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, secondRowPolicy, setPolicy);
                    Q0.q_2.J(comp, secondRowMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(secondRowHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, secondRowModifier, setModifier);
                    StatCard("\u6bcf\u6708\u6253\u8d4f", String.valueOf(stats.monthly / 1000.0F),
                            rowScope.a(modifierBase, 1.0F, true), "OpsRewardMonthlyValue", comp, 3078);
                    StatCard("\u6bcf\u5e74\u6253\u8d4f", String.valueOf(stats.yearly / 1000.0F),
                            rowScope.a(modifierBase, 1.0F, true), "OpsRewardYearlyValue", comp, 3078);
                    // These three calls close the second row, then the column, then the non-null
                    // stats branch.
                    comp.q(true);
                    comp.q(true);
                    comp.q(false);
                }
                comp.q(false);
            }
            comp.q(true);
        } else {
            comp.Y();
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            // The same OpsSectionRestartLambda class serves VersionSection. Its last argument, 1
            // here and 0 there, is the only differing constant.
            scopeUpdate.d = new OpsSectionRestartLambda(state, onRefresh, modifier, changed, 1);
        }
    }

    /**
     * Draws a card: r4_2.c with the given modifier and a content lambda, under key -1996744132,
     * carrying valueTag, value and title. Only value and modifier are compared, so title and
     * valueTag rely on the caller's changed bits.
     */
    public static final void StatCard(String title, String value, h1.r_2 modifier, String valueTag, Q0.k composer,
            int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(1996632814);
        int dirty = changed | (comp.h(value) ? 32 : 16) | (comp.h(modifier) ? 256 : 128);
        // 1170 is 0x492. Title's 2 and valueTag's 1024 come only from changed. Every call in this
        // file passes 3078, which is 0xc06, and masks to 0x402. So the result depends on value and
        // modifier alone. Example: both compares false give 3222, and 3222 & 0x493 is 1170, so the
        // argument is false.
        if (comp.V(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty >> 6 & 0xe moves modifier's slot (128 to 512) into the lowest slot, so 256
            // becomes 4. It is ORed with 0x30000, and 30 is passed as the last argument.
            r4_2.c(modifier, null, null, null, null,
                    a1.i_2.d(-1996744132, new CardContentLambdaGroup(valueTag, value, title, 15), comp), comp,
                    dirty >> 6 & 0xe | 0x30000, 30);
        } else {
            comp.Y();
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            // WidgetLambdaGroup receives changed, 13, and the four arguments in declaration order.
            scopeUpdate.d = new WidgetLambdaGroup(changed, 13, title, value, modifier, valueTag);
        }
    }

    /**
     * Shows the trend tab. A chip row tagged TrendChipRow is built by h0.b_2.c with an
     * OpsContentLambda holding metric and onMetricSelected. Below it a RecordTable lists rows from
     * state.points, with metric.label as the value header.
     */
    public static final void TrendSection(TrendUiState state, TrendMetric metric, zb.c_2 onMetricSelected,
            zb.a_2 onRefresh, h1.r_2 modifier, Q0.k composer, int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(-695862337);
        // metric is compared through comp.f on its ordinal int rather than as an object. Every
        // parameter adds its own slot, from 4/2 up to 16384/8192.
        int dirty = changed | (comp.j(state) ? 4 : 2) | (comp.f(metric.ordinal()) ? 32 : 16)
                | (comp.j(onMetricSelected) ? 256 : 128) | (comp.j(onRefresh) ? 2048 : 1024)
                | (comp.h(modifier) ? 16384 : 8192);
        // 9362 is 0x2492, so the argument is false only with bit 0 clear and the bits 2, 16, 128,
        // 1024 and 8192 set. Example: changed 0 with every compare false sums to exactly 9362.
        if (comp.V(dirty & 1, (dirty & 0x2493) != 9362)) {
            h1.r_2 columnBase = v7.a_2.t(modifier);
            h0.x_2 columnPolicy = h0.w_2.a(h0.k.c, h1.c_2.F, comp, 0);
            int hashCode = Long.hashCode(comp.T);
            Q0.o0_2 localMap = comp.m();
            h1.r_2 columnModifier = h1.a_2.c(comp, columnBase);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            Q0.q_2.J(comp, columnPolicy, J1.g.f);
            Q0.q_2.J(comp, localMap, J1.g.e);
            Q0.q_2.J(comp, hashCode, J1.g.g);
            Q0.q_2.F(comp, J1.g.h);
            Q0.q_2.J(comp, columnModifier, J1.g.d);
            // The chip row fills the width, gets its tag through K1.L_2.v, and goes through
            // h0.b_2.z with 8 as its second argument and mask 1. It is then passed the
            // arrangements h0.k.g(8) and h0.k.g(4).
            h1.r_2 chipRowModifier = K1.L_2.v(h0.F0_2.d(h1.o_2.a, 1.0F), "TrendChipRow");
            float spacing = 8;
            h0.b_2.c(h0.b_2.z(chipRowModifier, 0.0F, spacing, 1), h0.k.g(spacing), h0.k.g(4), null, 0, 0,
                    a1.i_2.d(-1824927462, new OpsContentLambda(0, metric, onMetricSelected), comp), comp, 1573302, 56);
            // Each DauRecord becomes RecordRow(date, String.valueOf(value), null), so rows built
            // here carry no note. A null points list leaves rows null, which RecordTable handles
            // like an empty list.
            Iterable points = state.points;
            ArrayList rows;
            if (points != null) {
                rows = new ArrayList<>(lb.m_2.W(points, 10));
                for (DauRecord point : (Iterable<DauRecord>) points) {
                    rows.add(new RecordRow(point.date, String.valueOf(point.value), null));
                }
            } else {
                rows = null;
            }
            // dirty << 3 & 0xe000 moves onRefresh's slot (1024 to 4096) up into 0x2000 to 0x8000.
            // Example: 2048 << 3 is 16384, which is 0x4000. 0xc00180 fills labelHeader's and
            // modifier's slots, so RecordTable skips comp.h for both. valueTag is null, and the
            // table gets h0.F0_2.c instead of this function's modifier.
            RecordTable(rows, state.loading, "\u65e5\u671f", metric.label, onRefresh, null, h0.F0_2.c, comp,
                    dirty << 3 & 0xe000 | 0xc00180);
            comp.q(true);
        } else {
            comp.Y();
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new RestartLambdaGroup(state, metric, onMetricSelected, onRefresh, modifier, changed, 9);
        }
    }

    /**
     * Draws one line of text in color p1.u_2.c with the tag OpsVersionCoverage, padding 16 through
     * h0.b_2.x, and style field l of the b7_2 read through comp.a(c7_2.a).
     */
    public static final void VersionCoverageNote(VersionDistribution versions, Q0.k composer, int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(415548063);
        int dirty = (comp.j(versions) ? 4 : 2) | changed;
        int fallback = 0;
        if (comp.V(dirty & 1, (dirty & 3) != 2)) {
            int totalLaunches = versions.totalLaunches;
            int coveredLaunches = versions.coveredLaunches;
            // The percentage is integer arithmetic: coveredLaunches * 100 / totalLaunches when
            // totalLaunches > 0, and fallback 0 otherwise. Example: 37 of 120 gives 3700 / 120 =
            // 30, not 31. t.v_2.h gets that percent, coveredLaunches and three escaped fragments.
            // Its result goes to A.r_2.k with totalLaunches and one more fragment.
            String text = A.r_2.k(totalLaunches,
                    "\uff09\uff0c\u672a\u6388\u6743\u7528\u6237\u65e0\u8bbe\u5907\u6807\u8bc6\u4e0d\u8ba1\u5165",
                    t.v_2.h(totalLaunches > 0 ? coveredLaunches * 100 / totalLaunches : fallback, coveredLaunches,
                            "\u8bbe\u5907\u53bb\u91cd\u53e3\u5f84\u8986\u76d6 ", "% \u7684\u542f\u52a8\uff08", "/"));
            U1.Y_2 textStyle = ((b7_2) comp.a(c7_2.a)).l;
            long grayColor = p1.u_2.c;
            E6.b(text, h0.b_2.x(K1.L_2.v(h1.o_2.a, "OpsVersionCoverage"), 16), grayColor, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, textStyle, comp, 432, 0, 131064);
        } else {
            comp.Y();
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new OpsNoteRestartLambda(versions, changed, 0);
        }
    }

    /**
     * Shows the version tab: a loading indicator, a placeholder when state.stats is null, or
     * otherwise W9.k.a with a TableLambdaGroup built from the VersionDistribution.
     */
    public static final void VersionSection(VersionUiState state, zb.a_2 onRefresh, h1.r_2 modifier, Q0.k composer,
            int changed) {
        Q0.H_2 comp = (Q0.H_2) composer;
        comp.f0(-1884307823);
        int dirty = changed | (comp.j(state) ? 4 : 2) | (comp.h(modifier) ? 256 : 128);
        if (comp.V(dirty & 1, (dirty & 0x83) != 130)) {
            H1.V_2 boxPolicy = h0.q_2.d(h1.c_2.a, false);
            int hashCode = Long.hashCode(comp.T);
            Q0.o0_2 localMap = comp.m();
            h1.r_2 boxModifier = h1.a_2.c(comp, modifier);
            J1.h_2.V.getClass();
            J1.f_2 nodeFactory = J1.g.b;
            comp.h0();
            if (comp.S) {
                comp.l(nodeFactory);
            } else {
                comp.r0();
            }
            J1.e_2 setPolicy = J1.g.f;
            Q0.q_2.J(comp, boxPolicy, setPolicy);
            J1.e_2 setLocalMap = J1.g.e;
            Q0.q_2.J(comp, localMap, setLocalMap);
            Integer hashKey = hashCode;
            J1.e_2 setHash = J1.g.g;
            Q0.q_2.J(comp, hashKey, setHash);
            J1.d_2 applyHash = J1.g.h;
            Q0.q_2.F(comp, applyHash);
            J1.e_2 setModifier = J1.g.d;
            Q0.q_2.J(comp, boxModifier, setModifier);
            if (state.loading) {
                comp.e0(-567230144);
                CommonComposables.loadingIndicator(comp, 0);
                comp.q(false);
            } else {
                comp.e0(-567120714);
                VersionDistribution versions = state.stats;
                if (versions == null) {
                    comp.e0(-567109988);
                    h0.H_2 fillSize = h0.F0_2.c;
                    H1.V_2 childPolicy = h0.q_2.d(h1.c_2.g, false);
                    int childHash = Long.hashCode(comp.T);
                    Q0.o0_2 childMap = comp.m();
                    h1.r_2 childModifier = h1.a_2.c(comp, fillSize);
                    comp.h0();
                    if (comp.S) {
                        comp.l(nodeFactory);
                    } else {
                        comp.r0();
                    }
                    Q0.q_2.J(comp, childPolicy, setPolicy);
                    Q0.q_2.J(comp, childMap, setLocalMap);
                    android.support.v4.media.session.a_2.n(childHash, comp, setHash, comp, applyHash);
                    Q0.q_2.J(comp, childModifier, setModifier);
                    E6.b("\u6682\u65e0\u6570\u636e", null, p1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, comp, 390, 0, 262138);
                    comp.q(true);
                    comp.q(false);
                } else {
                    comp.e0(-566822153);
                    h0.H_2 fillSize = h0.F0_2.c;
                    // The content is rebuilt only when comp.j(versions) is true or comp.S()
                    // returns Q0.j_2.a. The leading 3 passed to TableLambdaGroup is a fixed
                    // constant.
                    boolean versionsChanged = comp.j(versions);
                    Object content = comp.S();
                    if (versionsChanged || content == Q0.j_2.a) {
                        content = new TableLambdaGroup(3, versions);
                        comp.o0(content);
                    }
                    W9.k.a(fillSize, null, null, false, null, null, null, false, null, (zb.c_2) content, comp, 6, 510);
                    comp.q(false);
                }
                comp.q(false);
            }
            comp.q(true);
        } else {
            comp.Y();
        }
        Q0.u0_2 scopeUpdate = comp.u();
        if (scopeUpdate != null) {
            // Captures the VersionUiState, onRefresh, modifier and the original changed value.
            scopeUpdate.d = new OpsSectionRestartLambda(state, onRefresh, modifier, changed, 0);
        }
    }
}
