/*
 * Renders an editor's document tree as Compose UI. renderEditor builds per-editor state: a
 * saveable Duration registrar, a CacheEntryFactory keyed on that registrar and the editor, and a
 * ShareState that receives the latest parameters after each composition. It then chains input,
 * selection, focus and vertical scrolling modifiers and wraps the content in SelectionContextMenu.
 * Rendering starts at Position.ROOT, where renderChildren walks an Ancestor's children and gives
 * each one position.child(index), and renderNode picks a composable by node type, recursing for
 * nested editors. The three composition locals supply defaults for the editor background, text
 * style and decoration colour.
 */
package app.article.image

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextStyle
import contextmenu.SelectionContextMenu
import document.model.Ancestor
import document.model.BulletedList
import document.model.EditNode
import document.model.ImageElement
import document.model.ParagraphElement
import document.model.Position
import app.editor2.BaseEditorImpl
import input.editorInput
import selection.CacheEntryFactory
import selection.Duration
import app.config.AppSettings

/**
 * Static local: providing a new value recomposes the whole provided subtree rather than only its
 * readers; it is Unspecified when nothing is provided.
 */
val editorBackground = staticCompositionLocalOf { Color.Unspecified }

/**
 * Read-tracked local, so only composables that read it recompose when it changes.
 */
val editorTextStyle = compositionLocalOf { TextStyle.Default }

val editorDecoration = compositionLocalOf { Color.Unspecified }

@Composable
fun renderEditor(
    editor: BaseEditorImpl,
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    brush: Brush = SolidColor(Color.Black),
    expanded: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    scrollState: ScrollState = rememberScrollState()
) {
    LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    LocalWindowInfo.current.isWindowFocused
    // The fallback is remembered so one instance lives across recompositions, and focusable and
    // scrollable share this same source.
    val effectiveInteractionSource = interactionSource ?: remember { MutableInteractionSource() }

    // Restored through Duration.Saver, so the registrar outlives recreation from saved state.
    val registrar = rememberSaveable(saver = Duration.Saver) { Duration() }
    // Rebuilt whenever the registrar or editor instance changes, which drops the previous cache.
    val modifierCache = remember(registrar, editor) { CacheEntryFactory(registrar, editor) }
    // Keyed on the editor only, so parameter changes reach it through the SideEffect below instead
    // of recreating it.
    val editorState = remember(editor) { ShareState(editor) }

    // SideEffect runs after each successful composition, so inputState only sees parameters from
    // compositions that were applied.
    SideEffect {
        editorState.update(brush, expanded, textStyle, keyboardOptions, keyboardActions, enabled, scrollState)
    }

    val editorModifier = modifier
        .editorInput(editorState.inputState)
        .then(EditorSelectionElement(editor, modifierCache, keyboardOptions))
        .focusable(interactionSource = effectiveInteractionSource)
        .scrollable(
            state = scrollState,
            orientation = Orientation.Vertical,
            enabled = true,
            reverseDirection = ScrollableDefaults.reverseDirection(layoutDirection, Orientation.Vertical, false),
            interactionSource = effectiveInteractionSource
        )

    // Only a new interaction source or text style rebuilds this; the other arguments keep the
    // values from the composition that created it.
    val editorConfig = remember(effectiveInteractionSource, textStyle) {
        EditorConfig(effectiveInteractionSource, brush, expanded, textStyle, keyboardOptions, keyboardActions, enabled)
    }
    // derivedStateOf reruns computeSelection when the state it reads changes, and readers
    // recompose only when the result differs.
    val selectionState = remember(modifierCache) { derivedStateOf { modifierCache.computeSelection() } }

    // Platform services are reassigned on every composition so the cache uses the ones currently
    // provided.
    modifierCache.hapticFeedback = LocalHapticFeedback.current
    modifierCache.clipboardManager = LocalClipboardManager.current
    modifierCache.textToolbar = LocalTextToolbar.current
    // Selection changes go back to the editor, which also receives the cache.
    modifierCache.onSelectionChange = { newSelection ->
        editor.updateSelection(modifierCache, newSelection)
    }
    modifierCache.selection = selectionState.value
    // Refresh runs only after the selection and callbacks above are set.
    modifierCache.refresh()

    SelectionContextMenu(modifierCache) {
        Column(
            modifier = editorModifier
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                renderChildren(editor, Position.ROOT)
            }
        }
    }
}

@Composable
fun renderNode(node: EditNode, position: Position) {
    // Nested editors render their children directly, with no extra input or scroll setup, and node
    // types not matched here render nothing.
    when (node) {
        is BaseEditorImpl -> renderChildren(node, position)
        is BulletedList -> {
            // Lists get a selection container with no state object.
            TextSelectionUtils.SelectionContainer(
                state = null
            ) {
                TextSelectionUtils.buildTextAndOffsets(node, position)
            }
        }
        is ParagraphElement -> {
            TextSelectionUtils.RenderSelectableNode(node, null, position)
        }
        is ImageElement -> {
            // On iOS the image is centred at 80% width with a no-op click, while elsewhere the
            // overlay variant gets a null onClick.
            if (AppSettings.isIos()) {
                Box(modifier = Modifier.fillMaxWidth(1f)) {
                    Column(
                        modifier = Modifier.fillMaxWidth(0.8f).align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ArticleImageContent.Content(
                            node = node,
                            position = position,
                            onClick = {}
                        )
                    }
                }
            } else {
                ArticleImageContent.ContentWithOverlay(
                    node = node,
                    position = position,
                    onClick = null
                )
            }
        }
        else -> {
        }
    }
}

@Composable
fun renderChildren(node: EditNode, position: Position) {
    // Only Ancestor nodes have children to draw; for example, the third child of the root is
    // rendered at Position.ROOT.child(2).
    if (node is Ancestor) {
        node.children.forEachIndexed { index, child ->
            renderNode(child, position.child(index))
        }
    }
}
