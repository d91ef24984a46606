package overlay

import density.IntRect
import density.LayoutDirection
import popup.PositionProvider

class CenteredOffsetPositioner(
    val offsetPacked: Long,
) : PositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long,
    ): Long {
        // Anchor's top-left corner shifted by the packed offset
        val anchorX = anchorBounds.left + ((offsetPacked shr 32).toInt())
        // Offsets are signed 32-bit halves; y is not centered.
        val anchorY = anchorBounds.top + ((offsetPacked and 0xFFFFFFFFL).toInt())

        // Adjust X to center the popup horizontally around the anchor
        val popupWidth = (popupContentSize shr 32).toInt()
        // Anchor left 100, offset x 20 and width 60 give x = 120 - 30 = 90.
        val adjustedX = anchorX - popupWidth / 2

        // Pack the position (x in high 32 bits, y in low 32 bits)
        return (adjustedX.toLong() shl 32) or (anchorY.toLong() and 0xFFFFFFFFL)
    }
}
