/*
 * A one-argument enter/exit lambda that does nothing in either mode; UNIT_FIRST and UNIT_SECOND
 * are shared instances with modes 0 and 1.
 */
package focus

import kotlin.jvm.internal.Lambda

internal class UnitResultLambda(
    arity: Int,
    private val mode: Int,
) : Lambda<Unit>(arity), (FocusEnterExitScope) -> Unit {
    override fun invoke(scope: FocusEnterExitScope) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val UNIT_FIRST = UnitResultLambda(1, 0)

        @JvmField
        val UNIT_SECOND = UnitResultLambda(1, 1)
    }
}
