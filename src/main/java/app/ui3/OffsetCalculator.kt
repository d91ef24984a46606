/*
 * Ignores the density and builds an IntOffset with x fixed at zero and y converted by toInt from
 * the layout state.
 */
package app.ui3

import M0.q1_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class OffsetCalculator(val layoutState: q1_2, val kind: Int) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        val viewportHeight = layoutState.a.c.g().toInt()
        return IntOffset(0, viewportHeight)
    }
}
