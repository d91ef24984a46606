/*
 * Composes the article editor body: a column showing the editor's children as JSON, then a
 * recursive render of the node tree from the empty path. On every composition it converts the
 * editor's range into a Selection through the manager, stores it in selectionState and reports it
 * through onSelectionChange. When isInTouchMode holds, the editor has focus and the manager has a
 * selection, it draws start and end drag handles while handleState is Selection. It also draws one
 * cursor handle when the selection is collapsed. The manager supplies every handle position and
 * drag observer.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics

import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.selection.Selection
import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.selection.SelectionHandle
import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.selection.SelectionHandleInfo
import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.selection.SelectionManager
import com.norsatix.meifeng.ui.components.articleeditor.foundation.article.selection.selectionHandleInfoKey
import com.norsatix.meifeng.ui.components.articleeditor.material.Text
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range

@Composable
fun CoreArticleEditorContent(
    manager: SelectionManager,
    state: ArticleEditorState,
    value: BaseEditor,
    onSelectionChange: (Selection) -> Unit,
    selectionState: MutableState<Selection>) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Serializes the editor's children with Graph.gson and shows the result as green text
        // above the rendered tree.
        Text(text = "${Graph.gson.toJson(value.children)}", color = Color.Green)
        // The editor is cast to Node so the walk starts at the root; a BaseEditor that is not a
        // Node throws here.
        RecursiveRender(value as Node, Path.emptyPath)
    }

    // Sync the selection from the editor's range, then render its handles
    selectionState.value = manager.rangeToSelection(value.selection ?: Range.zero)
    println("rangeToSelection, selection: ${selectionState.value}")
    // The callback runs on every composition, even when the selection has not changed.
    onSelectionChange(selectionState.value)

    // Handles are drawn only for touch input on a focused editor.
    if (isInTouchMode && state.hasFocus) {
        val selection = manager.selection
        if (selection != null) {
            // The start handle is emitted first, then the end handle, in a fixed order so each
            // iteration's remember keeps its slot.
            listOf(true, false).forEach { isStartHandle ->
                val observer = remember(isStartHandle) {
                    manager.handleDragObserver(isStartHandle)
                }
                val position = if (isStartHandle) {
                    manager.startHandlePosition
                } else {
                    manager.endHandlePosition
                }
                val direction = if (isStartHandle) {
                    selection.start.direction
                } else {
                    selection.end.direction
                }
                // A null position draws no handle for that side, and the other side can still
                // appear.
                if (position != null && state.handleState == HandleState.Selection) {
                    SelectionHandle(
                        position = position,
                        isStartHandle = isStartHandle,
                        direction = direction,
                        handlesCrossed = selection.handlesCrossed,
                        modifier = Modifier.pointerInput(observer) {
                            // pointerInput is keyed on the observer, so gesture detection restarts
                            // only if the manager hands back a different observer.
                            detectDownAndDragGesturesWithObserver(observer)
                        }
                    )
                }
            }
            // A collapsed selection shows a single cursor handle
            if (selection.start == selection.end) {
                // When start equals end, the start handle position doubles as the cursor position;
                // this handle ignores handleState.
                manager.startHandlePosition?.let { position ->
                    val observer = remember(manager) { manager.cursorDragObserver() }
                    CursorHandle(
                        position,
                        Modifier.pointerInput(observer) { detectDownAndDragGesturesWithObserver(observer) }.semantics {
                            // Exposes the cursor handle's position and kind in the semantics tree.
                            this[selectionHandleInfoKey] = SelectionHandleInfo(
                                position = position,
                                handle = Handle.Cursor
                            )
                        })
                }
            }
        }
    }
}
