/*
 * One Function1 serves several modifier lambdas, and kind chooses how amount is used: as
 * graphics-layer alpha, as a vertical pixel offset, as a snapping step for a Float, or as padding
 * reported to the inspector.
 */
package app.ui3

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.platform.InspectorInfo
import kotlin.math.roundToInt

class LayoutModifierLambda(val kind: Int, val amount: Float) :
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0, 1 -> {
                val scope = p1 as GraphicsLayerScope
                scope.alpha = amount
                return Unit
            }

            2 -> {
                p1 as Density
                // amount is rounded to whole pixels, and the Density argument is not used.
                return IntOffset(0, amount.roundToInt())
            }

            3 -> {
                // amount 간격의 가장 가까운 지점으로 값을 맞춘다
                val f = p1 as Float
                // The remainder is compared with -amount, 0 and amount, and the nearest one is
                // added to the truncated multiple. With amount 10 and f 27, mod is 7, the best is
                // 10, and the result is 20 + 10 = 30. With f 23 the result is 20. With f 25 it
                // also stays 20, because only a strictly smaller distance replaces the first best.
                val mod = f % amount
                val diffs = listOf(
                    -amount,
                    0.0f,
                    amount
                )

                var bestDiff = Float.MAX_VALUE
                var bestVal = diffs[0]
                for (d in diffs) {
                    val currentDiff = Math.abs(d - mod)
                    if (currentDiff < bestDiff) {
                        bestDiff = currentDiff
                        bestVal = d
                    }
                }
                val rounded = (f / amount).toInt()
                return amount * rounded + bestVal
            }

            else -> {
                val scope = p1 as InspectorInfo
                scope.name = "padding"
                // The modifier appears in the inspector as padding, with amount shown in dp.
                scope.value = Dp(amount)
                return Unit
            }
        }
    }
}
