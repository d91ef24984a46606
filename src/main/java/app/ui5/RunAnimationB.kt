/*
 * Passes the ring to animateOverlay; pulseAnimation launches this for the Pulse style.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun runAnimationB(animatable: Animatable<Float, AnimationVector1D>) {
    animateOverlay(animatable)
}
