/*
 * Adds particles to a shared list over time; each is opaque, at full scale, in one fixed color,
 * with random coordinates.
 */
package app.content3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

internal suspend fun spawnParticles(
    particles: MutableList<Particle>,
    center: BoxWithConstraintsScope,
    radius: Float
) {
    // 16 particles, one every 100 ms, at random positions inside the scaled bounds
    repeat(16) {
        delay(100L)
        // The bounds are read on every pass, so a resize changes later particles; with maxWidth
        // 200 and radius 0.5, x falls in 0..100 inclusive.
        val width = center.maxWidth.value
        val height = center.maxHeight.value * radius

        val particle = Particle()
        particle.color = Color(4294564960L)
        particle.alpha = 1.0f
        particle.scale = 1.0f
        particle.x = (0..(width * radius).toInt()).random()
        particle.y = (0..height.toInt()).random()

        particles.add(particle)
    }
}
