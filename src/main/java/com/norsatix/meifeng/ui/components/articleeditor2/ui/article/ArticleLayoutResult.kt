package com.norsatix.meifeng.ui.components.articleeditor2.ui.article

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point

/**
 * Every query below throws NotImplementedError when called, so callers must not reach them before
 * they have bodies.
 */
@Immutable
class ArticleLayoutResult {

    // TODO 添加一些需要的属性

    /**
     * Returns the text position nearest to the given offset.
     *
     * @param position the coordinate to find the nearest text position for.
     * @return The nearest text position.
     */
    fun getOffsetForPosition(position: Offset): Point {
        // Result is a model Point, not a character index as in plain text layout.
        TODO()
    }

    /**
     * Finds the closest line to the given vertical offset.
     */
    fun getLineForVerticalPosition(vertical: Float): Int {
        TODO()
    }

    /**
     * Returns the end offset of the given line.
     *
     * @param lineIndex a line number.
     * @param visibleEnd If true, the returned line end represents the end of the visible line.
     * @return the line end offset.
     */
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false): Int {
        TODO()
    }

    /**
     * Returns a horizontal coordinate for the line, not a text offset.
     */
    fun getLineLeft(lineIndex: Int): Float {
        TODO()
    }

    fun getLineRight(lineIndex: Int): Float {
        TODO()
    }

}
