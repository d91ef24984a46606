/*
 * Holds shared padding and label values, plus a shape helper and two composables. cornerShape
 * picks the container shape for a position in a list. checkIcon draws a check icon that is built
 * once and kept in CheckIconCache, and crossfadeContent shows content through an animated
 * visibility with a fade and scale entry. Both composables open a restart group, run or skip their
 * body through shouldExecute, and on endRestartGroup store a lambda capturing this and param, plus
 * isEmpty and the chosen content for crossfadeContent.
 */
package app.ui2

import app.actions.RestartLambda
import app.async.CaseLambda
import app.crop.Composer
import app.crop.ComposerImpl
import app.graphics.ColorKt
import app.graphics.ColorTokens
import app.graphics.Shape
import app.graphics.SolidBrush
import app.icons.CheckIconCache
import app.lambdas.ComposableLambdas
import app.layout.ContentInsets
import app.layout.SizeModifiers
import app.shape.CornerBasedShape
import app.tokens.MotionTokens
import app.tokens.SizeTokens
import app.transitions.EnterTransitions
import app.transitions.ExitTransitions
import app.transitions.VisibilityAnimations
import app.ui4.ModifierCompanion
import app.ui6.Function2
import app.vector.Close
import app.vector.ImageVectorBuilder
import app.vector.LineTo
import app.vector.MoveTo
import app.vector.RelativeLineTo
import app.vector.VectorDefaults

/**
 * Shared sizes, shapes and small composables.
 */
object PaddingRes {
    @JvmField
    val startPadding = SizeTokens.START_PADDING

    /**
     * Also used as the icon size in checkIcon.
     */
    @JvmField
    val endPadding = SizeTokens.END_PADDING

    @JvmField
    val labelStyle: ContentInsets = ListDefaults.LABEL_STYLE

    /**
     * Shape for the item at [index] out of [count].
     *
     * A single item keeps the full shape; the first and the last item replace
     * two of its corners; all others are rectangular.
     */
    @JvmStatic
    fun cornerShape(index: Int, count: Int, composer: Composer): Shape {
        // The token is resolved during composition; the cast below throws if the resolved shape is
        // not corner-based.
        val shape = ShapeResolver.fromToken(SizeTokens.CONTAINER_SHAPE, composer)
        val cardShape = shape as CornerBasedShape
        // With one item the index is never examined, so count 1 returns the full shape for any
        // index.
        if (count == 1) return cardShape
        // For count 3, index 0 copies the shape with INNER_CORNER in the second and third corner
        // arguments, and index 2 puts it in the first and fourth. The null arguments keep
        // cardShape's corners.
        return if (index == 0) {
            val corner = CornerDefaults.INNER_CORNER
            CornerBasedShape.copy(cardShape, null, corner, corner, null, 9)
        } else if (index == count - 1) {
            val corner = CornerDefaults.INNER_CORNER
            CornerBasedShape.copy(cardShape, corner, null, null, corner, 6)
        } else {
            // Middle items end here, as does any nonzero index that is not count - 1, for example
            // index 5 with count 3.
            ColorKt.RECTANGLE_SHAPE
        }
    }

