/*
 * Wraps a no-argument function as a FunctionAdapter; two wrappers are equal when their wrapped
 * functions are equal, and hashing follows the function.
 */
package app.article.image

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(private val function: () -> Any?) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is FunctionWrapper && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
