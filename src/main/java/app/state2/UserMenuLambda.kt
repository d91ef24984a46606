/*
 * Draws one of two composable bodies for a user entry, picked by mode: a card with the avatar row,
 * user line, optional tag and three W5_2.a sections, or a bottom-sheet list of menu items. Both
 * bodies compute a dirty mask, then either draw or take the else branch; layout nodes are opened
 * with h0 and each closed with q(true), and conditional parts sit in e0/q(false) groups keyed per
 * branch. Each click lambda in the sheet is cached in the slot read by S() and rebuilt only when
 * one of its inputs reports a change.
 */
package app.state2

import H1.V_2
import K1.L_2
import M0.W5_2
import M0.r4_2
import Mb.B_2
import Q0.H_2
import Q0.o0_2
import Q9.J_2
import Q9.Y_2
import R8.h2_2
import b9.E_2
import h0.A0_2
import h0.B0_2
import h0.F0_2
import h0.y
import app.config.q2_2
import app.nav.z_2

class UserMenuLambda : zb.f_2 {
    // 0 draws the user card, 1 draws the bottom sheet menu
    @JvmField
    val mode: Int

    /**
     * uid is compared with the signed-in id from q2_2.O1(), looked up in the q2_2.M1() role map,
     * combined with "uid:" through A.r_2.l in the card, and passed into every sheet click lambda.
     */
    @JvmField
    val uid: Long

    /**
     * item feeds the R9.c_2.d row entry, the user line and the optional tag b in the card, and is
     * an input of every f_2 lambda in the sheet.
     */
    @JvmField
    val item: h2_2

    /**
     * Passed to R9.c_2.d and to every sheet click lambda; a change in it rebuilds each cached
     * lambda that lists it as an input.
     */
    @JvmField
    val actions: zb.c_2

    /**
     * Used only by K0.d_2 in the card and by the unblacklist and f_2 lambdas in the sheet.
     */
    @JvmField
    val navigator: w_2

    /**
     * Used only by K0.d_2 in the card and by the first sheet item's c9.b_2 lambda.
     */
    @JvmField
    val scope: z_2

    /**
     * Mode-0 (card) constructor; it differs from the mode-1 one only in parameter order, so the
     * argument order at the call site alone decides the mode.
     */
    constructor(
        uid: Long,
        item: h2_2,
        actions: zb.c_2,
        navigator: w_2,
        scope: z_2,
    ) {
        this.mode = 0
        this.uid = uid
        this.item = item
        this.actions = actions
        this.navigator = navigator
        this.scope = scope
    }

    /**
     * Mode-1 (sheet) constructor: scope first and item last.
     */
    constructor(
        scope: z_2,
        uid: Long,
        actions: zb.c_2,
        navigator: w_2,
        item: h2_2,
    ) {
        this.mode = 1
        this.scope = scope
        this.uid = uid
        this.actions = actions
        this.navigator = navigator
        this.item = item
    }

    /**
     * The first argument must be a Float in mode 0 and an h0.y in mode 1, and changed must be an
     * Int, or the cast fails.
     */
    override fun invoke(value: Any?, composer: Any?, changed: Any?): Any? {
        if (mode == 0) {
            invokeCard(value as Float, composer as Q0.k, changed as Int)
        } else {
            invokeSheet(value as y, composer as Q0.k, changed as Int)
        }
        return kb.z_2.a
    }

