/*
 * Holds four nullable, mutable drawing objects (bitmap, canvas, draw scope and border path), all
 * starting as null.
 */
package app.border

import drawscope.CanvasDrawer
import graphics.Bitmap
import graphics.Canvas
import graphics.Path

data class BorderCache(
    @JvmField var imageBitmap: Bitmap? = null,
    @JvmField var canvas: Canvas? = null,
    @JvmField var canvasDrawScope: CanvasDrawer? = null,
    @JvmField var borderPath: Path? = null
)
