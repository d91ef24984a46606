/*
 * Recomputes a text range after another range is deleted, so that it still covers the same
 * surviving characters.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.ui.article.input

import androidx.compose.ui.text.TextRange

/**
 * When text is deleted, update a target range by subtracting the deleted range
 */
fun updateRangeAfterDelete(
    target: TextRange,
    deleted: TextRange
): TextRange {
    val start: Int
    val end: Int
    if (target.intersects(deleted)) {
        // A target that falls wholly inside the deleted span collapses to a caret at the deletion
        // start.
        if (deleted.contains(target)) {
            start = deleted.min
            end = start
        } else if (target.contains(deleted)) {
            start = target.min
            end = target.max - deleted.length
        } else if (!deleted.contains(target.min)) {
            start = target.min
            end = deleted.min
        } else {
            start = deleted.min
            end = target.max - deleted.length
        }
    } else {
        if (target.max <= deleted.min) {
            start = target.min
            end = target.max
        } else {
            // The target lies after the deletion, so it shifts left by the deleted length: target
            // 8..10 with deleted 2..5 becomes 5..7.
            start = target.min - deleted.length
            end = target.max - deleted.length
        }
    }
    return TextRange(start, end)
}
