/*
 * Drops the value to 0 over 150 ms, then waits 1850 ms and rises to 0.9 over 300 ms. The two steps
 * run in order, 2300 ms in all.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun pulseSequence(animatable: Animatable<Float, AnimationVector1D>): Unit {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 150),
    )
    animatable.animateTo(
        targetValue = 0.9f,
        animationSpec = tween(durationMillis = 300, delayMillis = 1850),
    )
}
