/*
 * Wraps composable content in a surface box that takes pointer input. The surface color is derived
 * from the base color and the elevation. The corner radius is converted from dp to pixels with the
 * current density. On top of the surface modifier, a remembered semantics lambda and a remembered
 * pointer handler are chained, and the result is emitted as a box node aligned to the top start.
 * The content is composed inside that box.
 */
package app.ui2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import composable.CacheEntryFactory
import foundation.ShapeHolder
import graphics.SurfaceShape
import input.PointerInputs
import layout.BoxPolicies
import node.ComposeNodeKeys
import outline.NodeOutlines
import platform.PlatformLocals
import runtime.ComposeOps
import app.crop.Composer
import app.crop.ComposerImpl
import semantics.SemanticsModifiers
import ui.AlignmentCompanion
import ui.ColorLocal
import ui.Modifier2
import unit.PixelDensity

class PointerGestureContent(
    val modifier: Modifier2,
    val interaction: SurfaceShape,
    val color: Long,
    val elevation: Float,
    val shape: ShapeHolder?,
    val radiusDp: Float,
    val content: CacheEntryFactory,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val flags = changedArg as Number
        val int = flags.toInt()
        val multipleValues = int and 3
        val x = int and 1
        composer as ComposerImpl
        if (composer.shouldExecute(x, multipleValues != 2)) {
            // The color is resolved from both the color and the elevation, so the same base color
            // can render differently at another elevation.
            val surfaceColor = PointerGestureContentHelper.surfaceColor(color, elevation, composer)
            val density = composer.consume(PlatformLocals.density)
            // The radius is converted to pixels here, so a density change gives a different pixel
            // radius on the next composition.
            val radiusPx = (density as PixelDensity).toPx(radiusDp)
            val surface = PointerGestureContentHelper.surfaceModifier(modifier, interaction, surfaceColor, shape, radiusPx)
            // The remembered slots are read in order: first the semantics callback, then the
            // pointer handler. Reordering these reads would swap what each slot returns. Each
            // value is created only on the first pass and reused after.
            val value = composer.rememberedValue()
            val callback = if (value === Composer.Empty) {
                val newContinuation = SurfaceLambdas(9)
                composer.updateRememberedValue(newContinuation)
                newContinuation
            } else {
                value
            }
            val withSemantics = SemanticsModifiers.semantics(surface, false, callback as (Any?) -> Unit)
            val value2 = composer.rememberedValue()
            val callback2 = if (value2 === Composer.Empty) {
                val newContinuation2 = PointerHandlers.noOp
                composer.updateRememberedValue(newContinuation2)
                newContinuation2
            } else {
                value2
            }
            // The pointer input is keyed on Unit, so the key never changes. The handler is the
            // remembered noOp instance.
            val withPointer = PointerInputs.pointerInput(withSemantics, Unit, callback2 as PointerInputEventHandler)
            // The box aligns children to the top start, and the second argument is true.
            val boxPolicy = BoxPolicies.policy(AlignmentCompanion.topStart, true)
            val keyHash = ComposeOps.keyHash(composer)
            val map = composer.currentCompositionLocalMap
            val state = ColorLocal.materialize(composer, withPointer)
            // The node steps follow the usual order, and the key hash is written only on insert or
            // when it differs. The content must run before endNode so it becomes this box's child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeNodeKeys.nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(composer, boxPolicy, ComposeNodeKeys.setMeasurePolicy)
            ComposeOps.set(composer, map, ComposeNodeKeys.setLocalMap)
            val setKeyHash = ComposeNodeKeys.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(composer, state, ComposeNodeKeys.setModifier)
            content.invoke(composer, 0)
            composer.endNode()
            return Unit
        } else {
            composer.skipToGroupEnd()
            return Unit
        }
    }

}
