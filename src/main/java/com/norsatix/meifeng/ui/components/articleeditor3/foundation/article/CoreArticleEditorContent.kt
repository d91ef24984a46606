package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.Selection
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionHandle
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionManager
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path

@Composable
fun CoreArticleEditorContent(
    state: ArticleEditorState,
    manager: SelectionManager,
    editor: Editor,
) {
    // Read once as the lower bound for the column's height, so the box keeps a usable size even
    // when the content is short.
    var minHeight = 150.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(1.dp, Color.Black), RoundedCornerShape(0))
            .padding(start = 20.dp, end = 15.dp)
            .heightIn(
                min = minHeight
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With no editor selection, the anchors and subselections from an earlier selection are
        // cleared here so no stale handles or highlights remain.
        if(editor.selection == null){
            // 无选区时, 清除锚点信息和所有子选区.
            manager.startAnchorInfo = null
            manager.endAnchorInfo = null
            manager.selectionRegistrar.subselections.clear()
        }

        Box(contentAlignment = Alignment.TopStart){

            // singleOrNull yields null when there are zero or several children. The placeholder
            // therefore shows only for exactly one paragraph holding exactly one empty text leaf.
            val firstNode = editor.children.singleOrNull()
            val firstElem = firstNode as? ParagraphElement
            val firstElemChild = firstElem?.children?.singleOrNull()
            val firstLeaf = (firstElemChild as? BaseText)

            if(firstLeaf!=null && firstLeaf.text.isEmpty()){
                Text("请输入正文*")
            }
            // firstNode is also null when there are several children, so isEmpty is what limits
            // this hint to an editor with no children at all.
            if(firstNode==null && editor.children.isEmpty()){
                Text("请输入正文")
            }

            // Recursive root render.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Rendering starts at the editor itself with the empty path, and each child's path
                // is built from this root.
                RenderEditorNode(editor, manager, editor, Path.emptyPath)

                // Blank space below the content.
                Spacer(modifier = Modifier.height(30.dp))
            }

        }

    }
    //==================
    // 触屏模式且编辑器有焦点时, 绘制选区手柄和光标手柄.
    //==================
    if(isInTouchMode && state.hasFocus) {

        // if has selection: we need to draw
        val selection: Selection = manager.selection?: return

        // Draw the start handle and the end handle of the selection.
        listOf(true, false).forEach { isStartHandle ->

            val handleDirection = if (isStartHandle) selection.start.direction else selection.end.direction

            // Keyed on isStartHandle so each handle keeps its own observer across recompositions.
            // The pointerInput block below restarts only when this observer instance changes.
            val dragObserver: TextDragObserver = remember(isStartHandle){
                manager.handleDragObserver(isStartHandle)
            }

            val handlePosition = if (isStartHandle) manager.startHandlePosition else manager.endHandlePosition

            // Selection handles are drawn only for a non-collapsed selection in Selection mode
            // with a known position. A collapsed selection falls through to the cursor handle
            // below.
            if(  handlePosition!=null
                &&
                selection.start!=selection.end
                &&
                state.handleState == HandleState.Selection ){

                SelectionHandle(
                    position = handlePosition,
                    isStartHandle = isStartHandle,
                    direction = handleDirection,
                    handlesCrossed = selection.handlesCrossed,
                    modifier = Modifier.pointerInput(dragObserver) {
                        // awaitEachGesture restarts this block for every new press, so each handle
                        // drag is handled as its own gesture.
                        awaitEachGesture {
                            // Wait for at least one pointer press down, and set requireUnconsumed = false so that we move handle even if
                            // touch target is consumed
                            val down = awaitFirstDown(requireUnconsumed = false)
                            // The press starts the drag at the handle's point: onStart sets the
                            // position the deltas below add to.
                            dragObserver.onDown(down.position)
                            dragObserver.onStart(down.position)
                            var drag: PointerInputChange?
                            do {
                                // Runs again while the pointer is still down and the returned
                                // change has not been consumed. The loop ends on cancellation
                                // (null) or once a slop-crossing change has been consumed by the
                                // lambda here, which passes on the overshoot past touch slop.
                                drag = awaitTouchSlopOrCancellation(down.id) { change, over ->
                                    change.consume()
                                    dragObserver.onDrag(over)
                                }
                            } while (
                                drag != null && !drag.isConsumed
                            )
                            // Past the slop, each move goes to onDrag until the finger lifts. Its
                            // positionChange is read before it is consumed, since that of a
                            // consumed change is zero.
                            if (drag != null) {
                                drag(drag.id) { change ->
                                    dragObserver.onDrag(change.positionChange())
                                    change.consume()
                                }
                            }
                            // onStart ran at the press, so every press ends with onStop, a tap that
                            // never crossed the slop too.
                            dragObserver.onStop()
                        }
                    }
                )
            }
        }

        // 选区坍塌为一点时, 绘制光标手柄.
        if(selection.start==selection.end
            && state.handleState == HandleState.Cursor){

            // The cursor handle reuses the start handle position, because start and end are equal
            // when the selection is collapsed.
            val cursorPosition = manager.startHandlePosition
            if(cursorPosition!=null){
                // Keyed on manager, so a new SelectionManager gets a new cursor observer and the
                // pointer input restarts.
                val dragObserver: TextDragObserver = remember(manager){
                    manager.cursorDragObserver()
                }

                CursorHandle(
                    position = cursorPosition,
                    modifier = Modifier.pointerInput(dragObserver) {
                        // Each pass handles one press. The down, drag, up and cancel events are
                        // sent to the same observer, so the cursor drag can finish or abort
                        // cleanly.
                        forEachGesture {
                            awaitPointerEventScope {
                                with(Input) { awaitCursorPressAndDrag(
                                    requestFocus = {},
                                    onDown = {
                                        dragObserver.onDown(it)
                                        dragObserver.onStart(it)
                                    },
                                    onDrag = dragObserver::onDrag,
                                    onUp = dragObserver::onStop,
                                    onCancel = dragObserver::onCancel
                                ) }
                            }
                        }
                    }.semantics(
                        mergeDescendants = false,
                        properties = remember<SemanticsPropertyReceiver.() -> Unit>(cursorPosition) {
                            { cursorHandleSemantics(cursorPosition) }
                        }
                    )
                )
            }
        }
    }
}
