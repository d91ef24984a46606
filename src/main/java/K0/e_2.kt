/*
 * Provides two three-argument bodies chosen by kind. Kind 0 draws either a progress indicator or
 * g.a depending on a Boolean flag, and kind 1 forwards a FabState to FabContent. capture is the
 * color in kind 0 and FabContent's second argument in kind 1, while slot holds the m_2 state or
 * the r4.z_2 controller. Both bodies first fill in the 2 and 4 bits of the mask when neither is
 * set, and both run Y instead of the body when V returns false.
 */
package K0

import Q0.H_2
import Q0.a0_2
import common.FabContent
import h0.F0_2
import h0.q_2
import h1.o_2
import widgets.FabState

/** Three-argument composable lambda bodies merged into one class; [kind] selects which body runs. */
class e_2 : (Any?, Any?, Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val capture: Long
    @JvmField val slot: Any?

    constructor(capture: Long, state: m_2) {
        this.kind = 0
        this.capture = capture
        this.slot = state
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = slot as m_2
                val refreshing = p1 as Boolean
                val composer = p2 as Q0.k
                var changed = p3 as Int
                // When neither the 2 nor the 4 bit is set, i(refreshing) decides which one is
                // added: 4 when it returns true, 2 when it returns false.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as H_2).i(refreshing)) 4 else 2)
                }
                // shouldRender is false only when the masked value is exactly 18. For example,
                // changed = 18 gives 18 and 0x13 = 18, so false, while changed = 20 gives 16, so
                // true.
                val shouldRender = (changed and 0x13) != 18
                val skipBit = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipBit, shouldRender)) {
                    val fillModifier = F0_2.c
                    val measurePolicy = q_2.d(h1.c_2.g, false)
                    val keyHash = Q0.q_2.t(composer)
                    val locals = composerImpl.m()
                    val materialized = h1.a_2.c(composer, fillModifier)
                    val factory = J1.g.b
                    composerImpl.h0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.r0()
                    }
                    Q0.q_2.J(composer, measurePolicy, J1.g.f)
                    Q0.q_2.J(composer, locals, J1.g.e)
                    val setKeyHash = J1.g.g
                    // The key hash goes through A.r_2.x only when S is set or the value read by
                    // S() differs from keyHash.
                    if (composerImpl.S || composerImpl.S() != keyHash) {
                        A.r_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Q0.q_2.J(composer, materialized, J1.g.d)
                    val radius = g.c
                    val strokeWidth = g.d
                    // Twice the sum of radius and stroke. For example, g.c = 10 and g.d = 2 would
                    // give 24, and both branches get this same size.
                    val size = (radius + strokeWidth) * 2
                    val color = this.capture
                    val companion = o_2.a
                    // Each branch is wrapped in e0 with its own constant and closed with q(false),
                    // so the pairing holds whichever branch runs.
                    if (refreshing) {
                        composerImpl.e0(-1916589279)
                        F0.j_2.a(F0_2.n(companion, size), color, strokeWidth, 0L, 0, composer, 390)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-1916362142)
                        g.a(state, color, F0_2.n(companion, size), composer, 384)
                        composerImpl.q(false)
                    }
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
            else -> {
                val navController = slot as r4.z_2
                val fabState = p1 as FabState
                val composer = p2 as Q0.k
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as H_2).h(fabState)) 4 else 2)
                }
                val shouldRender = (changed and 0x13) != 18
                val skipBit = changed and 1
                val composerImpl = composer as H_2
                if (composerImpl.V(skipBit, shouldRender)) {
                    composerImpl.e0(-1624396668)
                    // Only the 2, 4 and 8 bits of the mask are passed on. For example, 0x17
                    // becomes 0x6.
                    FabContent(fabState, this.capture, navController, composer, changed and 0xe)
                    composerImpl.q(false)
                } else {
                    composerImpl.Y()
                }
                return Unit
            }
        }
    }

    /**
     * Kind 1: slot holds the controller, and capture becomes FabContent's second argument.
     */
    constructor(capture: Long, navController: r4.z_2, fabStateHolder: a0_2) {
        this.kind = 1
        this.capture = capture
        this.slot = navController
    }
}
