/*
 * Suspending coroutine body that hands the node to ToggleNode.runAnimations to run its animations.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

class ResolveStateLambda(
    @JvmField val node: ToggleNode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToggleNode.runAnimations(node)
    }
}
