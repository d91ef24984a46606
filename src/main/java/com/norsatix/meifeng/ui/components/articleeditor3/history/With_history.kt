/*
 * Compares each new operation with the previous one to decide whether history merges it into the
 * last batch, saves it, overwrites the prior entry or clears; withHistory wraps an Editor in
 * HistoryEditorImpl.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.history

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.InsertTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveTextOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SetSelectionOperation

fun withHistory(editor: Editor): HistoryEditor = HistoryEditorImpl(editor)


fun shouldMerge(op: Operation, prev: Operation?): Boolean {
    // 任何选择操作都是可合并的。
    if (op is SetSelectionOperation) {
        return true
    }

    // 同样，相邻的文本插入应折叠在一起。
    if (prev != null && op is InsertTextOperation && prev is InsertTextOperation) {
        val offset = op.offset
        val path = op.path

        // If prev inserted "ab" at offset 3, prevEnd is 5, so an insert at offset 5 on the same
        // path merges.
        val prevEnd = prev.offset + prev.text.length
        if (offset == prevEnd && path == prev.path) {
            return true
        }
    }

    // 相邻的文本删除也是如此。
    if (prev != null && op is RemoveTextOperation && prev is RemoveTextOperation) {
        val path = op.path

        // A removal of "ab" at offset 3 ends at 5, so it merges with a previous removal that
        // started at 5 on the same path.
        val end = op.offset + op.text.length
        if (end == prev.offset && path == prev.path) {
            return true
        }
    }

    return false
}

fun shouldSave(op: Operation, prev: Operation?): Boolean {

    return if (op is SetSelectionOperation) {
        val newProperties = op.newProperties
        val properties = op.properties
        // A selection change is saved only when both the old and the new properties are non-null.
        if (properties == null) {
            false
        } else {
            newProperties != null
        }
    } else {
        true
    }
}

fun shouldOverwrite(op: Operation, prev: Operation?): Boolean {
    return if (prev != null) {
        // Only two selection operations in a row overwrite; with no previous operation nothing
        // does.
        op is SetSelectionOperation && prev is SetSelectionOperation
    } else {
        false
    }
}

fun shouldClear(op: Operation): Boolean {
    return op !is SetSelectionOperation
}
