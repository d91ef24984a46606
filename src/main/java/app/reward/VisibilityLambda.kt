/*
 * Wraps the content held in visibility inside a column node, in one of two layouts chosen by kind.
 * Kind 0 reads the scope as padding, may skip the whole body, and builds a padded, Z.z_2-wrapped
 * column before calling visibility with two arguments; any other kind builds a plain column on
 * h1.o_2.a and calls visibility with h0.y.a as an extra first argument. Both use the node setup
 * order of RewardScreenLambda kind 1.
 */
package app.reward

import Q0.H_2
import h0.u0_2

class VisibilityLambda(
    val visibility: a1.d_2,
    val kind: Int,
) : Function3<Any, Q0.k, Int, Unit> {

    override fun invoke(scope: Any, composer: Q0.k, changed: Int) {
        var changed = changed
        when (kind) {
            0 -> {
                val paddingValues = scope as u0_2
                // As in RewardScreenLambda, bits 1 and 2 are filled with 4 or 2 from
                // h(paddingValues) when both are clear, and the body is skipped only when bits 0,
                // 1 and 4 read 18.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as H_2).h(paddingValues)) 4 else 2
                }
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as H_2
                if (composerImpl.V(changed and 1, shouldRun)) {
                    // The padding is applied first, then h0.b_2.z and h0.b_2.I, and Z.z_2.w wraps
                    // the result last, so the wrapper receives the already padded modifier.
                    val modifier = Z.z_2.w(
                        h0.b_2.I(h0.b_2.z(h0.b_2.w(h1.o_2.a, paddingValues), 20, 0.0f, 2), h0.b_2.g_2),
                        Z.z_2.v(composer),
                        true,
                    )
                    val alignment = h1.c_2.G
                    // Scrollable column node wrapping the content
                    val measurePolicy = h0.w_2.a(h0.k.c, alignment, composer, 48)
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
                    visibility.invoke(composer, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.Y()
                }
            }

            else -> {
                // Column node wrapping the animated content
                val measurePolicy = h0.w_2.a(h0.k.c, h1.c_2.F, composer, 0)
                // This branch has no skip test, so it emits the column on every call whatever
                // changed holds.
                val composerImpl = composer as H_2
                val keyHash = composerImpl.T.hashCode()
                val locals = composerImpl.m()
                val materialized = h1.a_2.c(composer, h1.o_2.a)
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
                visibility.invoke(h0.y.a, composer, 6)
                composerImpl.q(true)
            }
        }
    }

}
