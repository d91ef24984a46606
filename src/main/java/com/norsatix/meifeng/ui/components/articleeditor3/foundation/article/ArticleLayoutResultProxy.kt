package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.ui.article.ArticleLayoutResult

/**
 * Clamps each axis on its own to the rect's edges. For example, (-5, 50) in Rect(0, 0, 100, 40)
 * becomes (0, 40). A point already inside is returned unchanged.
 */
private fun Offset.coerceIn(
    rect : Rect
) : Offset {
    var x = x
    var y = y

    if (x < rect.left) {
        x = rect.left
    } else if (x > rect.right) {
        x = rect.right
    }

    if (y < rect.top) {
        y = rect.top
    } else if (y > rect.bottom) {
        y = rect.bottom
    }

    return Offset(x, y)
}

/**
 * The editor's layout as the selection asks it: a pointer position to a point in the document.
 */
class ArticleLayoutResultProxy(val value: ArticleLayoutResult) {
    fun getOffsetForPosition(position: Offset): Point = value.getOffsetForPosition(position)
}
