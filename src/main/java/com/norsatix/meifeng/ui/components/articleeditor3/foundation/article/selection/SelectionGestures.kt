package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.ArticleEditorState

/**
 * The part of this layout visible in the window, in its own coordinates.
 */
internal fun LayoutCoordinates.visibleBounds(): Rect {
    val boundsInWindow = boundsInWindow()
    // boundsInWindow is clipped to what is shown, so a layout scrolled partly out yields only its
    // visible part, mapped back to local.
    return Rect(windowToLocal(boundsInWindow.topLeft), windowToLocal(boundsInWindow.bottomRight))
}

/**
 * Like contains, but a point on the right or bottom edge counts too.
 */
internal fun Rect.containsInclusive(offset: Offset): Boolean =
    offset.x in left..right && offset.y in top..bottom

/**
 * Ctrl+C or the Copy key, pressed.
 */
internal val KeyEvent.isCopyKeyEvent: Boolean
    get() = type == KeyEventType.KeyDown && ((isCtrlPressed && key == Key.C) || key == Key.Copy)

/**
 * One tap that no one else consumed: the down is not consumed here, and onTap runs with the
 * position of the up.
 */
internal suspend fun AwaitPointerEventScope.detectNonConsumingTapGesture(onTap: (Offset) -> Unit) {
    // requireUnconsumed = false lets the tap be seen even after another handler consumed the down.
    awaitFirstDown(requireUnconsumed = false)
    val up = waitForUpOrCancellation()
    // Null means the pointer was cancelled, consumed or left the bounds; no tap is reported then.
    if (up != null) {
        onTap(up.position)
    }
}

/**
 * A tap on the editor: takes the focus, or when it has it already, brings the keyboard back.
 */
internal fun tapToFocus(state: ArticleEditorState, focusRequester: FocusRequester) {
    // Without focus the first tap only requests it; the keyboard is not asked for here.
    if (!state.hasFocus) {
        focusRequester.requestFocus()
    } else {
        // With no input session there is no keyboard to bring back, and the tap does nothing.
        state.inputSession?.showSoftwareKeyboard()
    }
}
