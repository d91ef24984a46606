/*
 * Compose draw callback that paints the node's own content and then overlays an image, moved right
 * by radius and turned 45 degrees. The image and colorFilter are fixed at construction, so each
 * instance always draws the same overlay.
 */
package app.ui.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform

class DrawContentLambda(
    private val radius: Float,
    private val image: ImageBitmap,
    private val colorFilter: ColorFilter?,
    // Tells the call sites apart; every kind draws the same way.
    private val kind: Int,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The content is drawn first, so the image ends up on top of it.
        scope.drawContent()
        // withTransform restores the canvas after the block, so later drawing is not shifted or
        // rotated.
        scope.withTransform({
            // The transforms apply in order: a shift right by radius pixels, then a rotation about
            // the new origin, which is the original point (radius, 0).
            translate(left = radius)
            rotate(degrees = 45.0f, pivot = Offset.Zero)
        }) {
            drawFrame()
        }
    }

    private fun DrawScope.drawFrame() {
        // The image's top-left corner sits at the transformed origin; with a null colorFilter it
        // is drawn unfiltered.
        drawImage(image, colorFilter = colorFilter)
    }
}
