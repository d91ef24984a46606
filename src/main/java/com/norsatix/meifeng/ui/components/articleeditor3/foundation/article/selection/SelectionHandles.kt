package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.Handle
import kotlin.math.roundToInt

/**
 * Size of a handle, in dp.
 */
internal const val HandleWidth = 25f
internal const val HandleHeight = 25f

/**
 * What a handle on screen is and where it points, as its semantics tell it.
 */
data class SelectionHandleInfo(
    val handle: Handle,
    val position: Offset,
)

/**
 * Semantics key under which a handle's kind and point can be read back from the semantics tree.
 */
val selectionHandleInfoKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")

/**
 * A position on the bottom of a line moved one pixel up, into the line, so that looking it up
 * finds that line and not the next.
 */
internal fun Offset.getAdjustedCoordinates(): Offset = Offset(x, y - 1f)

/**
 * The handle of one end of the selection, hanging below position (in the coordinates of the
 * container it is placed in) on the outer side of the selection.
 */
@Composable
fun SelectionHandle(
    position: Offset,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    modifier: Modifier,
) {
    // The start handle sits left of its point in left-to-right text; crossing or right-to-left
    // text turns it over.
    val isLeft = isStartHandle xor handlesCrossed xor (direction == ResolvedTextDirection.Rtl)
    /**
     * Read during composition; drawBehind only uses the captured value.
     */
    val color = LocalTextSelectionColors.current.handleColor
    Box(
        Modifier
            .offset {
                // The width is turned to pixels here because the offset lambda runs with the
                // layout density.
                val width = HandleWidth.dp.toPx()
                // A left handle is moved one width left so its right edge, the pointed corner,
                // meets position.x; e.g. 25dp at density 2 and x 100 gives 50.
                IntOffset((if (isLeft) position.x - width else position.x).roundToInt(), position.y.roundToInt())
            }
            .then(modifier)
            .size(HandleWidth.dp, HandleHeight.dp)
            .drawBehind { drawHandle(color, if (isLeft) Corner.TopRight else Corner.TopLeft) }
    )
}

internal enum class Corner { TopLeft, TopRight, Top }

/**
 * A round handle with one pointed corner, the corner at the handle's point.
 */
internal fun DrawScope.drawHandle(color: Color, corner: Corner) {
    // Half the width; with the 25 by 25 size this circle fills the box.
    val radius = size.width / 2
    drawCircle(color, radius, Offset(radius, radius))
    when (corner) {
        // A quarter square over the circle's top-left fills that corner to a point.
        Corner.TopLeft -> drawRect(color, Offset.Zero, Size(radius, radius))
        // The same quarter square on the top-right, for a handle hanging left of its point.
        Corner.TopRight -> drawRect(color, Offset(radius, 0f), Size(radius, radius))
        // A square turned on its point, its top corner at the top middle.
        Corner.Top -> drawPath(
            androidx.compose.ui.graphics.Path().apply {
                moveTo(radius, 0f)
                lineTo(radius * 2, radius)
                lineTo(radius, radius * 2)
                lineTo(0f, radius)
                close()
            },
            color
        )
    }
}
