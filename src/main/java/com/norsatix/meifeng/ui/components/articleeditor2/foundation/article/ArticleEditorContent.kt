/*
 * Renders the article editor inside a bordered, padded column of at least 150 dp, starting from
 * the editor itself as the root node. Before rendering, it drops the selection manager's stale
 * anchor and subselection state whenever the editor has no selection. Drag handles are drawn only
 * in touch mode while the editor has focus. A ranged selection gets separate start and end
 * handles, and a collapsed one gets a single cursor handle. Each handle's position comes from the
 * manager, and its drags go to an observer that the manager supplies.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.selection.SelectionHandle
import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.selection.SelectionHandleInfo
import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.selection.SelectionManager
import com.norsatix.meifeng.ui.components.articleeditor2.foundation.article.selection.selectionHandleInfoKey
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path

@Composable
internal fun ArticleEditorContent(
    state: ArticleEditorState,
    manager: SelectionManager,
    editor: Editor
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, Color.Black),
                RoundedCornerShape(0)
            )
            .padding(start = 20.dp, end = 15.dp)
            .heightIn(150.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no editor selection, the anchors and registered subselections are cleared during
        // composition, before the tree renders, so nothing left from an earlier selection survives
        // this pass.
        if (editor.selection == null) {
            manager.startAnchorInfo = null
            manager.endAnchorInfo = null
            manager.selectionRegistrar.subselections.clear()
        }
        // The editor is passed both as the editor and as the node to render, and the empty path
        // marks the root.
        RenderEditorNode(editor, manager, editor, Path.emptyPath)
    }
    // The content above always renders, but without touch mode and focus no handle is drawn.
    if (!isInTouchMode || !state.hasFocus) return

    // render handles
    val selection = manager.selection ?: return
    // True draws the start handle and false draws the end handle, so the loop runs twice in a
    // fixed order.
    val handles = listOf(true, false)
    for (moveStart in handles) {
        // Keying on moveStart keeps one observer per handle across recompositions instead of
        // creating a new one each time.
        val dragObserver = remember(moveStart) {
            manager.handleDragObserver(moveStart)
        }
        val handlePosition =
            if (moveStart) {
                manager.startHandlePosition
            } else {
                manager.endHandlePosition
            }
        val handleDirection =
            if (moveStart) {
                selection.start.direction
            } else {
                selection.end.direction
            }
        // don't show selection handle if cursor is offscreen.
        if (handlePosition != null && selection.start != selection.end) {
            // Both handles draw only in the Selection handle state, even when their positions are
            // known.
            if (state.handleState == HandleState.Selection) {
                val modifier = Modifier.pointerInput(dragObserver) {
                    detectDownAndDragGesturesWithObserver(dragObserver)
                }
                SelectionHandle(
                    position = handlePosition,
                    isStartHandle = moveStart,
                    direction = handleDirection,
                    handlesCrossed = selection.handlesCrossed,
                    modifier = modifier,
                    handle = null
                )
            }
        }
    }

    // A collapsed selection shows one cursor handle, but only in the Cursor handle state.
    if (selection.start == selection.end && state.handleState == HandleState.Cursor) {
        // A collapsed cursor is placed at the start handle position, and a null position means no
        // handle is drawn.
        val handlePosition = manager.startHandlePosition ?: return
        // The observer is kept until the manager instance changes.
        val dragObserver = remember(manager) {
            manager.cursorDragObserver()
        }
        val modifier = Modifier
            .pointerInput(dragObserver) {
                detectDownAndDragGesturesWithObserver(dragObserver)
            }
            .semantics {
                // Publishes the handle kind and position in semantics under
                // selectionHandleInfoKey.
                this[selectionHandleInfoKey] =
                    SelectionHandleInfo(Handle.Cursor, handlePosition, null)
            }

        CursorHandle(
            position = handlePosition,
            modifier = modifier,
            handle = null
        )
    }
}
