/*
 * Animates the value to 1 with a 200 ms tween, suspending until it finishes; pulseAnimation
 * launches it for the Burst ring.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateToOneFast(animatable: Animatable<Float, AnimationVector1D>): Unit {
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 200),
    )
}
