/*
 * Declares the layout queries an article view needs: mapping a pointer Offset to a Point and a
 * vertical position to a line index, and finding each line's end offset and its left and right
 * edges.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.ui.article

import androidx.compose.ui.geometry.Offset
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point

class ArticleLayoutResult {
    fun getOffsetForPosition(position: Offset): Point {
        TODO()
    }

    fun getLineForVerticalPosition(vertical: Float): Int {
        TODO()
    }
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false): Int {
        TODO()
    }

    fun getLineLeft(lineIndex: Int): Float {
        TODO()
    }

    fun getLineRight(lineIndex: Int): Float {
        TODO()
    }
}
