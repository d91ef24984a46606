package app.ui

import androidx.compose.ui.layout.Placeable

/**
 * Placement step of a layout; [variant] selects how [placeable] is shifted by [offset].
 */
class PlacementBlock(
        private val offset: Int,
        private val variant: Int,
        private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (variant) {
                // Only this branch mirrors in right-to-left layouts; the others place at absolute
                // coordinates.
                0 -> placeable.placeRelative(0, offset)
                // Variants 1 and 2 shift up and left by offset; any other value shifts right.
                1 -> placeable.place(0, -offset)
                2 -> placeable.place(-offset, 0)
                else -> placeable.place(offset, 0)
            }
        }
    }
}
