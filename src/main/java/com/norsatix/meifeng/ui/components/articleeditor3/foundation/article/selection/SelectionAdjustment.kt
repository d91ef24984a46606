package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/**
 * How the raw range under the pointer, in one paragraph's text, is widened before it becomes the
 * selection there.
 */
fun interface SelectionAdjustment {
    /**
     * Of the shipped adjustments, only CharacterWithWordAccelerate reads isStartHandle and
     * previousSelectionRange; both others look only at the layout and the raw range.
     */
    fun adjust(
        textLayoutResult: TextLayoutResult,
        newRawSelectionRange: TextRange,
        isStartHandle: Boolean,
        previousSelectionRange: TextRange?
    ): TextRange

    companion object {
        /**
         * The raw range as it is: a tap or a cursor drag puts the cursor under the finger.
         */
        val None = SelectionAdjustment { _, range, _, _ -> range }

        /**
         * Both ends go out to the edges of the words they fall in: a long press selects a word.
         */
        val Word = SelectionAdjustment { layout, range, _, _ ->
            val length = layout.layoutInput.text.length
            // An empty text has no words to look up, so the raw range passes through.
            if (length == 0) return@SelectionAdjustment range
            // Clamped to 0..length so an offset past the text still finds the last word.
            val startWord = layout.getWordBoundary(range.start.coerceIn(0, length))
            val endWord = layout.getWordBoundary(range.end.coerceIn(0, length))
            // A reversed range stays reversed: its start goes to the end of its word, its end to
            // the start of its word.
            if (range.reversed) TextRange(startWord.end, endWord.start)
            else TextRange(startWord.start, endWord.end)
        }

        /**
         * Dragging a handle: the moved end goes by characters, and when it lands on the other end
         * of a selection held in this paragraph it keeps one character, so the selection does not
         * collapse under the finger.
         */
        val CharacterWithWordAccelerate = SelectionAdjustment { layout, range, isStartHandle, previous ->
            val length = layout.layoutInput.text.length
            // Only a collapsed drag against a held, non-empty selection in a non-empty text is
            // widened; everything else passes as is.
            if (!range.collapsed || previous == null || previous.collapsed || length == 0) {
                return@SelectionAdjustment range
            }
            val at = range.start
            if (isStartHandle) {
                // At offset 0 there is no character before, so it takes the first one reversed, 1
                // to 0.
                if (at > 0) TextRange(at - 1, at) else TextRange(1, 0)
            } else {
                // At the text end, e.g. length 5 and at 5, it gives 5 to 4: the last character,
                // reversed.
                if (at < length) TextRange(at, at + 1) else TextRange(at, at - 1)
            }
        }
    }
}
