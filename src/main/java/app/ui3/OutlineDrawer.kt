/*
 * Inside a draw cache, computes a padded, pill-shaped box around a measured text layout, places it
 * in the container with the given alignment, and returns a BorderDrawContent that draws it after
 * the content. The padding values are scaled by density into pixels.
 */
package app.ui3

import app.layout.Alignment
import app.math.DoubleBitUtil
import app.draw.DrawCacheScope
import app.text.PreferenceHolder

internal class OutlineDrawer(
    val offsetXFraction: Float,
    val offsetYFraction: Float,
    val textLayout: PreferenceHolder,
    val alignment: Alignment
) : Function1<DrawCacheScope, Any> {
    override fun invoke(drawCacheScope: DrawCacheScope): Any {
        val offsetX = (drawCacheScope.density() * this.offsetXFraction)
        val offsetY = (drawCacheScope.density() * this.offsetYFraction)
        // The layout size packs width in the high 32 bits and height in the low 32 as ints. With
        // width 100, height 20 and padding 4 and 2 at density 2, the box is 116 by 28.
        val textWidth = (((this.textLayout.size shr 32).toInt().toFloat() + (2f * offsetX)))
        val textHeight =
            (((this.textLayout.size.toInt()).toFloat() + (2f * offsetY)))
        // Sizes and offsets are packed as two 32-bit halves, first value in the high bits
        val boxSize = (DoubleBitUtil.roundToInt(textWidth).toLong() shl 32) or
                (DoubleBitUtil.roundToInt(textHeight).toLong() and 0xffffffffL)
        val containerSize =
            (DoubleBitUtil.roundToInt(Float.fromBits((drawCacheScope.cacheParams.size() shr 32).toInt())).toLong() shl 32) or
                    (DoubleBitUtil.roundToInt(Float.fromBits(drawCacheScope.cacheParams.size().toInt())).toLong() and 0xffffffffL)

        val alignmentOffset = this.alignment.align(
            boxSize,
            containerSize,
            drawCacheScope.cacheParams.layoutDirection
        )
        // align returns integer offsets, which are repacked here as float bits for the drawing
        // calls.
        val container = ((alignmentOffset shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                (alignmentOffset.toInt().toFloat().toRawBits().toLong() and 0xffffffffL)

        val textTopLeft = (((Float.fromBits((container shr 32).toInt())) + offsetX).toRawBits().toLong() shl 32) or
                ((((Float.fromBits(container.toInt())) + offsetY).toRawBits()).toLong() and 0xffffffffL)

        val textSize = (textWidth.toRawBits().toLong() shl 32) or (textHeight.toRawBits().toLong() and 0xffffffffL)

        // Half the box height as both radii rounds the ends fully; a 28-high box gets radius 14.
        val cornerRadius = ((textHeight / 2f).toRawBits().toLong() shl 32) or
                ((textHeight / 2f).toRawBits().toLong() and 0xffffffffL)

        return drawCacheScope.onDrawWithContent(
            BorderDrawContent(
                container, textSize, cornerRadius,
                this.textLayout, textTopLeft
            )
        )
    }
}
