/*
 * Draws a vertical wheel picker over a list of integers, showing up to five rows around the
 * selected item that fade with distance. Dragging moves a shared Animatable pixel offset: its
 * whole steps choose the centred item and its remainder shifts the rows. On release the offset
 * settles on a step, onValueChange gets the chosen item, and the offset returns to zero.
 */
package slider

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// 图钉尺寸,使用 dp 作为单位
val thumbSize = 38.dp

/**
 * Starts at 1, loses 0.3 per row of distance, and loses up to 0.3 more in proportion to the
 * partial step; for example, distance 2 with half a step gives 1 - 0.6 - 0.15 = 0.25.
 */
fun calculateAlpha(fraction: Float, stepSize: Float, distance: Int): Float {
  return 1 - 0.3f * distance - fraction / stepSize * 0.3f
}

@Composable
fun Slider(
  modifier: Modifier,
  label: (Int) -> String,
  value: Int,
  onValueChange: (Int) -> Unit,
  range: IntRange,
  textStyle: TextStyle = LocalTextStyle.current,
) {
  // Expands the range into every integer it holds and uses value as the selected item.
  DiscreteSlider(modifier, label, value, onValueChange, range.toList(), textStyle)
}

@Composable
fun ValueLabel(
  label: String,
  modifier: Modifier,
  color: Color = LocalContentColor.current,
) {
  Box(modifier.height(thumbSize)) {
    Text(label, Modifier.align(Alignment.Center), color = color)
  }
}

@Composable
fun DiscreteSlider(
  modifier: Modifier,
  label: (Int) -> String,
  currentItem: Int?,
  onValueChange: (Int) -> Unit,
  items: List<Int>,
  textStyle: TextStyle = LocalTextStyle.current,
) {
  // 每一项的高度（像素）
  val stepSize = with(LocalDensity.current) { thumbSize.toPx() }
  val scope = rememberCoroutineScope()
  val animatable = remember { Animatable(0f) }
  val initialIndex = items.indexOf(currentItem)
  // 拖动范围：最多拖到最后一项或第一项
  val bounds = remember(currentItem, items) {
    -(items.size - 1 - initialIndex) * stepSize to initialIndex * stepSize
  }
  // Runs on every recomposition so the drag stays clamped to the list ends; with 5 items, selected
  // index 1 and a 100 px step, the offset stays within -300..100.
  animatable.updateBounds(bounds.first, bounds.second)

  // 不足一项的偏移量，以及当前居中的项目 index
  val fraction = animatable.value % stepSize
  // A positive offset means dragging down, toward earlier items. toInt truncates toward zero, so
  // an offset of 250 px with 100 px steps moves back two items and leaves a 50 px fraction.
  val index = max(0, min(items.indexOf(currentItem) - (animatable.value / stepSize).toInt(), items.size - 1))

  Layout(
    content = {
      Box(
        Modifier
          .fillMaxWidth()
          .height(thumbSize * 5)
          .offset { IntOffset(0, fraction.roundToInt()) }
      ) {
        val itemModifier = Modifier.align(Alignment.Center)
        ProvideTextStyle(textStyle) {
          // 以居中项为中心，上下各显示两项，越远越透明
          for (distance in -2..2) {
            val item = items.getOrNull(index + distance)
            if (item != null) {
              ValueLabel(
                label(item),
                itemModifier
                  .offset(y = thumbSize * distance)
                  .alpha(calculateAlpha(abs(fraction), stepSize, abs(distance))),
              )
            }
          }
        }
      }
    },
    modifier = modifier.draggable(
      rememberDraggableState { delta ->
        scope.launch { animateByOffset(animatable, delta) }
      },
      Orientation.Vertical,
      onDragStopped = { velocity ->
        scope.launch {
          // Passes the release velocity as the fling's starting speed; onValueChange receives the
          // item it settles on.
          animateToNearestStep(
            animatable,
            velocity,
            items,
            currentItem,
            stepSize,
            onValueChange
          )
        }
      }
    ),
    measurePolicy = SliderMeasurePolicy
  )
}
