/*
 * Gathers the mutable state that one article editor shares. This includes focus, handle and
 * selection-visibility flags held in snapshot state, along with layout, coordinates and input
 * session fields filled in later, an edit processor and a paint for the selection. Each call to
 * update installs the caller's current change callback, selection colour, keyboard actions and
 * focus manager. onValueChange wraps that callback so that every edit first clears the handle
 * state, then runs the callback, and finally invalidates the recompose scope. IME actions are
 * forwarded to a KeyboardActionRunner.
 */
package com.norsatix.meifeng.ui.components.articleeditor.foundation.article

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.ui.article.input.EditProcessor

/**
 * recomposeScope is invalidated after every edit delivered through onValueChange, which makes the
 * composition that owns this state run again.
 */
class ArticleEditorState(
    val recomposeScope: RecomposeScope
) {
    /**
     * Each flag below is backed by mutableStateOf, so reading it during composition subscribes to
     * its changes and writing it schedules recomposition.
     */
    private val hasFocusHolder = mutableStateOf(false)
    var hasFocus: Boolean
        get() = hasFocusHolder.value
        set(value) {
            hasFocusHolder.value = value
        }

    private val handleStateHolder = mutableStateOf(HandleState.None)
    var handleState: HandleState
        get() = handleStateHolder.value
        set(value) {
            handleStateHolder.value = value
        }

    private val selectionIsOnHolder = mutableStateOf(false)
    var selectionIsOn: Boolean
        get() = selectionIsOnHolder.value
        set(value) {
            selectionIsOnHolder.value = value
        }

    private val showSelectionHandleStartHolder = mutableStateOf(false)
    var showSelectionHandleStart: Boolean
        get() = showSelectionHandleStartHolder.value
        set(value) {
            showSelectionHandleStartHolder.value = value
        }

    private val showSelectionHandleEndHolder = mutableStateOf(false)
    var showSelectionHandleEnd: Boolean
        get() = showSelectionHandleEndHolder.value
        set(value) {
            showSelectionHandleEndHolder.value = value
        }

    private val showCursorHandleHolder = mutableStateOf(false)
    var showCursorHandle: Boolean
        get() = showCursorHandleHolder.value
        set(value) {
            showCursorHandleHolder.value = value
        }

    private val keyboardActionRunner = KeyboardActionRunner()

    /**
     * The method passed in is changed to the change event of the editing result to prevent null calls. the
     * relevant methods affect the behavior when the editing result changes 1. clearing the handle 2. onValueChange call
     */
    private var onValueChangeOriginal: () -> Unit = {}
    /**
     * Order matters here: the handle is reset before the caller's callback runs, so that callback
     * already sees HandleState.None, and invalidation comes last.
     */
    var onValueChange: (BaseEditor) -> Unit = {
        handleState = HandleState.None
        onValueChangeOriginal()
        recomposeScope.invalidate()
    }
    val onImeActionPerformed: (ImeAction) -> Unit = { imeAction ->
        keyboardActionRunner.runAction(imeAction)
    }

    /**
     * These fields start as null and are plain properties rather than snapshot state, so assigning
     * them does not trigger recomposition by itself.
     */
    var layoutResult: ArticleLayoutResultProxy? = null
    var layoutCoordinates: LayoutCoordinates? = null
    var inputSession: TextInputSession? = null
    val processor: EditProcessor = EditProcessor()

    // --------------------The following are some cached data for convenience-------------
    val selectionPaint = Paint()

    /**
     * Updates some necessary data supplied by the caller.
     */
    fun update(
        softWrap: Boolean,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        onValueChange: () -> Unit,
        keyboardActions: KeyboardActions,
        focusManager: FocusManager,
        selectionBackgroundColor: Color
    ) {
        // This is replaced on every update call, so onValueChange always runs the most recent
        // callback without the wrapper itself being swapped.
        this.onValueChangeOriginal = onValueChange
        selectionPaint.color = selectionBackgroundColor
        keyboardActionRunner.apply {
            this.keyboardActions = keyboardActions
            this.focusManager = focusManager
        }
    }

    /**
     * Whether to display the floating toolbar
     */
    var showFloatingToolbar = false
    /** Whether the handle is being dragged*/
    var draggingHandle = false
}
