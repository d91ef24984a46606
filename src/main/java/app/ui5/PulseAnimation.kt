/*
 * Runs one pass of a pulse effect across four animatables, with Pulse as the style when none is
 * given. When inactive, it snaps scale, alpha and opacity to their resting values and fades the
 * ring. When active, it sets phase to the style's color, launches a ring animation in group, and
 * then suspends on one main animation for that style. Ring jobs run in group and are not awaited,
 * so they can outlive this call.
 */
package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun pulseAnimation(group: CoroutineScope, style: PulseStyle?, isActive: Boolean, scale: Animatable<Float, AnimationVector1D>, alpha: Animatable<Float, AnimationVector1D>, opacity: Animatable<Float, AnimationVector1D>, ring: Animatable<Float, AnimationVector1D>, phase: MutableState<Color>): Unit {
    val effectiveStyle: PulseStyle = style ?: PulseStyle.Pulse
    if (!isActive) {
        // Reset to the resting values and fade the ring out
        scale.snapTo(0f)
        alpha.snapTo(1f)
        opacity.snapTo(0f)
        // Launched and not awaited, so the return happens at once while the ring takes 300 ms to
        // reach 0.
        group.launch { animateToZeroSlow(ring) }
        return
    }
    // Glow gets GlowColor, and Burst, Heartbeat and Pulse all get PulseColor.
    val color = if (effectiveStyle == PulseStyle.Glow) GlowColor else PulseColor
    phase.value = color
    when (effectiveStyle) {
                PulseStyle.Burst -> {
                    group.launch { animateToOneFast(ring) }
                    // Burst and Pulse differ only in the WaveKeyframes parameters: 3.0/16/1100 ms
                    // against 2.5/10/800 ms.
                    scale.animateTo(
                        targetValue = 0f,
                        animationSpec = WaveKeyframes(baseScale = 3.0f, amplitude = 16f, durationMillis = 1100),
                    )
                }
                PulseStyle.Glow -> {
                    group.launch { runAnimationA(ring) }
                    alpha.animateTo(
                        targetValue = 1f,
                        animationSpec = keyframes {
                            durationMillis = 1100
                            1.08f at 180
                            1f at 450
                            1.05f at 680
                            1f at 1100
                        },
                    )
                }
                PulseStyle.Heartbeat -> {
                    group.launch { pulseSequence(ring) }
                    opacity.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(durationMillis = 2000, easing = X.z_2.b),
                    )
                }
                PulseStyle.Pulse -> {
                    group.launch { runAnimationB(ring) }
                    scale.animateTo(
                        targetValue = 0f,
                        animationSpec = WaveKeyframes(baseScale = 2.5f, amplitude = 10f, durationMillis = 800),
                    )
                }
            }
}
