/*
 * Draws the wrapped content first, then a rounded rectangle in the debug overlay color, then the
 * text layout at its offset, so the label ends up above both the content and its backdrop.
 */
package app.ui3

import app.text.PreferenceHolder
import app.text.TextRangeUtils
import app.drawscope.DrawScope
import app.drawscope.ContentDrawScope
import app.node.DrawContentScope

internal class BorderDrawContent(
    val topLeft: Long,
    val size: Long,
    val cornerRadius: Long,
    val textLayout: PreferenceHolder,
    val textOffset: Long
) : Function1<ContentDrawScope, Any> {
    override fun invoke(drawScope: ContentDrawScope): Any {
        val drawContent = drawScope as DrawContentScope
        drawContent.drawContent()
        DrawScope.drawRoundRect(
            drawScope, DebugOverlays.overlayColor, this.topLeft,
            this.size, this.cornerRadius, null, 240
        )
        TextRangeUtils.drawText(drawScope, this.textLayout, this.textOffset)
        return Unit
    }
}
