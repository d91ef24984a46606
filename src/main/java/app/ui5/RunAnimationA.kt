/*
 * Passes the ring to animateOverlay; pulseAnimation launches this for the Glow style.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun runAnimationA(animatable: Animatable<Float, AnimationVector1D>): Unit {
    animateOverlay(animatable)
}
