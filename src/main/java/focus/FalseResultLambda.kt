/*
 * A no-argument lambda that always returns false; FALSE_INSTANCE is a shared instance of arity 0.
 */
package focus

import kotlin.jvm.internal.Lambda

internal class FalseResultLambda(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val FALSE_INSTANCE = FalseResultLambda(0)
    }
}
