package com.norsatix.meifeng.ui.home.me

import androidx.compose.ui.graphics.Color
import kotlin.random.Random

/**
 * One star of the starry sky: a small dot at a random place inside the given bounds (pixels),
 * with a random size, brightness and tint; [scale] follows the twinkle animation.
 */
class Star(maxWidth: Float, maxHeight: Float) {
    val x = Random.nextFloat() * maxWidth
    val y = Random.nextFloat() * maxHeight
    /**
     * Radius ranges from 1 to 3 and alpha from 0.5 to 1.
     */
    val radius = 1f + Random.nextFloat() * 2f
    val alpha = 0.5f + Random.nextFloat() / 2
    val starColor = listOf(Color.White, Color(0xFFFFF4D6), Color(0xFFD6E4FF)).random()
    /**
     * Changed only through updateStar.
     */
    var scale = 1f
        private set

    fun updateStar(scale: Float) {
        this.scale = scale
    }
}
