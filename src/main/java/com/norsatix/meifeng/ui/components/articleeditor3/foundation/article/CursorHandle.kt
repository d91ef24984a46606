package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.Corner
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.HandleHeight
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.HandleWidth
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.drawHandle
import kotlin.math.roundToInt

/**
 * The handle under the cursor, its point at position (in the coordinates of the container it is
 * placed in).
 */
@Composable
fun CursorHandle(position: Offset, modifier: Modifier) {
    // The colour comes from the same local as the selection colours, so the cursor handle matches
    // them.
    val color = LocalTextSelectionColors.current.handleColor
    Box(
        Modifier
            .offset {
                // The handle moves left by half its width so its middle sits on position.x, with
                // its top at position.y. Example: a handle 48 px wide with x 100 gets its left
                // edge at 76.
                IntOffset((position.x - HandleWidth.dp.toPx() / 2).roundToInt(), position.y.roundToInt())
            }
            .then(modifier)
            .size(HandleWidth.dp, HandleHeight.dp)
            .drawBehind { drawHandle(color, Corner.Top) }
    )
}
