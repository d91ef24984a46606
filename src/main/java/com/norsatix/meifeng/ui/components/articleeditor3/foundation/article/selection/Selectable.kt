package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * One paragraph on screen that takes part in the selection: it turns handle positions into
 * offsets in its text, and its offsets back into positions and model paths.
 */
interface Selectable {
    /**
     * Compared with the selectableId of a selection's anchors to decide which ends lie in this
     * paragraph.
     */
    val selectableId: Long

    /**
     * Where the paragraph is laid out; null before layout or after it left the screen.
     */
    val layoutCoordinates: LayoutCoordinates?

    /**
     * The whole text of this paragraph as a selection; null before layout.
     */
    val selectAllSelection: Selection?

    /**
     * The part of the selection between the two handle positions (in the container's
     * coordinates) that falls in this paragraph, or null when none does; the Boolean tells
     * whether it differs from previousSelection.
     */
    fun updateSelection(
        startHandlePosition: Offset,
        endHandlePosition: Offset,
        previousHandlePosition: Offset?,
        isStartHandle: Boolean,
        containerLayoutCoordinates: LayoutCoordinates,
        adjustment: SelectionAdjustment,
        previousSelection: Selection?
    ): Pair<Selection?, Boolean>

    /**
     * From startOffset to the end of the text, or from the start of the text to endOffset.
     */
    fun getSubSelection(startOffset: Int?, endOffset: Int? = null): Selection?

    /**
     * Where the handle of the given end sits, in this paragraph's coordinates: at the bottom of
     * the line, at the offset's horizontal position.
     */
    fun getHandlePosition(selection: Selection, isStartHandle: Boolean): Offset

    /**
     * The box of the character at offset, in this paragraph's coordinates.
     */
    fun getBoundingBox(offset: Int): Rect

    /**
     * The text that all offsets of this paragraph count in.
     */
    fun getText(): AnnotatedString

    /**
     * The end offset of each text leaf in the paragraph's text, with the leaf's model path.
     */
    fun offsetToPath(): List<Pair<Int, Path>>
}

/**
 * The text of one selectable that the selection covers: all of it when the selection only passes
 * through, the part from or up to the anchor when an end lies in it.
 */
internal fun getCurrentSelectedText(selectable: Selectable, selection: Selection): AnnotatedString {
    val currentText = selectable.getText()
    val id = selectable.selectableId
    // Neither end lies here, so the selection passes through and covers all of it.
    if (id != selection.start.selectableId && id != selection.end.selectableId) {
        return currentText
    }
    // The anchors in reading order: start first unless the handles are crossed.
    val first = if (selection.handlesCrossed) selection.end else selection.start
    val last = if (selection.handlesCrossed) selection.start else selection.end
    // Starts at 0 when the first anchor lies in an earlier paragraph.
    val from = if (id == first.selectableId) first.offset else 0
    // Runs to the end when the last anchor lies in a later paragraph.
    val to = if (id == last.selectableId) last.offset else currentText.length
    // Both bounds are clamped to the text. Example: with text of length 10, where only the first
    // anchor lies here at 4, the result is characters 4 to 10.
    return currentText.subSequence(from.coerceIn(0, currentText.length), to.coerceIn(0, currentText.length))
}
