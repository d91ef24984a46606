/*
 * Release handler that animates the shared position back to zero, with PositionSetter writing each
 * frame.
 */
package com.norsatix.meifeng.ui.home.me.userspace

class PullReleaseAnimation(
    private val position: androidx.compose.runtime.MutableState<Float>,
    private val distancePulled: androidx.compose.runtime.MutableState<Float>
) : suspend (Float) -> Float {
    override suspend fun invoke(velocity: Float): Float {
        androidx.compose.animation.core.animate(
            initialValue = position.value,
            targetValue = 0f,
            block = com.norsatix.meifeng.ui.home.me.userspace.PositionSetter(position)
        )
        // Runs only after the animation finishes, so the next drag accumulates from zero; the
        // function then returns that zero.
        this@PullReleaseAnimation.distancePulled.value = 0f
        return this@PullReleaseAnimation.distancePulled.value
    }
}
