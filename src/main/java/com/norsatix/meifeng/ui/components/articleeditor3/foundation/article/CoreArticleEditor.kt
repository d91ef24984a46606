package com.norsatix.meifeng.ui.components.articleeditor3.foundation.article

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.LocalSelectionRegistrar
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionManager
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionRegistrar
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.SelectionRegistrarImpl
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms

/**
 * The touch screen is the only input the editor is built for.
 */
internal val isInTouchMode: Boolean = true

/**
 * The rich-text editor: draws value's document, takes the soft keyboard's input into it while
 * focused, and sets its selection by taps, long presses and handle drags. onValueChange is called
 * after each change made here.
 */
@Composable
fun CoreArticleEditor(
    value: Editor,
    onValueChange: () -> Unit,
    modifier: Modifier = Modifier,
    onFocusChange: (Boolean) -> Unit = CoreArticleEditorFocusCallback,
    interactionSource: MutableInteractionSource? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // State and manager are remembered across recompositions; everything set on them below is
    // written again on every composition, so they always hold the latest value, callbacks and
    // locals.
    val state = remember { ArticleEditorState() }
    val manager = remember { SelectionManager(SelectionRegistrarImpl()) }
    val textInputService = LocalTextInputService.current
    state.update(
        softWrap = true,
        density = LocalDensity.current,
        fontFamilyResolver = LocalFontFamilyResolver.current,
        onValueChangeOriginal = onValueChange,
        keyboardActions = keyboardActions,
        focusManager = LocalFocusManager.current,
        selectionBackgroundColor = LocalTextSelectionColors.current.backgroundColor,
    )
    // Runs on every composition, so the processor always works on the current value and input
    // session.
    state.processor.reset(value, state.inputSession)
    manager.value = value
    manager.state = state
    manager.hapticFeedBack = LocalHapticFeedback.current
    manager.clipboardManager = LocalClipboardManager.current
    manager.textToolbar = LocalTextToolbar.current
    // A selection made on screen becomes the editor's selection.
    manager.onSelectionChange = { selection ->
        val range = manager.selectionToRange(selection)
        if (range == null) Transforms.deselect(value) else Transforms.select(value, range)
        manager.selection = selection
        state.onValueChange(value)
    }

    // The screen's selection follows the editor's after every change, once the paragraphs drawn
    // by this composition have signed in; without focus none is shown.
    val editorSelection = value.selection
    SideEffect {
        val selection = if (state.hasFocus) manager.rangeToSelection(editorSelection) else null
        // With nothing to show, the paragraphs' subselections are dropped as well.
        if (selection == null) manager.selectionRegistrar.subselections.clear()
        // Written only when it differs, so an unchanged selection causes no assignment.
        if (selection != manager.selection) manager.selection = selection
    }

    val editorModifier = Modifier
        .onKeyEvent { event ->
            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
            when (event.key) {
                // The soft keyboard sends Enter and, on an empty input buffer, Backspace as keys.
                Key.Enter -> value.insertBreak()
                // Deletes one character before the cursor and none after it.
                Key.Backspace -> state.processor.apply(listOf(DeleteSurroundingTextCommand(1, 0)))
                else -> return@onKeyEvent false
            }
            // Only handled keys get here; returning true stops the key event from reaching other
            // handlers.
            state.onValueChange(value)
            true
        }
        .focusRequester(manager.focusRequester)
        .onFocusChanged { focusState ->
            if (state.hasFocus == focusState.isFocused) return@onFocusChanged
            state.hasFocus = focusState.isFocused
            manager.hasFocus = focusState.isFocused
            if (focusState.isFocused) {
                // Edits arrive as commands; the keyboard's own buffer stays empty.
                state.inputSession = textInputService?.startInput(
                    TextFieldValue(),
                    ImeOptions(singleLine = false, autoCorrect = false),
                    onEditCommand = { commands ->
                        state.processor.apply(commands)
                        state.onValueChange(value)
                    },
                    onImeActionPerformed = state.onImeActionPerformed
                )
                state.inputSession?.showSoftwareKeyboard()
            } else {
                state.onBlur()
            }
            // The caller hears of the change only after the session was started or ended.
            onFocusChange(focusState.isFocused)
        }
        .focusable(interactionSource = interactionSource)

    // Paragraphs drawn inside read this local to sign in to this manager's registrar.
    CompositionLocalProvider(LocalSelectionRegistrar provides manager.selectionRegistrar) {
        // The caller's modifier comes first, then key and focus handling, then the manager's
        // gestures.
        Box(modifier.then(editorModifier).then(manager.modifier)) {
            CoreArticleEditorContent(state, manager, value)
        }
    }

    // Keyed on remembered objects, so each effect starts once and is disposed when the editor
    // leaves the composition.
    DisposableEffect(state) { BlurOnDispose(state) }
    DisposableEffect(manager) { SelectionToolbarOnDispose(manager) }
}

/**
 * Ends the keyboard input of an editor that lost its focus.
 */
internal fun ArticleEditorState.onBlur() {
    // Also setting the field to null makes a second call do nothing, since both steps skip a null
    // session.
    inputSession?.dispose()
    inputSession = null
}

/**
 * Keeps a paragraph's selectable id across recreation only while the selection holds part of it.
 */
fun selectionIdSaver(selectionRegistrar: SelectionRegistrar) = Saver<Long, Long>(
    save = { if (selectionRegistrar.subselections.containsKey(it)) it else null },
    restore = { it }
)
