package com.norsatix.meifeng.ui.components.articleeditor.ui.article.input

import androidx.compose.ui.text.TextRange

/**
 * Returns a new range. If the target range intersects with the deleted range, it
 * returns a range that the intersected part is removed. If the target range does not
 * intersect, it returns the shifted range.
 */
internal fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
    // Ranges before the deleted span stay put; later ones shift left, e.g. target 5..10 minus
    // deleted 2..4 gives 3..8.
    var newStart = target.min
    var newEnd = target.max

    when {
        deleted.intersects(target) -> {
            when {
                deleted.contains(target) -> {
                    newStart = deleted.min
                    newEnd = newStart
                }

                target.contains(deleted) -> {
                    newEnd -= deleted.length
                }

                // Deleted span overlaps only the tail, so the end is cut back, e.g. target 5..10,
                // deleted 8..12 gives 5..8.
                !deleted.contains(newStart) -> {
                    newEnd = deleted.min
                }

                else -> {
                    newStart = deleted.min
                    newEnd -= deleted.length
                }
            }
        }

        // target is on the right side
        newEnd > deleted.min -> {
            // Shift by the deleted length
            newStart -= deleted.length
            newEnd -= deleted.length
        }
    }

    return TextRange(newStart, newEnd)
}
