/*
 * Draws a half-transparent gray rounded rectangle over the whole draw scope with 3 dp corners; as
 * an object, one instance serves every caller.
 */
package com.norsatix.meifeng.ui.home.me.manager

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object PostImage2DrawBackground : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = Color.Gray,
            cornerRadius = CornerRadius(
                drawScope.run {
                    3.dp.toPx()
                }
            ),
            alpha = 0.5f
        )
    }
}
