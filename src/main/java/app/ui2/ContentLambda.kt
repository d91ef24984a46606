/*
 * Emits one column node into the composer passed as first argument. A modifier is built from the
 * constructor values, a measure policy is made from h0.k.e and h1.c_2.G, and content is invoked
 * inside the node, all gated by the change bits in the second argument.
 */
package app.ui2

/**
 * 整宽的列布局：修饰符由 enabled、state、expanded 与 onAction 组合而成，列内由 content 绘制。
 */
class ContentLambda(
    @JvmField val modifier: h1.r_2,
    @JvmField val enabled: Boolean,
    state: M0.t4,
    @JvmField val expanded: Boolean,
    @JvmField val onAction: () -> Unit,
    @JvmField val content: a1.d_2
) : (Any?, Any?) -> Any? {

    /**
     * Stored as Z.t0_2 although received as M0.t4, which compiles only because M0.t4 is a Z.t0_2.
     */
    @JvmField
    val state: Z.t0_2 = state

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Q0.k
        val changed = (second as Number).toInt()
        // For changed = 2 both tests fail (2 and 3 is 2, 2 and 1 is 0), so V decides with 0 and
        // false; if it returns false, only Y runs.
        val parametersChanged = (changed and 3) != 2
        val skipFlag = changed and 1
        val composerImpl = composer as Q0.H_2
        if (composerImpl.V(skipFlag, parametersChanged)) {
            val role = R1.k(4)
            val onAction = this.onAction
            val columnModifier = h0.F0_2.d(o0.c_2.a(modifier, enabled, null, state, expanded, role, onAction), 1.0f)
            val alignment = h1.c_2.G
            val measurePolicy = h0.w_2.a(h0.k.e, alignment, composer, 54)
            val compositeKeyHash = Q0.q_2.t(composer)
            val localMap = composerImpl.m()
            val materializedModifier = h1.a_2.c(composer, columnModifier)
            val nodeFactory = J1.g.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            Q0.q_2.J(composer, measurePolicy, J1.g.f)
            Q0.q_2.J(composer, localMap, J1.g.e)
            val setCompositeKeyHash = J1.g.g
            if (composerImpl.S || composerImpl.S() != compositeKeyHash) {
                A.r_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Q0.q_2.J(composer, materializedModifier, J1.g.d)
            content.invoke(h0.y.a, composer, 6)
            composerImpl.q(true)
        } else {
            composerImpl.Y()
        }
        return Unit
    }
}
