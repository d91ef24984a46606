/*
 * Collects the mutable state shared by the article editor: the edit processor, layout and
 * input-session references, focus and selection-handle flags, and the paint for selection
 * backgrounds. Each call to update passes in the latest callback, colour, keyboard actions and
 * focus manager. onValueChange then forwards to the stored callback, and IME actions go to a
 * KeyboardActionRunner configured with the current keyboard actions, focus manager and input
 * session.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.ui.article.input.EditProcessor

class ArticleEditorState {

    internal val processor = EditProcessor()

    var layoutCoordinates : LayoutCoordinates? = null
    var layoutResult : ArticleLayoutResultProxy? = null
    var inputSession : TextInputSession? = null

    var hasFocus by mutableStateOf(false)

    //handle - select
    var handleState  by mutableStateOf(HandleState.None)
    var handleStateOld by mutableStateOf(HandleState.None)

    var selectionIsOn by mutableStateOf(false)
    var showSelectionHandleStart by mutableStateOf(false)
    var showSelectionHandleEnd by mutableStateOf(false)
    var showCursorHandle by mutableStateOf(false)
    /**
     * This is a plain field, not Compose state, so changing it triggers no recomposition.
     */
    var draggingHandle = false

    var showFloatingToolbar = false

    private val keyboardActionRunner = KeyboardActionRunner()

    private var onValueChangeOriginal : () -> Unit = {}

    /**
     * Ignores the Editor argument and calls whichever callback the latest update stored; until
     * update runs, it does nothing.
     */
    var onValueChange : (Editor) -> Unit = {
        onValueChangeOriginal()
    }

    val onImeActionPerformed : (ImeAction) -> Unit = {
        keyboardActionRunner.runAction(it)
    }

    val selectionPaint = Paint()

    //update
    fun update(
        softWrap : Boolean,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        onValueChangeOriginal : () -> Unit,
        keyboardActions: KeyboardActions,
        focusManager: FocusManager,
        selectionBackgroundColor : Color,
    ){
        this.onValueChangeOriginal = onValueChangeOriginal

        selectionPaint.color = selectionBackgroundColor

        keyboardActionRunner.apply {
            this.keyboardActions = keyboardActions
            this.focusManager = focusManager
            // Copies the input session reference as it is at this moment; a session assigned after
            // this call reaches the runner only on the next update.
            this.inputSession = this@ArticleEditorState.inputSession
        }

    }



}
