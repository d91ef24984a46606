/*
 * Draws a text avatar: a coloured rectangle behind the pre-measured text.
 */
package com.norsatix.meifeng.ui.comment

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.toSize
import kotlin.random.Random

internal class NickNameAvatarDraw(
    private val colors: List<Color>,
    private val measuredText: TextLayoutResult,
    private val density: Density
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // A random colour is picked on every draw, so the colour may change when the avatar
        // redraws. The rectangle is twice the measured text size.
        drawScope.drawRect(colors[Random.nextInt(colors.size)], size = measuredText.size.toSize() * 2f)
        drawScope.drawText(
            textLayoutResult = measuredText,
            topLeft = with(density) { Offset((COMMENT_AVATAR_SIZE.width / 4).toPx(), (COMMENT_AVATAR_SIZE.height / 4).toPx()) }
        )
    }
}
