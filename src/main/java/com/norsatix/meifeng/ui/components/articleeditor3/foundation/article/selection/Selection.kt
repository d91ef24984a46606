package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * A selection over the editor's paragraphs as the screen sees it: each end is a character offset
 * in the text of one selectable (one paragraph). handlesCrossed is true when start comes after
 * end in the text.
 */
@Immutable
data class Selection(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean = false
) {
    /**
     * One end: the offset in the selectable's text and the text direction there.
     */
    @Immutable
    data class AnchorInfo(
        val direction: ResolvedTextDirection,
        val offset: Int,
        val selectableId: Long
    )

    /**
     * Joins the part of the selection found in a later selectable: it gives the end, or the start
     * when the handles are crossed.
     */
    fun merge(other: Selection?): Selection {
        /**
         * A null part adds nothing, so this selection comes back as it is.
         */
        if (other == null) return this
        /**
         * Crossing in either part makes the merged selection crossed.
         */
        return if (handlesCrossed || other.handlesCrossed) {
            // Crossed: the later selectable holds the start, so its start replaces this one's and
            // the end stays.
            copy(start = other.start, handlesCrossed = true)
        } else {
            // Not crossed: this part keeps its start and the later part gives the end.
            copy(end = other.end)
        }
    }

    /**
     * The two offsets as a text range; meaningful when both ends are in one selectable.
     */
    fun toTextRange(): TextRange = TextRange(start.offset, end.offset)
}

/**
 * Merges the selections of the selectables in layout order; null parts are skipped.
 */
fun merge(lhs: Selection?, rhs: Selection?): Selection? = lhs?.merge(rhs) ?: rhs
