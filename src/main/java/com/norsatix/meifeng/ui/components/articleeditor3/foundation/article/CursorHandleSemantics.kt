/*
 * Marks a semantics node as the cursor selection handle by storing handle info that pairs
 * Handle.Cursor with an offset. The extension function builds a CursorHandleSemantics for the
 * given position and invokes it on its own receiver straight away, so the value is written during
 * the call. No other state is kept beyond the captured position.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionHandleInfo
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.selectionHandleInfoKey

private class CursorHandleSemantics(private val position: Offset) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The stored handle kind is always Cursor here; only the position varies between calls.
        semantics[selectionHandleInfoKey] = SelectionHandleInfo(
            handle = Handle.Cursor,
            position = position,
        )
    }
}

/**
 * Marks this semantics node as the cursor handle at position.
 */
internal fun SemanticsPropertyReceiver.cursorHandleSemantics(position: Offset) =
    CursorHandleSemantics(position)(this)
