/*
 * Draws a filled shape behind a node's content, using a solid color, a painter, or both, and then
 * draws the content on top. The exact rectangle shape takes a direct path. Any other shape is
 * turned into an outline that is reused while the draw size, layout direction and shape stay the
 * same, and is rebuilt with its reads observed when they change. onMeasureResultChanged clears
 * that cache and requests a redraw, and the semantics pass publishes the same shape.
 */
package app.border

import drawscope.CanvasScope
import drawscope.ContentScope
import drawscope.FillStyle
import geometry.Sizes
import graphics.Colors
import graphics.GenericOutline
import graphics.Outline
import graphics.Painter
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.Shape
import modifier.ModifierNode
import node.DrawNode
import node.NodeDrawScope
import node.Nodes
import node.ObserverNode
import node.SemanticsNode
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import density.LayoutDirection

class BorderModifierNode : ModifierNode(), DrawNode, SemanticsNode, ObserverNode {

    @JvmField var color: Long = 0L
    @JvmField var painter: Painter? = null
    /**
     * Passed as the alpha of every painter draw.
     */
    @JvmField var alpha: Float = 0f
    lateinit var shape: Shape

    /**
     * Size, layout direction and shape at the last outline build; together they form the cache key
     * for outline.
     */
    @JvmField var size: Long = 0L
    @JvmField var layoutDirection: LayoutDirection? = null

    @JvmField var outline: Outline? = null
    @JvmField var lastShape: Shape? = null
    /**
     * Carries the new outline out of the observeReads lambda and is cleared right after, so only
     * outline keeps it.
     */
    @JvmField var pendingOutline: Outline? = null

    override fun applySemantics(receiver: SemanticsReceiver) { SemanticsSetters.setShape(receiver, shape) }

    override fun draw(scope: ContentScope) {
        // Identity check: only this exact shape object skips outline creation.
        if (shape === Outline.RECTANGLE_SHAPE) {
            if (!Colors.sameColor(color, Colors.UNSPECIFIED)) CanvasScope.drawRectColor(scope, color, 0L, 0L, 0f, null, 126)
            painter?.let { CanvasScope.drawRectBrush(scope, it, 0L, 0L, alpha, null, null, 118) }
        } else {
            val drawScope = scope as NodeDrawScope
            val drawContext = drawScope.canvasScope
            // The cached outline is reused only when all three keys match the current draw; a
            // change in any one rebuilds it.
            val outlineCache = if (Sizes.sameSize(drawContext.size(), size) &&
                drawScope.layoutDirection == layoutDirection &&
                lastShape == shape
            ) {
                outline!!
            } else {
                // Reads made while the shape creates its outline are tracked against this node.
                Nodes.observeReads(this) {
                    pendingOutline = shape.createOutline(drawContext.size(), drawScope.layoutDirection, drawScope)
                }
                pendingOutline.also { pendingOutline = null }
            }

            outline = outlineCache
            size = drawContext.size()
            layoutDirection = drawScope.layoutDirection
            lastShape = shape
            outlineCache!!

            // Color is drawn first, so a painter, when set, is layered over it.
            if (!Colors.sameColor(color, Colors.UNSPECIFIED)) {
                Outline.drawOutline(scope, outlineCache, color)
            }

            val p = painter
            if (p != null) {
                // Offsets, sizes and corner radii are two floats packed into a long: first value in the high 32 bits.
                val isRectangle = outlineCache is RectangleOutline
                when {
                    isRectangle -> {
                        val rr = (outlineCache as RectangleOutline).rect
                        drawScope.drawRect(p, (rr.left.toRawBits().toLong() shl 32) or (rr.top.toRawBits().toLong() and 0xFFFFFFFFL), Outline.sizeOf(rr), alpha, FillStyle.INSTANCE, null, 3)
                    }
                    outlineCache is RoundedOutline -> {
                        val path = (outlineCache as RoundedOutline).path
                        if (path == null) {
                            val rd = (outlineCache as RoundedOutline).roundRect
                            // Only the x component of the corner radius (high 32 bits) is read,
                            // then written into both halves, so every corner gets one uniform
                            // radius; an 8f x-radius becomes 8f for both x and y.
                            val radius = Float.fromBits((rd.cornerRadius shr 32).toInt())
                            val ox = rd.left.toRawBits().toLong().shl(32)
                            val oy = rd.top.toRawBits().toLong().and(0xFFFFFFFFL)
                            val offset = ox or oy
                            val sz = (rd.width().toRawBits().toLong().shl(32)) or (rd.height().toRawBits().toLong().and(0xFFFFFFFFL))
                            val radU = radius.toRawBits().toLong()
                            drawScope.drawRoundRect(p, offset, sz, (radU shl 32) or (radU.and(0xFFFFFFFFL)), alpha, FillStyle.INSTANCE)
                        } else {
                            // When the rounded outline carries a path, that path is drawn instead
                            // of a packed round rect.
                            drawScope.drawPath(path, p, alpha, FillStyle.INSTANCE, 3)
                        }
                    }
                    outlineCache is GenericOutline -> {
                        val path2 = (outlineCache as GenericOutline).path
                        drawScope.drawPath(path2, p, alpha, FillStyle.INSTANCE, 3)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        (scope as NodeDrawScope).drawContent()
    }

    override fun onMeasureResultChanged() {
        // Resetting size, direction and shape makes the next non-rectangle draw miss the cache and
        // rebuild the outline.
        size = 9205357640488583168L
        layoutDirection = null
        outline = null
        lastShape = null
        Nodes.invalidateDraw(this)
    }

    override val isImportantForBounds: Boolean get() = false
}
