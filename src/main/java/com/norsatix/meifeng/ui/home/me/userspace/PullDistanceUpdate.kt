/*
 * Drag handler for pull-to-stretch: it accumulates the raw pulled distance, maps half of it to a
 * displayed position with resistance past the threshold, and reports how much drag it consumed.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import kotlin.math.abs
import kotlin.math.pow

class PullDistanceUpdate(
    private val threshold: Float,
    private val distancePulled: androidx.compose.runtime.MutableState<Float>,
    private val position: androidx.compose.runtime.MutableState<Float>
) : (Float) -> Float {
    override fun invoke(delta: Float): Float {
        val distancePulled = this@PullDistanceUpdate.distancePulled.value
        // The distance never goes below zero, so an upward drag past the start is only partly
        // consumed: from 10 with delta -30, newOffset is 0 and dragConsumed is -10.
        val newOffset = (this@PullDistanceUpdate.distancePulled.value + delta).coerceAtLeast(0f)
        val dragConsumed = newOffset - distancePulled
        this@PullDistanceUpdate.distancePulled.value = newOffset
        val linearDistance = this@PullDistanceUpdate.distancePulled.value * 0.5f
        val animationTarget = if (linearDistance <= threshold) {
            linearDistance
        } else {
            // With threshold 100 and 300 pulled, linear is 150, bounded 0.5, extra 0.4375, target
            // 143.75; bounded caps at 2, so position never exceeds twice the threshold.
            val boundedDistance = (abs(linearDistance / threshold) - 1f).coerceIn(0f, 2f)
            val extraOffset = boundedDistance - boundedDistance.pow(2) / 4
            threshold + (threshold * extraOffset)
        }
        position.value = animationTarget
        return dragConsumed
    }
}
