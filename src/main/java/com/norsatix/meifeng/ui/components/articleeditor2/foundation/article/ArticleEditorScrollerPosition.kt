/*
 * Holds an editor's scroll offset as observable Compose state, together with a maximum that only
 * this class can set, plus the last cursor rectangle and selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range

class ArticleEditorScrollerPosition(initial: Float = 0f) {

    companion object {
        /**
         * Saves only the offset, so a restored instance starts again with maximum 0, Rect.Zero and
         * Range.Zero.
         */
        val Saver: Saver<ArticleEditorScrollerPosition, Float> =
            Saver(
                save = { it.offset },
                restore = { ArticleEditorScrollerPosition(initial = it) }
            )
    }

    var offset: Float by mutableStateOf(initial)

    var maximum: Float by mutableStateOf(0f)
        private set

    private var previousCursorRect: Rect = Rect.Zero
    var previousSelection: Range = Range.Zero

    fun update(cursorRect: Rect, containerSize: Int) {
    }

}