    /**
     * fraction is the only parameter tracked in the dirty mask; it feeds only the F0_2.f modifier
     * passed to h0.b_2.g inside the outer box.
     */
    private fun invokeCard(fraction: Float, composer: Q0.k, changed: Int) {
        var dirty = changed
        // Bits 1–2 of changed are zero when the caller gives no change information for fraction,
        // so the composer is asked: 4 if e reports a change, 2 if not.
        if (dirty and 6 == 0) {
            dirty = dirty or if ((composer as H_2).e(fraction)) 4 else 2
        }
        // Masks the values 1, 2 and 16; the result is false only when that is exactly 18, e.g.
        // changed 16 with fraction unchanged gives dirty 18 and false, while changed 0 gives 2 or
        // 4 and true.
        val shouldCompose = dirty and 0x13 != 18
        val composerImpl = composer as H_2
        // V gets bit 0 of dirty and shouldCompose; when it returns false only the else branch's
        // Y() runs.
        if (composerImpl.V(dirty and 1, shouldCompose)) {
            // Outer box node
            val boxPolicy: V_2 = h0.q_2.d(h1.c_2.a, false)
            // Key hash, locals and modifier are read before h0, then each J call pairs a value
            // with its J1.g setter; the same order repeats for every node in this file.
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocals: o0_2 = composerImpl.m()
            val modifier = h1.o_2.a
            val boxModifier = h1.a_2.c(composer, modifier)
            val nodeFactory = J1.g.b
            composerImpl.h0()
            // l(nodeFactory) runs when S is true and r0() otherwise; the setters that follow run
            // on either path.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = J1.g.f
            Q0.q_2.J(composer, boxPolicy, setMeasurePolicy)
            val setLocals = J1.g.e
            Q0.q_2.J(composer, boxLocals, setLocals)
            val setKeyHash = J1.g.g
            Q0.q_2.J(composer, boxKeyHash, setKeyHash)
            val setUpdate = J1.g.h
            Q0.q_2.F(composer, setUpdate)
            val setModifier = J1.g.d
            Q0.q_2.J(composer, boxModifier, setModifier)
            // Size argument is fraction × K0.b_2.a + 256: fraction 0 gives 256, fraction 0.5 gives
            // half of K0.b_2.a plus 256.
            h0.b_2.g(composer, F0_2.f(modifier, fraction * K0.b_2.a + 256))

            // Row with the avatar and the user column
            val topAlignment = h1.c_2.x
            val alignedModifier = h0.t_2.a.align(modifier, topAlignment)
            val verticalAlignment = h1.c_2.B
            val rowPolicy: B0_2 = A0_2.a(h0.k.a, verticalAlignment, composer, 48)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals: o0_2 = composerImpl.m()
            val rowModifier = h1.a_2.c(composer, alignedModifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            Q0.q_2.J(composer, rowPolicy, setMeasurePolicy)
            Q0.q_2.J(composer, rowLocals, setLocals)
            // Rows and columns hand the key hash and setUpdate to o3.n_2.f in place of the J and F
            // pair used for the outer box.
            o3.n_2.f(rowKeyHash, composer, setKeyHash, composer, setUpdate)
            Q0.q_2.J(composer, rowModifier, setModifier)
            val user = item
            R9.c_2.d(user, user.a, user.d, Bb.a_2.p(user), null, false, actions, composer, 0, 48)

            // Column with the user line and the optional tag
            val columnPolicy: h0.x_2 = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals: o0_2 = composerImpl.m()
            val columnModifier = h1.a_2.c(composer, modifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            Q0.q_2.J(composer, columnPolicy, setMeasurePolicy)
            Q0.q_2.J(composer, columnLocals, setLocals)
            o3.n_2.f(columnKeyHash, composer, setKeyHash, composer, setUpdate)
            Q0.q_2.J(composer, columnModifier, setModifier)
            Y_2.t(user, null, false, false, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 524286)
            val userTag = user.b
            // Each branch opens its own e0 key, one apart, and closes with q(false), so both paths
            // leave the group count balanced.
            if (userTag == null) {
                composerImpl.e0(-1312982871)
                composerImpl.q(false)
            } else {
                composerImpl.e0(-1312982870)
                Y_2.T(composer, 0)
                Y_2.x(userTag, composer, 0)
                composerImpl.q(false)
            }
            // These three q(true) calls close the column, row and outer box opened by the three h0
            // calls above, innermost first; they must stay after the tag group closes.
            composerImpl.q(true)
            composerImpl.q(true)
            composerImpl.q(true)

            val fillWidth = F0_2.d(modifier, 1.0f)
            // The three W5_2.a sections come after the box is closed, each on F0_2.d(modifier,
            // 1.0f), with content built by a1.i_2.d under a fixed key.
            val userId = uid
            W5_2.a(
                J_2.a(fillWidth, A.r_2.l(userId, "uid:"), composer, 6, 14),
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                a1.i_2.d(244272013, H9.o_2(user, 6, 0.toByte()), composer),
                composer,
                12582912,
                126,
            )
            // Content from K0.d_2 takes uid, navigator and scope; the sections before and after
            // use H9.o_2 on item with 6 and 7.
            W5_2.a(
                F0_2.d(modifier, 1.0f),
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                a1.i_2.d(1617076470, K0.d_2(userId, navigator, scope), composer),
                composer,
                12582918,
                126,
            )
            W5_2.a(
                F0_2.d(modifier, 1.0f),
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                a1.i_2.d(-558839851, H9.o_2(user, 7, 0.toByte()), composer),
                composer,
                12582918,
                126,
            )
        } else {
            // Taken when V returns false; none of the card body above runs.
            composerImpl.Y()
        }
    }

    /**
     * Builds the menu top to bottom: the c9.b_2 item, a blacklist or unblacklist item for other
     * users, a setting-gated block of three two-item rows plus two wide items, and a final E_2(17)
     * item that is always present.
     */
    private fun invokeSheet(sheetColumn: y, composer: Q0.k, changed: Int) {
        var dirty = changed
        // Same unknown-change check as invokeCard, asking h about sheetColumn.
        if (dirty and 6 == 0) {
            dirty = dirty or if ((composer as H_2).h(sheetColumn)) 4 else 2
        }
        val shouldCompose = dirty and 0x13 != 18
        val composerImpl = composer as H_2
        if (composerImpl.V(dirty and 1, shouldCompose)) {
            Y_2.T(composer, 0)

            // Every cached lambda follows this shape: OR the change flags of its inputs (j, g or h
            // per input), read the slot with S(), and rebuild and store with o0 only on a change.
            // Kotlin's or, unlike ||, evaluates every operand, so each input's check runs on every
            // pass.
            val scopeChanged = composerImpl.j(scope) or composerImpl.g(uid) or composerImpl.h(actions)
            var firstItemClick = composerImpl.S()
            val empty = Q0.j_2.a
            // When S() returns Q0.j_2.a the lambda is built even if no input changed.
            if (scopeChanged || firstItemClick === empty) {
                firstItemClick = c9.b_2(scope, uid, actions, 1)
                composerImpl.o0(firstItemClick)
            }
            val startAlignment = h1.c_2.G
            val modifier = h1.o_2.a
            // 805306368 and 508 go with every column-wide r4_2.y item here; the row items pass
            // null as modifier with 510.
            r4_2.y(
                firstItemClick as zb.a_2,
                sheetColumn.a(modifier, startAlignment),
                false,
                null,
                null,
                null,
                c_2.f,
                composer,
                805306368,
                508,
            )

            // Blacklist / unblacklist item, only for other users
            val signedInUid = q2_2.O1()
            // O1() is read twice: null on the first read hides the item; on the second, null or a
            // different id shows it. E.g. signed-in 5 with uid 7 shows it, uid 5 hides it.
            if (signedInUid != null) {
                val signedInUidNow = q2_2.O1()
                if (signedInUidNow == null || signedInUidNow != uid) {
                    composerImpl.e0(456694870)
                    val roles = q2_2.M1()
                    // role stays null when M1() returns null, and the cast to Int? lets get return
                    // null; either null leads to the blacklist item.
                    val role = if (roles != null) roles.get(uid) as Int? else null
                    val roleChanged = composerImpl.g(uid) or composerImpl.h(role)
                    var roleLog = composerImpl.S()
                    if (roleChanged || roleLog === empty) {
                        // The Bc.i_2 value is rebuilt when uid or role changes and is handed to
                        // U0.a_2.H under "UserSpace" on every pass through this branch.
                        roleLog = Bc.i_2(uid, role)
                        composerImpl.o0(roleLog)
                    }
                    U0.a_2.H("UserSpace", roleLog as zb.a_2)
                    val blacklistedRole = N9.b_2.a
                    // Any role other than N9.b_2.a, null included, gets BlacklistMenuItem; only
                    // N9.b_2.a gets UnBlacklistMenuItem.
                    if (role == null || role != blacklistedRole) {
                        composerImpl.e0(458225061)
                        val actionsChanged = composerImpl.h(actions)
                        var blacklistClick = composerImpl.S()
                        if (actionsChanged || blacklistClick === empty) {
                            // E_2 here is b9.E_2, not the Mb.E_2 of DominantColorLoader; built
                            // from 18 and actions and cached on actions alone.
                            blacklistClick = E_2(18, actions)
                            composerImpl.o0(blacklistClick)
                        }
                        r4_2.y(
                            blacklistClick as zb.a_2,
                            L_2.v(sheetColumn.a(modifier, startAlignment), "BlacklistMenuItem"),
                            false,
                            null,
                            null,
                            null,
                            c_2.h,
                            composer,
                            805306368,
                            508,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(456964787)
                        // The B_2 read through composerImpl.a(z8.s_2.e) is one of the four inputs
                        // of the unblacklist lambda, so a different value rebuilds it.
                        val coroutineScope = composerImpl.a(z8.s_2.e) as B_2
                        val unblacklistChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                            composerImpl.j(coroutineScope) or composerImpl.h(actions)
                        var unblacklistClick = composerImpl.S()
                        if (unblacklistChanged || unblacklistClick === empty) {
                            unblacklistClick = e_2(navigator, uid, coroutineScope, actions, 1)
                            composerImpl.o0(unblacklistClick)
                        }
                        r4_2.y(
                            unblacklistClick as zb.a_2,
                            L_2.v(sheetColumn.a(modifier, startAlignment), "UnBlacklistMenuItem"),
                            false,
                            null,
                            null,
                            null,
                            c_2.g,
                            composer,
                            805306368,
                            508,
                        )
                        composerImpl.q(false)
                    }
                    // Closes the outer 456694870 group after the inner 458225061 or 456964787
                    // group has closed.
                    composerImpl.q(false)
                } else {
                    // Own-uid and signed-out paths share key 458611104 and open an empty group,
                    // keeping the e0/q(false) pairing on every path.
                    composerImpl.e0(458611104)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.e0(458611104)
                composerImpl.q(false)
            }

            // Extra actions, shown when the setting is enabled
            if (q2_2.T1(z8.d_2.d) == true) {
                // T1 returns a nullable Boolean; only true shows this block, while null and false
                // take the 467790080 empty group.
                composerImpl.e0(458957529)
                val arrangement = h0.k.a
                val verticalAlignment = h1.c_2.A

                // First row
                val firstRowPolicy: B0_2 = A0_2.a(arrangement, verticalAlignment, composer, 0)
                val firstRowKeyHash = composerImpl.T.hashCode()
                val firstRowLocals: o0_2 = composerImpl.m()
                val firstRowModifier = h1.a_2.c(composer, modifier)
                // The node factory and J1.g setters are declared once here and reused by the
                // second and third rows.
                val nodeFactory = J1.g.b
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                val setMeasurePolicy = J1.g.f
                Q0.q_2.J(composer, firstRowPolicy, setMeasurePolicy)
                val setLocals = J1.g.e
                Q0.q_2.J(composer, firstRowLocals, setLocals)
                val setKeyHash = J1.g.g
                Q0.q_2.J(composer, firstRowKeyHash, setKeyHash)
                val setUpdate = J1.g.h
                Q0.q_2.F(composer, setUpdate)
                val setModifier = J1.g.d
                Q0.q_2.J(composer, firstRowModifier, setModifier)
                val user = item
                // All eight f_2 lambdas in this block take the same four inputs and differ only in
                // the last argument: 2 and 3 for the first row, 4 and 5 for the second, 6 and 7
                // for the third, 0 for the wide item and 1 for S9.e_2.n.
                val firstStartChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var firstRowStartClick = composerImpl.S()
                if (firstStartChanged || firstRowStartClick === empty) {
                    firstRowStartClick = f_2(navigator, uid, user, actions, 2)
                    composerImpl.o0(firstRowStartClick)
                }
                r4_2.y(firstRowStartClick as zb.a_2, null, false, null, null, null, c_2.i, composer, 805306368, 510)
                val rowScope = h0.D0_2.a
                // rowScope.a(modifier, 1.0f, true) sits between the start and end item of each
                // row, with the same arguments in all three rows.
                h0.b_2.g(composer, rowScope.a(modifier, 1.0f, true))
                val firstEndChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var firstRowEndClick = composerImpl.S()
                if (firstEndChanged || firstRowEndClick === empty) {
                    firstRowEndClick = f_2(navigator, uid, user, actions, 3)
                    composerImpl.o0(firstRowEndClick)
                }
                r4_2.y(firstRowEndClick as zb.a_2, null, false, null, null, null, c_2.j, composer, 805306368, 510)
                // Each q(true) closes the row opened by the h0 just before it, so the three rows
                // are siblings, not nested.
                composerImpl.q(true)

                // Second row
                val secondRowPolicy: B0_2 = A0_2.a(arrangement, verticalAlignment, composer, 0)
                val secondRowKeyHash = composerImpl.T.hashCode()
                val secondRowLocals: o0_2 = composerImpl.m()
                val secondRowModifier = h1.a_2.c(composer, modifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                Q0.q_2.J(composer, secondRowPolicy, setMeasurePolicy)
                Q0.q_2.J(composer, secondRowLocals, setLocals)
                o3.n_2.f(secondRowKeyHash, composer, setKeyHash, composer, setUpdate)
                Q0.q_2.J(composer, secondRowModifier, setModifier)
                val secondStartChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var secondRowStartClick = composerImpl.S()
                if (secondStartChanged || secondRowStartClick === empty) {
                    secondRowStartClick = f_2(navigator, uid, user, actions, 4)
                    composerImpl.o0(secondRowStartClick)
                }
                r4_2.y(secondRowStartClick as zb.a_2, null, false, null, null, null, c_2.k, composer, 805306368, 510)
                h0.b_2.g(composer, rowScope.a(modifier, 1.0f, true))
                val secondEndChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var secondRowEndClick = composerImpl.S()
                if (secondEndChanged || secondRowEndClick === empty) {
                    secondRowEndClick = f_2(navigator, uid, user, actions, 5)
                    composerImpl.o0(secondRowEndClick)
                }
                r4_2.y(secondRowEndClick as zb.a_2, null, false, null, null, null, c_2.l, composer, 805306368, 510)
                composerImpl.q(true)

                // Third row
                val thirdRowPolicy: B0_2 = A0_2.a(arrangement, verticalAlignment, composer, 0)
                val thirdRowKeyHash = composerImpl.T.hashCode()
                val thirdRowLocals: o0_2 = composerImpl.m()
                val thirdRowModifier = h1.a_2.c(composer, modifier)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                Q0.q_2.J(composer, thirdRowPolicy, setMeasurePolicy)
                Q0.q_2.J(composer, thirdRowLocals, setLocals)
                o3.n_2.f(thirdRowKeyHash, composer, setKeyHash, composer, setUpdate)
                Q0.q_2.J(composer, thirdRowModifier, setModifier)
                val thirdStartChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var thirdRowStartClick = composerImpl.S()
                if (thirdStartChanged || thirdRowStartClick === empty) {
                    thirdRowStartClick = f_2(navigator, uid, user, actions, 6)
                    composerImpl.o0(thirdRowStartClick)
                }
                r4_2.y(thirdRowStartClick as zb.a_2, null, false, null, null, null, c_2.m, composer, 805306368, 510)
                h0.b_2.g(composer, rowScope.a(modifier, 1.0f, true))
                val thirdEndChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var thirdRowEndClick = composerImpl.S()
                if (thirdEndChanged || thirdRowEndClick === empty) {
                    thirdRowEndClick = f_2(navigator, uid, user, actions, 7)
                    composerImpl.o0(thirdRowEndClick)
                }
                r4_2.y(thirdRowEndClick as zb.a_2, null, false, null, null, null, c_2.n, composer, 805306368, 510)
                composerImpl.q(true)

                val wideItemChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var wideItemClick = composerImpl.S()
                if (wideItemChanged || wideItemClick === empty) {
                    wideItemClick = f_2(navigator, uid, user, actions, 0)
                    composerImpl.o0(wideItemClick)
                }
                // Unlike the row items, the wide item and the S9.e_2.n item use the sheet column
                // modifier with start alignment.
                r4_2.y(
                    wideItemClick as zb.a_2,
                    sheetColumn.a(modifier, startAlignment),
                    false,
                    null,
                    null,
                    null,
                    c_2.o,
                    composer,
                    805306368,
                    508,
                )
                val extraItemChanged = composerImpl.j(navigator) or composerImpl.g(uid) or
                    composerImpl.h(user) or composerImpl.h(actions)
                var extraItemClick = composerImpl.S()
                if (extraItemChanged || extraItemClick === empty) {
                    extraItemClick = f_2(navigator, uid, user, actions, 1)
                    composerImpl.o0(extraItemClick)
                }
                // S9.e_2.n takes the same leading arguments as r4_2.y but no c_2 content and a
                // single flag value.
                S9.e_2.n(
                    extraItemClick as zb.a_2,
                    sheetColumn.a(modifier, startAlignment),
                    false,
                    null,
                    null,
                    null,
                    composer,
                    805306368,
                )
                // Closes the 458957529 group after all three rows have closed with q(true).
                composerImpl.q(false)
            } else {
                composerImpl.e0(467790080)
                composerImpl.q(false)
            }

            // Drawn whatever the setting; its E_2(17, actions) lambda is cached on actions alone,
            // like the blacklist item's.
            val lastItemChanged = composerImpl.h(actions)
            var lastItemClick = composerImpl.S()
            if (lastItemChanged || lastItemClick === empty) {
                lastItemClick = E_2(17, actions)
                composerImpl.o0(lastItemClick)
            }
            r4_2.y(
                lastItemClick as zb.a_2,
                sheetColumn.a(modifier, startAlignment),
                false,
                null,
                null,
                null,
                c_2.q,
                composer,
                805306368,
                508,
            )
        } else {
            // Taken when V returns false; none of the menu items above run.
            composerImpl.Y()
        }
    }

}
