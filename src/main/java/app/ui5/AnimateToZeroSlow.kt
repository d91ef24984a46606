/*
 * Animates the value to 0 with a 300 ms tween; pulseAnimation launches it to fade the ring when
 * inactive.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateToZeroSlow(animatable: Animatable<Float, AnimationVector1D>): Unit {
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 300),
    )
}
