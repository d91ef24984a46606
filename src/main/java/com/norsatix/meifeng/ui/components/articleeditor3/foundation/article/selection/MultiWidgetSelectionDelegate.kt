package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

/**
 * The Selectable of one paragraph, reading its text layout, its coordinates and its
 * offset-to-path list through the given callbacks each time, so it follows relayouts.
 */
class MultiWidgetSelectionDelegate(
    override val selectableId: Long,
    private val offsetToPathCallback: () -> List<Pair<Int, Path>>,
    private val coordinatesCallback: () -> LayoutCoordinates?,
    private val layoutResultCallback: () -> TextLayoutResult?,
) : Selectable {

    /**
     * Coordinates of a layout that is no longer attached count as absent.
     */
    override val layoutCoordinates: LayoutCoordinates?
        get() = coordinatesCallback()?.takeIf { it.isAttached }

    override val selectAllSelection: Selection?
        get() {
            val layoutResult = layoutResultCallback() ?: return null
            // Covers offsets 0 to the text's length.
            return selectionOf(layoutResult, TextRange(0, layoutResult.layoutInput.text.length))
        }

    override fun updateSelection(
        startHandlePosition: Offset,
        endHandlePosition: Offset,
        previousHandlePosition: Offset?,
        isStartHandle: Boolean,
        containerLayoutCoordinates: LayoutCoordinates,
        adjustment: SelectionAdjustment,
        previousSelection: Selection?
    ): Pair<Selection?, Boolean> {
        val coordinates = layoutCoordinates ?: return Pair(null, false)
        val layoutResult = layoutResultCallback() ?: return Pair(null, false)
        // Where the paragraph's origin lies in the container. Subtracting it turns handle
        // positions into paragraph coordinates. Example: a paragraph at (0, 200) and a handle at
        // (30, 250) give (30, 50).
        val origin = containerLayoutCoordinates.localPositionOf(coordinates, Offset.Zero)
        val start = startHandlePosition - origin
        val end = endHandlePosition - origin
        // The paragraph's own box, starting at its origin.
        val bounds = Rect(0f, 0f, layoutResult.size.width.toFloat(), layoutResult.size.height.toFloat())

        // This paragraph takes part when an end lies in it, or when the ends lie on either side
        // of it (one before, one after in reading order); then it is selected whole.
        val isSelected = bounds.contains(start) || bounds.contains(end) ||
            ((compare(start, bounds) > 0) xor (compare(end, bounds) > 0))
        // The flag is true only if this paragraph had a part of the selection before, since losing
        // it counts as a change.
        if (!isSelected) return Pair(null, previousSelection != null)

        // Start may come after end; the range is kept reversed instead of sorted.
        val rawRange = TextRange(offsetOf(layoutResult, bounds, start), offsetOf(layoutResult, bounds, end))
        val adjusted = adjustment.adjust(layoutResult, rawRange, isStartHandle, previousSelection?.toTextRange())
        val newSelection = selectionOf(layoutResult, adjusted)
        // The flag tells the caller whether the new part differs from the previous one.
        return Pair(newSelection, newSelection != previousSelection)
    }

    override fun getSubSelection(startOffset: Int?, endOffset: Int?): Selection? {
        val layoutResult = layoutResultCallback() ?: return null
        val length = layoutResult.layoutInput.text.length
        // A missing offset means the text's start or end, so two nulls select the whole text.
        return selectionOf(layoutResult, TextRange(startOffset ?: 0, endOffset ?: length))
    }

    override fun getHandlePosition(selection: Selection, isStartHandle: Boolean): Offset {
        val anchor = if (isStartHandle) selection.start else selection.end
        // An anchor in another paragraph has no position here.
        if (anchor.selectableId != selectableId) return Offset.Zero
        val layoutResult = layoutResultCallback() ?: return Offset.Zero
        // Clamped to 0 through length, so an offset beyond the text gives the end of the text.
        val offset = anchor.offset.coerceIn(0, layoutResult.layoutInput.text.length)
        val line = layoutResult.getLineForOffset(offset)
        return Offset(layoutResult.getHorizontalPosition(offset, true), layoutResult.getLineBottom(line))
    }

    override fun getBoundingBox(offset: Int): Rect {
        val layoutResult = layoutResultCallback() ?: return Rect.Zero
        val length = layoutResult.layoutInput.text.length
        // Empty text has no character to measure.
        if (length < 1) return Rect.Zero
        // Clamped to the last character. Example: for text of length 5, offset 5 gives the box of
        // character 4.
        return layoutResult.getBoundingBox(offset.coerceIn(0, length - 1))
    }

    override fun getText(): AnnotatedString = layoutResultCallback()?.layoutInput?.text ?: AnnotatedString("")

    override fun offsetToPath(): List<Pair<Int, Path>> = offsetToPathCallback()

    /**
     * A reversed range, such as TextRange(7, 2), marks the handles as crossed.
     */
    private fun selectionOf(layoutResult: TextLayoutResult, range: TextRange) = Selection(
        start = Selection.AnchorInfo(layoutResult.getBidiRunDirection(range.start), range.start, selectableId),
        end = Selection.AnchorInfo(layoutResult.getBidiRunDirection(range.end), range.end, selectableId),
        handlesCrossed = range.reversed
    )

    /**
     * Where a position lies against the paragraph in reading order: -1 before it (above, or
     * left of it beside it), 0 in it, 1 after it.
     */
    private fun compare(position: Offset, bounds: Rect): Int = when {
        // Example: with bounds from top 0 to bottom 40 starting at left 0, the point (-5, 20) is
        // to the left and beside, giving -1. The point (-5, 60) is below, giving 1. Any point to
        // the right also gives 1.
        bounds.contains(position) -> 0
        position.y < bounds.top -> -1
        position.x < bounds.left && position.y < bounds.bottom -> -1
        else -> 1
    }

    /**
     * The text offset under a position: the nearest character inside the paragraph, the start of
     * the text for a position before it, the end for one after it.
     */
    private fun offsetOf(layoutResult: TextLayoutResult, bounds: Rect, position: Offset): Int {
        val length = layoutResult.layoutInput.text.length
        return if (bounds.contains(position)) {
            // Clamped so that the offset never passes the end of the text.
            layoutResult.getOffsetForPosition(position).coerceIn(0, length)
        } else if (compare(position, bounds) < 0) 0 else length
    }
}
