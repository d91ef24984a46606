/*
 * Picks one of 29 numbered branches or a final else by the fixed slot number, so a single
 * Function3 class can serve many three-argument callbacks. Most slots cast p2 to Q0.k and Q0.H_2
 * and p3 to an Int flag word, pass two values built from that word to V, and either emit one E6.b
 * label (slots 5 and 9 first call M0.d2.b) or call Y. Slots 18 to 21 instead measure a measurable
 * under constraints and return what scope.B or scope.d0 builds. Slot 22 builds a Q5_2 view from G5
 * data, choosing its parts by DebugFlags.enabled and by fields of the H5_2 state. The slot is
 * fixed at construction, so each instance runs the same branch on every call.
 */
package app.publish

import M0.E6
import M0.G5
import M0.H5_2
import M0.Q5_2
import androidx.datastore.preferences.protobuf.i0_2
import app.common.IndexedLambda
import app.state.DebugFlags
import app.layout.InsetPlacement
import app.slots.SlotLambda
import app.strings.CommonStrings
import app.strings.DraftStrings
import app.strings.ExtraStrings
import app.strings.PublishStrings
import app.ui3.AccountScreens
import app.ui3.DataSlotLambda
import p1.u_2

/**
 * slot is never reassigned, so the branch chosen in invoke is the same for every call on one
 * instance.
 */
