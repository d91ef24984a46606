/*
 * Places a sliding tab indicator and then the row of tab items during layout.
 */
package com.norsatix.meifeng.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.Placeable

class IndicatorPlacement(
    private val indicatorIndex: Animatable<Float, AnimationVector1D>,
    private val unselectedWidth: Int,
    private val indicatorPlaceable: Placeable,
    private val itemPlaceables: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The animated index is fractional mid-animation, so index 1.5 with a width of 100 puts
        // the indicator at 150.
        val indicatorOffset = indicatorIndex.value * unselectedWidth
        scope.run {
            indicatorPlaceable.placeRelative(indicatorOffset.toInt(), 0)
        }

        // Each item starts where the previous one ended.
        var offset = 0
        itemPlaceables.forEach {
            scope.run {
                it.placeRelative(offset, 0)
                offset += it.width
            }
        }
    }
}
