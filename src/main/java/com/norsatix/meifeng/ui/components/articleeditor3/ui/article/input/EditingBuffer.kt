package com.norsatix.meifeng.ui.components.articleeditor3.ui.article.input

import androidx.compose.ui.text.TextRange

/**
 * Updates the given range to the new range after deleting the specified range.
 */
fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
    var newStart = target.min
    var newEnd = target.max
    if (deleted.intersects(target)) {
        when {
            target in deleted -> { // enclosed by deleted.
                newStart = deleted.min
                newEnd = newStart
            }
            deleted in target -> { // enclosing deleted.
                newEnd -= deleted.length
            }
            // The deletion overlaps only the target's tail, so the start stays and the end moves
            // to where the deletion began.
            !(deleted.contains(newStart)) -> {
                newEnd = deleted.min
            }
            else -> {
                // The deletion overlaps the target's head.
                newStart = deleted.min
                newEnd -= deleted.length
            }
        }
    } else { // Non intersection
        // The deleted text lies before the target, so shift it left. Example: target 5..8 with
        // 1..3 deleted becomes 3..6.
        if (newEnd > deleted.min) {
            newStart -= deleted.length
            newEnd -= deleted.length
        }
    }
    return TextRange(newStart, newEnd)
}
