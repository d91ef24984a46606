/*
 * Suspending coroutine body that animates the node's color animatable to the color for its current
 * enabled, checked and active flags. When the node has no color animatable, it does nothing.
 */
package app.ui2

import app.animatable.AnimationSpecs
import app.motion.MotionToken
import app.node.NodeLocals
import app.theme.ContentTheme
import app.theme.ContentThemeLocal
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the node's color towards the value for its current state.
 */
class AnimateOffsetLambda(
    @JvmField val node: ToggleNode,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = node.colorAnimatable
        if (animatable != null) {
            var colors = node.colors
            // Without explicit colors, default toggle colors are built from the palette and
            // content theme read from the node's locals. Disabled nodes snap to the new color.
            if (colors == null) {
                colors = ToggleDefaults.colors(
                    NodeLocals.read(node, PaletteLocal.key) as ColorPalette,
                    NodeLocals.read(node, ContentThemeLocal.key) as ContentTheme
                )
            }
            val color = colors.colorFor(node.enabled, node.checked, node.active)
            val spec = if (node.enabled) {
                MotionSpecs.specFor(NodeLocals.read(node, MotionLocal.key) as MotionScheme, MotionToken.FastEffects)
            } else {
                AnimationSpecs.snap()
            }
            animatable.animateTo(color, spec)
        }
    }
}
