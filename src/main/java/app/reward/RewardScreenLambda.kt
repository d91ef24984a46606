/*
 * Supplies several screen bodies from one class, where kind picks the body and capturedState
 * carries its single input. Kind 0 lays out a list of reward items inside the given padding, kind
 * 1 builds the reward detail column from a RewardDetailState (RewardDetailLambda uses kind 1), and
 * kinds 2 to 6 and every other value render a button row or text that depends on a Boolean. Kinds
 * 0 and 1 read the scope argument as padding values; the others ignore it. Within each body every
 * e0 call is matched by a q(false) before the branch ends, and when V returns false the body calls
 * Y instead.
 */
package app.reward

import M0.E6
import M0.J_2
import M0.g4_2
import M0.n4
import Oc.G_2
import Q0.H_2
import Q0.Z0_2
import androidx.datastore.preferences.protobuf.i0_2
import app.common.DisplayEmpty
import app.common.SectionSpacer
import app.common.UserRelationButtons
import app.common.VerticalSpacerSmall
import app.lists.ListContentLambda
import app.strings.StringResources
import app.strings.StringResources2
import app.strings.StringResources3
import app.strings.StringResources4
import app.tabs.Tabs
import app.util.User
import h0.F0_2
import h0.u0_2

class RewardScreenLambda(
    val capturedState: Z0_2,
    val kind: Int,
) : Function3<Any, Q0.k, Int, Unit> {

    /**
     * A kind that does not match the value in capturedState makes the as cast throw
     * ClassCastException: kind 0 expects an ItemProcessor, kind 1 a RewardDetailState, and all
     * others a Boolean.
     */
    override fun invoke(scope: Any, composer: Q0.k, changed: Int) {
        var changed = changed
        when (kind) {
            0 -> {
                val paddingValues = scope as u0_2
                // When bits 1 and 2 of changed are both clear they are filled from
                // h(paddingValues), 4 if it returns true and 2 otherwise, so the check below
                // always sees one of the two set.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as H_2).h(paddingValues)) 4 else 2
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and shouldRun is false only when they
                // read exactly 18 (bits 4 and 1 set, bit 0 clear). Example: changed 0 with h false
                // becomes 2, 2 and 0x13 is 2, so the body runs; changed 0x12 gives 18 and
                // shouldRun false.
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    val rewards = (capturedState.value as ItemProcessor).items
                    // Null items, an empty list and a non-empty list take three separate paths:
                    // null only calls M0.A_2.x, empty shows DisplayEmpty, and anything else shows
                    // the list.
                    if (rewards != null) {
                        composerImpl.e0(854445920)
                        if (rewards.isEmpty()) {
                            composerImpl.e0(-1635004043)
                            DisplayEmpty(null, composer, 0, 1)
                            composerImpl.q(false)
                        } else {
                            composerImpl.e0(-1635002217)
                            val modifier = v7.a_2.t(h0.b_2.w(h1.o_2.a, paddingValues)).then(F0_2.c)
                            val rewardsChanged = composerImpl.j(rewards)
                            var content = composerImpl.S()
                            // The ListContentLambda is rebuilt and stored with o0 only when
                            // j(rewards) returns true or S() returns Q0.j_2.a; otherwise the
                            // instance stored on an earlier pass is reused.
                            if (rewardsChanged || content == Q0.j_2.a) {
                                content = ListContentLambda(rewards, 23)
                                composerImpl.o0(content)
                            }
                            W9.k.a(
                                modifier,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                content as Function1<Any?, Any?>,
                                composer,
                                0,
                                510,
                            )
                            composerImpl.q(false)
                        }
                        // Closes the group opened with key 854445920; the empty and list branches
                        // each close their own inner group first.
                        composerImpl.q(false)
                    } else {
                        M0.A_2.x(composerImpl, -1634988739, composer, 0, false)
                    }
                } else {
                    composerImpl.Y()
                }
            }

            1 -> {
                val paddingValues = scope as u0_2
                // Same padding-bit filling and skip test as kind 0.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as H_2).h(paddingValues)) 4 else 2
                }
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    val state = capturedState
                    val record = (state.value as RewardDetailState).record
                    val content = (state.value as RewardDetailState).content
                    val baseModifier = h1.o_2.a
                    // The padded modifier is wrapped by Z.z_2.w together with Z.z_2.v(composer)
                    // and true, while baseModifier stays unpadded for the heading further down.
                    val modifier = Z.z_2.w(
                        v7.a_2.t(h0.b_2.w(baseModifier, paddingValues)).then(F0_2.c),
                        Z.z_2.v(composer),
                        true,
                    )
                    // Scrollable column node
                    val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                    // Node setup follows a fixed order: h0(), then l(factory) when composerImpl.S
                    // is true or r0() otherwise, then the five Q0.q_2 calls against the J1.g
                    // targets, and only then the children; VisibilityLambda repeats the same
                    // sequence.
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = h1.a_2.c(composer, modifier)
                    val factory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, locals, J1.g.e)
                    Q0.q_2.J(composer, keyHash, J1.g.g)
                    Q0.q_2.F(composer, J1.g.h)
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    // A spacer always leads the column, whether or not a record is present.
                    SectionSpacer(composer, 0)
                    // Without a record ProgressStatusView is not shown and only M0.A_2.x is
                    // called.
                    if (record == null) {
                        M0.A_2.x(composerImpl, 619435922, composer, 0, false)
                    } else {
                        composerImpl.e0(619437623)
                        RewardDetailComposables.ProgressStatusView(null, record, composer, 0, 1)
                        composerImpl.q(false)
                    }
                    // With no content an empty group keyed 2022757239 is opened and closed, so
                    // both branches pair one e0 with one q(false); with content a second spacer,
                    // the transaction detail heading and the tabIndicator built from
                    // User.toText(content) follow.
                    if (content == null) {
                        composerImpl.e0(2022757239)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(2022757240)
                        SectionSpacer(composer, 0)
                        E6.b(
                            i0_2.x(StringResources4.transactionDetail.value as G_2, composer),
                            h0.b_2.z(baseModifier, 10, 0.0f, 2),
                            0L,
                            0L,
                            null,
                            Y1.l_2.x,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1572912,
                            0,
                            262076,
                        )
                        Tabs.tabIndicator(
                            User.toText(content),
                            true,
                            null,
                            null,
                            composer,
                            48,
                            12,
                        )
                        composerImpl.q(false)
                    }
                    // Closes the column started by h0() above, once every child has been emitted.
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }

            2 -> {
                // Kinds 2, 3 and 4 have identical bodies. With mask 0x11 only bits 0 and 4 count:
                // changed 16 gives 16 and shouldRun false, while 17 or 0 give true.
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    // The Boolean state goes straight in as the first argument, with the
                    // StringResources2.refresh text second.
                    UserRelationButtons(
                        capturedState.value as Boolean,
                        i0_2.x(StringResources2.refresh.value as G_2, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composerImpl.Y()
                }
            }

            3 -> {
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    UserRelationButtons(
                        capturedState.value as Boolean,
                        i0_2.x(StringResources2.refresh.value as G_2, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composerImpl.Y()
                }
            }

            4 -> {
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    UserRelationButtons(
                        capturedState.value as Boolean,
                        i0_2.x(StringResources2.refresh.value as G_2, composer),
                        null,
                        composer,
                        0,
                    )
                } else {
                    composerImpl.Y()
                }
            }

            5 -> {
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    // The text here is a fixed literal rather than a looked-up resource.
                    E6.b(
                        "\u5237\u65b0",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        262142,
                    )
                    // When the Boolean is true a small spacer and the n4.a element follow the
                    // text; when false an empty group keyed 545235683 is opened and closed in its
                    // place.
                    if (capturedState.value as Boolean) {
                        composerImpl.e0(544855127)
                        VerticalSpacerSmall(composer, 0)
                        n4.a(F0_2.n(h1.o_2.a, J_2.e), p1.u_2.e, g4_2.a / 2, 0L, 0, 0.0f, composer, 48, 56)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(545235683)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.Y()
                }
            }

            6 -> {
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    val text: String
                    // The label comes from purgeGotIt when the Boolean is true and from
                    // purgePreview when false, each lookup in its own e0/q(false) pair.
                    if (capturedState.value as Boolean) {
                        composerImpl.e0(446342246)
                        text = i0_2.x(StringResources3.purgeGotIt.value as G_2, composer)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(446344734)
                        text = i0_2.x(StringResources3.purgePreview.value as G_2, composer)
                        composerImpl.q(false)
                    }
                    E6.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composerImpl.Y()
                }
            }

            else -> {
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    // Every kind from 7 upward, and any negative kind, lands here: the
                    // verifyCodeError text, followed by the same Boolean-controlled spacer and
                    // n4.a element as kind 5.
                    E6.b(
                        i0_2.x(StringResources.verifyCodeError.value as G_2, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                    if (capturedState.value as Boolean) {
                        composerImpl.e0(1189728533)
                        VerticalSpacerSmall(composer, 0)
                        n4.a(F0_2.n(h1.o_2.a, J_2.e), p1.u_2.e, g4_2.a / 2, 0L, 0, 0.0f, composer, 48, 56)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(1190054312)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.Y()
                }
            }
        }
    }

}
