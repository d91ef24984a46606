package com.norsatix.meifeng.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Draws a vertical gradient behind the content, clear at [startYPercentage] of the height and
 * [color] at [endYPercentage].
 */
fun Modifier.verticalGradientScrim(
    color: Color,
    startYPercentage: Float,
    endYPercentage: Float,
): Modifier = drawBehind {
    // The fractions scale with the drawn height. With height 200, start 0.5 and end 1.0 fade from
    // y 100 to y 200, and above startY stays clear.
    drawRect(
        Brush.verticalGradient(
            listOf(color.copy(alpha = 0f), color),
            startY = size.height * startYPercentage,
            endY = size.height * endYPercentage,
        )
    )
}
