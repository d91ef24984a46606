/*
 * Draws a blinking caret over a text element when the selection registrar holds a collapsed
 * subselection for this text. The modifier looks up the subselection by the state's selectable id.
 * It restarts the blink whenever the text or the subselection changes. While drawing, it reads the
 * animated alpha and paints a vertical line at the layout's cursor rectangle. No caret is drawn
 * when there is no registrar, no subselection or a range selection, or when enabled is false.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.selection.SelectionRegistrar

/**
 * Each one-second cycle shows the caret fully for the first half and hides it for the second half,
 * switching between 499 and 500 ms, and repeats forever.
 */
private val cursorAnimationSpec: AnimationSpec<Float> = infiniteRepeatable(
    animation = keyframes {
        durationMillis = 1000
        1.0f at 0
        1.0f at 499
        0.0f at 500
        0.0f at 999
    }
)

val DefaultCursorThickness = 2.dp

internal fun Modifier.cursor(
    state: TextState,
    selectionRegistrar: SelectionRegistrar?,
    cursorBrush: Brush = SolidColor(Color.Red),
    enabled: Boolean = true,
): Modifier {
    // composed gives each modified element its own remembered animation and effect; when disabled,
    // the receiver is returned unchanged.
    return if (enabled) composed {
        //动画
        val cursorAnimation = remember { Animatable(1f) }
        // Check if the brush is Brush.SolidColor and if its color is specified
        val isBrushSpecified = when (cursorBrush) {
            is SolidColor -> cursorBrush.value != Color.Unspecified
            else -> true
        }
        // Null when there is no registrar or no entry for this selectable id, and then nothing is
        // drawn.
        val subselection = selectionRegistrar?.subselections?.get(state.selectableId)
        println("In TextCursor, selection: $subselection, isBrushSpecified: $isBrushSpecified")
        //计算光标
        return@composed if (subselection != null) {
            // Only a collapsed selection, where start equals end, gets a caret.
            if (subselection.start == subselection.end) {
                // Keyed on the text and the subselection, so each edit or caret move restarts the
                // blink from fully visible.
                LaunchedEffect(state.textDelegate.text, subselection) {
                    cursorAnimation.snapTo(1f)
                    cursorAnimation.animateTo(0f, cursorAnimationSpec)
                }
                drawWithContent {
                    drawContent()

                    val alpha = cursorAnimation.value.coerceIn(0f, 1f)
                    // A fully transparent phase skips the layout lookup and the drawing.
                    if (alpha != 0f) {
                        // Before any layout result exists, a zero rect gives a zero-height line at
                        // the top-left.
                        val cursorRect = state.layoutResult?.getCursorRect(subselection.start.offset)
                            ?: Rect(0f, 0f, 0f, 0f)
                        val cursorStrokeWidthPx = DefaultCursorThickness.toPx()
                        // Centres the stroke on the rect's left edge but keeps it inside the
                        // width; for example, with a 2 px stroke and width 100, a left of 100
                        // gives x 99 rather than 101.
                        val cursorX = (cursorRect.left + cursorStrokeWidthPx / 2)
                            .coerceAtMost(size.width - cursorStrokeWidthPx / 2)
                        drawLine(
                            cursorBrush,
                            Offset(cursorX, cursorRect.top),
                            Offset(cursorX, cursorRect.bottom),
                            cursorStrokeWidthPx,
                            alpha = alpha,
                        )
                    }
                }
            } else {
                Modifier
            }
        } else Modifier
    }
    else this
}
