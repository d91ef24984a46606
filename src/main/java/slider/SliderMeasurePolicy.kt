/*
 * Measures every child with the incoming constraints and lays them out in a box as wide as the
 * maximum width and five thumbs tall.
 */
package slider

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/**
 * 滑块的测量策略对象。
 */
object SliderMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    val placeables = measurables.map { it.measure(constraints) }
    // 宽度占满约束，高度固定为五项的高度
    return layout(constraints.maxWidth, (thumbSize * 5).toPx().toInt()) {
      // Every child sits at the top-left; row positions come only from the offsets inside.
      placeables.forEach { it.placeRelative(0, 0) }
    }
  }
}
