/*
 * Declares a Compose-stable type of layout queries that map a pointer Offset to a model Point, a
 * vertical position to a line index, and a line index to its end offset and left and right edges.
 */
package com.norsatix.meifeng.ui.components.articleeditor.ui.article

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point

/**
 * Marking the class stable tells Compose it may treat instances as stable inputs when deciding
 * whether to skip recomposition.
 */
@Stable
class ArticleLayoutResult {

    fun getOffsetForPosition(position: Offset): Point {
        throw NotImplementedError()
    }

    fun getLineForVerticalPosition(vertical: Float): Int {
        throw NotImplementedError()
    }

    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false): Int {
        throw NotImplementedError()
    }

    fun getLineLeft(lineIndex: Int): Float {
        throw NotImplementedError()
    }

    fun getLineRight(lineIndex: Int): Float {
        throw NotImplementedError()
    }
}
