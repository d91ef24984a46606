/*
 * Gathers the mutable state that an article editor shares: an edit processor, the input session,
 * the layout result and coordinates, focus and selection-handle flags, and the selection paint.
 * Flags backed by mutableStateOf trigger recomposition when they change, while the other fields
 * are plain fields. The update method stores the current value-change callback, selection color
 * and keyboard actions, and onValueChange and onImeActionPerformed pass calls on to what update
 * stored.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.foundation.article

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

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.ui.article.input.EditProcessor

class ArticleEditorState {

    val processor: EditProcessor = EditProcessor()


    var inputSession: TextInputSession? = null

    var layoutResult: ArticleLayoutResultProxy? = null

    var layoutCoordinates: LayoutCoordinates? = null

    /**
     * Whether the floating toolbar is shown.
     */
    var showFloatingToolbar = false

    var hasFocus: Boolean by mutableStateOf(false)

    var handleState by mutableStateOf(HandleState.None)

    var handleStateOld by mutableStateOf(HandleState.None)

    var draggingHandle = false

    var selectionIsOn by mutableStateOf(false) // 选中文字UI开启状态

    var showSelectionHandleStart by mutableStateOf(false) // 选中文字状态header开始控制点

    var showSelectionHandleEnd by mutableStateOf(false) // 选中文字状态header结束控制点

    var showCursorHandle by mutableStateOf(false) // 文字编辑状态header控制点

    private val keyboardActionRunner = KeyboardActionRunner()

    /**
     * Starts as a no-op, so onValueChange does nothing until update has been called.
     */
    private var onValueChangeOriginal: () -> Unit = {}

    /**
     * Called when the editor value changes; by default forwards to the callback passed to [update].
     */
    var onValueChange: (Editor) -> Unit = { onValueChangeOriginal() }

    /**
     * 执行Ime Action
     */
    val onImeActionPerformed: (ImeAction) -> Unit = {
        keyboardActionRunner.runAction(it)
    }

    val selectionPaint: Paint = Paint()

    fun update(
        softWrap: Boolean,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        onValueChange: () -> Unit,
        keyboardActions: KeyboardActions,
        focusManager: FocusManager,
        selectionBackgroundColor: Color,
    ) {
        this.onValueChangeOriginal = onValueChange
        this.selectionPaint.color = selectionBackgroundColor
        this.keyboardActionRunner.apply {
            this.keyboardActions = keyboardActions
            this.focusManager = focusManager
            // Takes the input session current at this call; a session assigned to inputSession
            // later is not passed on until update runs again.
            this.inputSession = this@ArticleEditorState.inputSession
        }
    }

}
