/*
 * Links one paragraph's ParagraphState to an optional SelectionRegistrar. When remembered, it
 * subscribes a MultiWidgetSelectionDelegate whose lambdas read the state's offset-to-path list,
 * coordinates and layout result at call time. When forgotten, it unsubscribes that delegate. The
 * modifier keeps state.layoutCoordinates current, turns gestures into registrar calls, and draws
 * this paragraph's entry from the registrar's subselections, keyed by state.selectableId. Gestures
 * are ignored until coordinates have been recorded, and nothing is drawn until a layout result
 * exists.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.MultiWidgetSelectionDelegate
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionAdjustment
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionRegistrar
import kotlin.math.max
import kotlin.math.min

class ParagraphController(
  val state: ParagraphState,
  private val selectionRegistrar: SelectionRegistrar?,
  private val selectionColors: TextSelectionColors,
) : RememberObserver {

  /**
   * Reports the paragraph's place and the gestures on it to the registrar: a tap asks for the
   * cursor, a long press selects a word and dragging on moves the selection's end. Draws the part
   * of the selection the paragraph holds, or the cursor when that part is empty.
   */
  val modifier =
    Modifier
      .onGloballyPositioned {
        // The gesture handlers and the delegate both need these coordinates to relate local
        // positions to the registrar.
        state.layoutCoordinates = it
        selectionRegistrar?.notifyPositionChange(state.selectableId)
      }
      .pointerInput(Unit) {
        detectTapGestures { position ->
          state.layoutCoordinates?.let { selectionRegistrar?.notifyCursorUpdateStart(it, position) }
        }
      }
      .pointerInput(Unit) {
        // onDrag only reports deltas, so the pointer's position is rebuilt as start plus the
        // summed deltas: start (10,20) with deltas (5,0) then (3,1) gives (15,20) and then
        // (18,21), with (15,20) passed as the previous position.
        var start = Offset.Zero
        var dragged = Offset.Zero
        detectDragGesturesAfterLongPress(
          onDragStart = { position ->
            start = position
            dragged = Offset.Zero
            state.layoutCoordinates?.let {
              selectionRegistrar?.notifySelectionUpdateStart(it, position, SelectionAdjustment.Word)
            }
          },
          onDrag = { change, delta ->
            change.consume()
            val previous = start + dragged
            dragged += delta
            state.layoutCoordinates?.let {
              selectionRegistrar?.notifySelectionUpdate(
                  it, start + dragged, previous, false, SelectionAdjustment.CharacterWithWordAccelerate
              )
            }
          },
          onDragEnd = { selectionRegistrar?.notifySelectionUpdateEnd() },
          onDragCancel = { selectionRegistrar?.notifySelectionUpdateEnd() },
        )
      }
      .drawBehind {
        val layoutResult = state.layoutResult ?: return@drawBehind
        // A paragraph outside the current selection has no entry under its id and draws nothing.
        val selection = selectionRegistrar?.subselections?.get(state.selectableId) ?: return@drawBehind
        val length = layoutResult.layoutInput.text.length
        // Offsets are clamped into the text so getCursorRect and getPathForRange get valid values:
        // with length 5, offsets 3 and 9 become 3 and 5.
        val start = selection.start.offset.coerceIn(0, length)
        val end = selection.end.offset.coerceIn(0, length)
        // An empty range is drawn as a 2dp vertical line at the cursor rectangle's left edge.
        if (start == end) {
          val cursor = layoutResult.getCursorRect(start)
          drawLine(
              selectionColors.handleColor,
              Offset(cursor.left, cursor.top),
              Offset(cursor.left, cursor.bottom),
              2.dp.toPx()
          )
        } else {
          // min and max let a backward selection, with end before start, still produce a highlight
          // path.
          drawPath(layoutResult.getPathForRange(min(start, end), max(start, end)), selectionColors.backgroundColor)
        }
      }

  /**
   * Nothing was subscribed for a controller that was never remembered.
   */
  override fun onAbandoned() {
  }

  /**
   * Releases the subscription made in onRemembered and drops the state's reference to it.
   */
  override fun onForgotten() {
    state.selectable?.let { selectionRegistrar?.unsubscribe(it) }
    state.selectable = null
  }

  /**
   * The lambdas let the delegate see later layout and position updates without subscribing again.
   */
  override fun onRemembered() {
    selectionRegistrar?.let { registrar ->
      state.selectable = registrar.subscribe(
          MultiWidgetSelectionDelegate(
              state.selectableId,
              { state.offsetToPath },
              { state.layoutCoordinates },
              { state.layoutResult },
          )
      )

    }
  }
}
