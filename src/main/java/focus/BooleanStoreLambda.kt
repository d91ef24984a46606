/*
 * Requests focus on the given player with the stored index, writes that result into the shared
 * reference, and returns it.
 */
package focus

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class BooleanStoreLambda(
    private val ref: Ref.ObjectRef<Boolean?>,
    private val refIndex: Int,
) : Lambda<Boolean>(1), (Player) -> Boolean {
    override fun invoke(destination: Player): Boolean =
        destination.requestFocus(refIndex).also { ref.element = it }
}
