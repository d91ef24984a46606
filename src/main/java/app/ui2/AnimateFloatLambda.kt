/*
 * Suspending coroutine body that moves the node's size animatable to its active value when the
 * node is both active and enabled, and otherwise to its resting value.
 */
package app.ui2

import app.animatable.AnimationSpecs
import app.motion.MotionToken
import app.node.NodeLocals
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the node's size value; uses the active value only while active and enabled.
 */
class AnimateFloatLambda(
    @JvmField val node: ToggleNode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = node.sizeAnimatable
        val target = if (node.active && node.enabled) node.activeValue else node.restingValue
        val spec = if (node.enabled) {
            MotionSpecs.specFor(NodeLocals.read(node, MotionLocal.key) as MotionScheme, MotionToken.FastSpatial)
        } else {
            // Disabled nodes jump straight to the target instead of animating.
            AnimationSpecs.snap()
        }
        animatable.animateTo(target, spec)
    }
}
