/*
 * Holds the editor's scroll offset as Compose state. The companion Saver keeps only that offset,
 * so after a restore every other field starts again from its default.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range

class ArticleEditorScrollerPosition(initial : Float = 0f) {
    /**
     * Snapshot state, so any composition or layout that reads it reruns when it changes.
     */
    var offset by mutableStateOf(initial)

    var maximum by mutableStateOf(0f)
        private set
    private var previousCursorRect = Rect.Zero
    var previousSelection = Range.getZero()

    fun update(
        cursorRect : Rect,
        containerSize : Int,
    ){

    }

    companion object {
        /**
         * The default [Saver] implementation for [ArticleEditorScrollerPosition].
         */
        val Saver: Saver<ArticleEditorScrollerPosition, Float> = Saver(
            save = { it.offset },
            restore = { ArticleEditorScrollerPosition(it) }
        )
    }

}