    /**
     * Draws the cached "Filled.Check" icon, building it on first use.
     */
    fun checkIcon(composer: Composer, param: Int) {
        val skippingMoxin = composer as ComposerImpl
        // This group must be balanced by endRestartGroup below, which runs on both the executed
        // and the skipped path.
        skippingMoxin.startRestartGroup(-1273041460)
        val skipping = (param and 3) != 2
        val skipToEntry = (param and 1)
        if (skippingMoxin.shouldExecute(skipToEntry, skipping)) {
            var icon = CheckIconCache.icon
            // The icon is built only while the cache is empty; after the first build, later calls
            // reuse CheckIconCache.icon.
            if (icon == null) {
                // Builds a 24 by 24 vector named Filled.Check.
                val b = ImageVectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                val defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE
                val color = SolidBrush(ColorTokens.DEFAULT_COLOR)
                // Path commands are collected in order: a move, absolute and relative line
                // segments, then Close to shut the outline.
                val list = ArrayList<Any?>(32)
                list.add(MoveTo(9.0f, 16.17f))
                list.add(LineTo(4.83f, 12.0f))
                list.add(RelativeLineTo(-1.42f, 1.41f))
                list.add(LineTo(9.0f, 19.0f))
                list.add(LineTo(21.0f, 7.0f))
                list.add(RelativeLineTo(-1.41f, -1.41f))
                list.add(Close.INSTANCE)
                // The collected commands become one path painted with the solid brush.
                ImageVectorBuilder.addPath(b, list, color, 1.0f, 2, 1.0f)
                icon = b.build()
                CheckIconCache.icon = icon
            }
            // The icon is sized to endPadding on a bare modifier.
            IconComposable.icon(
                icon,
                null,
                SizeModifiers.size(ModifierCompanion.INSTANCE, endPadding),
                0L,
                skippingMoxin,
                48,
                8,
            )
        } else {
            skippingMoxin.skipToGroupEnd()
        }
        val scope = skippingMoxin.endRestartGroup()

        // A null scope means nothing can restart this group; otherwise CaseLambda captures this
        // and param for a rerun.
        if (scope != null) {
            scope.block = CaseLambda(this, param, 18)
        }
    }

    /**
     * Animates shared content in and out depending on [isEmpty].
     *
     * @param isEmpty Whether the content is shown.
     * @param emptyContent Content handed to the restart when the body is skipped.
     */
    fun crossfadeContent(
        isEmpty: Boolean,
        emptyContent: Function2,
        composer: Composer,
        param: Int,
    ) {
        val skippingMoxin = composer as ComposerImpl
        skippingMoxin.startRestartGroup(-657462570)
        // With param 0 and isEmpty unchanged, force is 0x1b2, and 0x1b2 and 0x93 gives 146, so the
        // second shouldExecute argument is false. If isEmpty changed, force is 0x1b4, masking
        // gives 144, and that argument is true.
        val force = param or (if (skippingMoxin.changed(isEmpty)) 4 else 2) or 0x1b0
        val content: Function2
        if (skippingMoxin.shouldExecute(force and 1, (force and 0x93) != 146)) {
            // On the executed path the restart captures EMPTY_CONTENT; on the skipped path it
            // forwards emptyContent unchanged.
            content = DefaultContents.EMPTY_CONTENT
            // This replace group is closed by end(false) once animatedVisibility returns.
            skippingMoxin.startReplaceGroup(-1416314439)
            val current = ExitTransitions.NONE
            // The entry combines a fade with a scale from 0 around origin (0, 1), each timed by a
            // motion spec, and the exit is ExitTransitions.NONE.
            VisibilityAnimations.animatedVisibility(
                isEmpty, null,
                EnterTransitions.fadeIn(MaterialHelpers.motionSpec(MotionTokens.DefaultEffects, skippingMoxin), 2)
                    .plus(
                        EnterTransitions.scaleIn(
                            0.0f,
                            ColorKt.transformOrigin(0.0f, 1.0f),
                            MaterialHelpers.motionSpec(MotionTokens.FastSpatial, skippingMoxin),
                        ),
                    ),
                current,
                null,
                ComposableLambdas.rememberLambda(
                    2059591811,
                    VisibilityContentLambda(3),
                    skippingMoxin,
                ),
                skippingMoxin,
                (force and 0xe) or 0x30000,
                18,
            )
            skippingMoxin.end(false)
        } else {
            skippingMoxin.skipToGroupEnd()
            content = emptyContent
        }
        val scope = skippingMoxin.endRestartGroup()

        if (scope != null) {
            // The rerun receives isEmpty, the content chosen above and the original param.
            scope.block = RestartLambda(this, isEmpty, content, param, 4)
        }
    }
}
