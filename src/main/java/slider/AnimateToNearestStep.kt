/*
 * Ends a drag by flinging the offset to a step-aligned landing point, mapping that offset to an
 * item, reporting the item and resetting the offset to zero.
 */
package slider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

suspend fun animateToNearestStep(
  animatable: Animatable<Float, *>, offset: Float,
  items: List<Int>, currentItem: Int?, stepSize: Float,
  onSelected: (Int) -> Unit,
) {
  // 根据松手时的速度估算惯性滑动的终点，并对齐到最近的取样点
  val decay = exponentialDecay<Float>()
  // Rounds to the nearest multiple of stepSize; with stepSize 100, a target of 260 becomes 300.
  val snapToStep: (Float) -> Float = { target -> (target / stepSize).roundToInt() * stepSize }
  val target = decay.calculateTargetValue(animatable.value, offset)
  val result = animatable.animateTo(snapToStep(target), initialVelocity = offset)

  // 计算动画结束位置对应的取样点 index
  val index = max(0, min(items.indexOf(currentItem) - (result.endState.value / stepSize).toInt(), items.size - 1))

  // 回调最近的取样点 item
  onSelected(items[index])

  // 选中后偏移量归零
  animatable.snapTo(0f)
}
