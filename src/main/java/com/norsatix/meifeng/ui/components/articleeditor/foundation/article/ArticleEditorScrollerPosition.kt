/*
 * Keeps an editor's scroll offset and its upper bound in Compose snapshot state, so composables
 * that read either value recompose when it changes. Only the offset survives save and restore; the
 * maximum starts at zero again.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Rect

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range

class ArticleEditorScrollerPosition(initial: Float = 0f) {

    companion object {
        /**
         * Saves just the offset as a Float. Restoring builds a fresh position with that offset, so
         * the maximum and the previous selection return to their defaults.
         */
        val Saver = Saver<ArticleEditorScrollerPosition, Float>(
            save = { it.offset },
            restore = { ArticleEditorScrollerPosition(it) }
        )
    }

    private val offsetHolder = mutableStateOf(initial)

    /** The current scrolling offset, for control and observation direct use*/
    var offset: Float
        get() = offsetHolder.value
        set(value) {
            offsetHolder.value = value
        }

    private val maximumHolder = mutableStateOf(0f)

    /** The maximum value of the scrolling offset*/
    var maximum: Float
        get() = maximumHolder.value
        private set(value) {
            maximumHolder.value = value
        }

    /** Currently does nothing. */
    fun update(cursorRect: Rect, containerSize: Int) {

    }

    private var previousCursorRect: Rect = Rect.Zero
    var previousSelection: Range = Range.zero
}