class ComposeSlot(@JvmField val slot: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit for every slot except 18 to 21, which return early with the scope's result; an
     * argument of the wrong type fails its cast with ClassCastException before anything is
     * emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (slot) {
            0 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                // The second argument is false only when the bit of value 16 is set and the low
                // bit is clear: changed = 16 or 18 masks to 16 and gives false, 17 masks to 17 and
                // gives true, and 0 gives true. The low bit goes in separately as changed and 1.
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // The label is a fixed literal and flags 6 are passed, as in slots 1, 14, 16
                    // and 17; the trailing 262142 is shared by every E6.b call here except slot
                    // 4's.
                    E6.b(
                        "重新选择", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142
                    )
                } else {
                    // Taken when V returns false, and nothing is emitted for this slot then.
                    composerImpl.Y()
                }
            }

            1 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Same shape as slot 0, with only the literal label changed.
                    E6.b(
                        "选择图片", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            2 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // The label comes from CommonStrings.commit() resolved through i0_2.x with the
                    // composer; slots 6, 7, 8, 10, 11 and 12 repeat this body exactly, flags 0
                    // included.
                    E6.b(
                        i0_2.x(CommonStrings.commit(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            3 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // outlinedButtonLabel.value is cast to Oc.G_2 before i0_2.x, so a value of any
                    // other type throws here at run time.
                    E6.b(
                        i0_2.x(ExtraStrings.outlinedButtonLabel.value as Oc.G_2, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            4 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike the other labels, this call passes u_2.d in the third position, with
                    // flags 384 and a trailing 262138 instead of 0 and 262142; 262138 differs from
                    // 262142 only by the bit of value 4.
                    E6.b(
                        i0_2.x(CommonStrings.generalString29(), composer), null, u_2.d, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138
                    )
                } else {
                    composerImpl.Y()
                }
            }

            5 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // M0.d2.b runs first with Fc.g.m(), a null second argument and flags 48, then
                    // the literal label follows with flags 0.
                    M0.d2.b(Fc.g.m(), null, null, 0L, composer, 48, 12)
                    E6.b(
                        "添加图片(最多9张)", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            6 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(CommonStrings.commit(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            7 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(CommonStrings.commit(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            8 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(CommonStrings.commit(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            9 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Slot 9 repeats slot 5's order but passes a resolved
                    // ExtraStrings.stringFour() string as the second argument and flags 0; both
                    // calls happen only when V returns true.
                    M0.d2.b(
                        Fc.g.m(), i0_2.x(ExtraStrings.stringFour(), composer), null, 0L, composer,
                        0, 12
                    )
                    E6.b(
                        "添加图片(最多9张)", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            10 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(CommonStrings.commit(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            11 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(CommonStrings.commit(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            12 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(CommonStrings.commit(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            13 -> {
                val it = p1 as j0.c_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Slot 13 casts p1 to j0.c_2 instead of h0.C0_2 and emits only
                    // AccountScreens.VerticalSpacer with 200 and flags 6.
                    AccountScreens.VerticalSpacer(200, composer, 6)
                } else {
                    composerImpl.Y()
                }
            }

            14 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        "其他金额", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            15 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // DraftStrings.saveDraft() is resolved through i0_2.x just as the commit
                    // labels are.
                    E6.b(
                        i0_2.x(DraftStrings.saveDraft(), composer), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            16 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // Slots 16 and 17 differ only in their literal labels and both pass flags 6.
                    E6.b(
                        "支付宝设置沙盒环境", null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            17 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        "支付宝设置ONLINE环境", null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 6, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            18 -> {
                // Slots 18 to 21 take p1 as H1.X_2, p2 as H1.U_2 and p3 as h2.a_2, and return the
                // scope's result instead of Unit.
                val scope = p1 as H1.X_2
                val measurable = p2 as H1.U_2
                val constraints = p3 as h2.a_2
                // Measures once with the raw constraints.a; the result's a is used as the width
                // and b as the height.
                val mPlaceable = measurable.A(constraints.a)
                val placeableWidth = mPlaceable.a
                val placeableHeight = mPlaceable.b
                val yInPx = 0.0f
                // yInPx is always 0.0f, so height equals placeableHeight: a height of 40 gives
                // 40.0f, which then goes through Bb.a_2.z before reaching scope.B.
                val height = (placeableHeight + yInPx)
                // Negative heights are clamped to zero
                val fixed = if (height < 0.0f) 0.0f else height
                // The width passes through unchanged, and A0.d1_2 built with the value 3 receives
                // the placeable.
                return scope.B(
                    placeableWidth,
                    Bb.a_2.z(fixed),
                    lb.r_2.a,
                    A0.d1_2(mPlaceable, 3)
                )
            }

            19 -> {
                val scope = p1 as H1.X_2
                val measurable = p2 as H1.U_2
                val constraints = p3 as h2.a_2
                val mPlaceable = measurable.A(constraints.a)
                val placeableWidth = mPlaceable.a
                val placeableHeight = mPlaceable.b
                // Slot 19 reports the placeable's own width and height unchanged, adds
                // IndexedLambda(22) as an extra argument to scope.d0, and builds A0.d1_2 with 4
                // rather than 3.
                return scope.d0(
                    placeableWidth,
                    placeableHeight,
                    lb.r_2.a,
                    IndexedLambda(22),
                    A0.d1_2(mPlaceable, 4)
                )
            }

            20 -> {
                val scope = p1 as H1.X_2
                val measurable = p2 as H1.U_2
                val constraints = p3 as h2.a_2
                // The inset comes from scope.o0 applied to N0.a_2.a and is doubled to cover both
                // sides: an inset of 8 gives doubleInset 16.
                val inset = scope.o0(N0.a_2.a)
                val constraintsValue = constraints.a
                val doubleInset = inset * 2
                // Measure with the horizontal inset on both sides, then report the reduced width
                val mPlaceable = measurable.A(h2.b_2.i(doubleInset, 0, constraintsValue))
                val placeableHeight = mPlaceable.b
                // With inset 8 and a measured width of 116, the reported width is 116 - 16 = 100,
                // while the height passes through unchanged.
                val reducedWidth = mPlaceable.a - doubleInset
                // InsetPlacement gets the single inset, the value 2 and the placeable; slot 21
                // passes 1 in that position instead.
                return scope.B(
                    reducedWidth,
                    placeableHeight,
                    lb.r_2.a,
                    InsetPlacement(inset, 2, mPlaceable)
                )
            }

            21 -> {
                val scope = p1 as H1.X_2
                val measurable = p2 as H1.U_2
                val constraints = p3 as h2.a_2
                // Mirrors slot 20 on the other axis: N0.a_2.b feeds o0, the doubled inset goes in
                // the second argument of h2.b_2.i, and it is taken off the height, so inset 4 with
                // a measured height of 58 reports 50.
                val inset = scope.o0(N0.a_2.b)
                val constraintsValue = constraints.a
                val doubleInset = inset * 2
                // Measure with the vertical inset on both sides, then report the reduced height
                val mPlaceable = measurable.A(h2.b_2.i(0, doubleInset, constraintsValue))
                val reducedHeight = mPlaceable.b - doubleInset
                val placeableWidth = mPlaceable.a
                return scope.B(
                    placeableWidth,
                    reducedHeight,
                    lb.r_2.a,
                    InsetPlacement(inset, 1, mPlaceable)
                )
            }

            22 -> {
                val data = p1 as G5
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // state is read from data before any flag check; its b and c fields later decide
                // which parts of the debug view are built.
                val state: H5_2 = data.a
                // The two bits of value 6 are filled in only when the caller left both clear;
                // otherwise the caller's bits are kept as they are.
                if ((changed and 6) == 0) {
                    // Mark whether the data argument changed (4) or not (2)
                    changed = changed or (if ((composer as Q0.H_2).h(data)) 4 else 2)
                }
                val composerImpl = composer as Q0.H_2
                // With mask 0x13 the test is false only when the masked value is 18: changed = 16
                // becomes 18 when h(data) is false and goes to Y, while 20 (h(data) true) masks to
                // 16 and renders.
                if (composerImpl.V(changed and 1, (changed and 0x13) != 18)) {
                    // DebugFlags.enabled selects between the hand-built Q5_2.b view and a single
                    // Q5_2.c call; each side opens with its own e0 key and closes with q(false).
                    if (DebugFlags.enabled) {
                        composerImpl.e0(-2130326)
                        // modifier is h0.b_2.x applied to h1.o_2.a with 12 and is used only in
                        // this debug branch.
                        val modifier: h1.r_2 = h0.b_2.x(h1.o_2.a, 12)
                        val title = state.b
                        var action: a1.d_2? = null
                        val titleSlot: a1.d_2?
                        if (title == null) {
                            composerImpl.e0(-65949647)
                            composerImpl.q(false)
                            titleSlot = null
                        } else {
                            composerImpl.e0(-65949646)
                            // title is non-null here, and SlotLambda(14, data, title) is wrapped
                            // by a1.i_2.d under a fixed key.
                            titleSlot = a1.i_2.d(-1744092038, SlotLambda(14, data, title), composer)
                            composerImpl.q(false)
                        }
                        // action stays null when state.c is false; that branch still runs its own
                        // e0 and q(false) pair with a different key.
                        if (state.c) {
                            composerImpl.e0(-65536416)
                            action = a1.i_2.d(1680512481, DataSlotLambda(data, 0), composer)
                            composerImpl.q(false)
                        } else {
                            composerImpl.e0(-65115034)
                            composerImpl.q(false)
                        }
                        // Q5_2.b receives modifier, titleSlot, action (built from
                        // DataSlotLambda(data, 0)) and a content slot from DataSlotLambda(data,
                        // 1), with fixed flags 805306374 and 504.
                        Q5_2.b(
                            modifier, titleSlot, action, null, 0L, 0L, 0L, 0L,
                            a1.i_2.d(-451413683, DataSlotLambda(data, 1), composer), composer,
                            805306374, 504
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-2097147)
                        // Only changed and 0xe is forwarded, which keeps the 2 or 4 set above for
                        // Q5_2.c.
                        Q5_2.c(data, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.Y()
                }
            }

            23 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // accountString25 goes through a value cast to Oc.G_2, as do slot 24's
                    // accountString23, slot 3, slot 28 and the else branch.
                    E6.b(
                        i0_2.x(CommonStrings.accountString25.value as Oc.G_2, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            24 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(CommonStrings.accountString23.value as Oc.G_2, composer), null, 0L,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            25 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                // Slot 25 emits nothing: it only calls Y when V returns false. Slots 26 and 27 do
                // the same but cast p1 to h0.s_2 and h0.y, so passing them an h0.C0_2 throws.
                if (!composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    composerImpl.Y()
                }
            }

            26 -> {
                val it = p1 as h0.s_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (!composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    composerImpl.Y()
                }
            }

            27 -> {
                val it = p1 as h0.y
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (!composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    composerImpl.Y()
                }
            }

            28 -> {
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    // publishErrRetry is cast to Oc.G_2 before it is resolved, like the other
                    // value lookups in this class.
                    E6.b(
                        i0_2.x(PublishStrings.publishErrRetry.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }

            else -> {
                // Every slot outside 0 to 28, negative ones included, lands here and shows the
                // publishErrCancel label.
                val it = p1 as h0.C0_2
                val composer = p2 as Q0.k
                val changed = p3 as Int
                val composerImpl = composer as Q0.H_2
                if (composerImpl.V(changed and 1, (changed and 0x11) != 16)) {
                    E6.b(
                        i0_2.x(PublishStrings.publishErrCancel.value as Oc.G_2, composer), null,
                        0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composerImpl.Y()
                }
            }
        }
        // Reached by every slot except 18 to 21, which return from inside the when.
        return Unit
    }
}
