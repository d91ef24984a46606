/*
 * Shows a document node tree as selectable rich text and keeps the editor's selection in step with
 * it. SelectableText registers a selectable with the registrar, builds the text and offset map
 * through buildAnnotatedText, and hooks a SelectionController into the modifier chain and the text
 * layout callback. buildAnnotatedText flattens the tree depth-first into one AnnotatedString,
 * records each leaf's end offset with its path, and turns the document selection into an
 * EditorSelection and handle anchors for this selectable. pointAtOffset maps a flat offset back to
 * a path and local offset through that list. toHtml turns span, paragraph and URL annotations into
 * HTML tags.
 */
package app.article.image

import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.article.controller.SelectionController
import app.article.cursor.CursorState
import app.article.editor.Editor
import document.model.Ancestor
import app.article.model.ElementNode
import document.model.ImageElement
import app.article.model.Node
import app.article.model.NodePath
import app.article.model.Path
import app.article.model.Point
import app.article.model.Range
import app.article.model.RootNode
import app.article.model.TextNode
import app.article.model.isBold
import app.article.model.isItalic
import selection.AnchorInfo
import app.article.selection.EditorSelection
import app.article.selection.EditorSelectionRegistrar
import app.article.selection.LocalEditorSelectionRegistrar
import app.article.selection.SelectionHandles
import app.article.text.RichTextLayout
import kotlinx.coroutines.coroutineScope

object TextSelectionUtils {

    @Composable
    fun SelectionContainer(
        modifier: Modifier = Modifier,
        editText: @Composable () -> Unit = {}
    ) {
    }

    /**
     * Composes one selectable text block for node; with no registrar the text is shown without
     * selection support, using id 0 and no controller.
     */
    @Composable
    fun SelectableText(node: RootNode, modifier: Modifier = Modifier, path: NodePath) {
        val registrar = LocalEditorSelectionRegistrar.current
        val editors = LocalEditors.current
        val style = LocalRichTextStyle.current
        // The selection comes from the last entry in the local editor list, so an empty list or a
        // last entry that is not an Editor gives no highlighted selection.
        val selection = (editors.lastOrNull() as? Editor)?.selection
        val highlight = style.highlight
        val handles = LocalSelectionHandles.current
        val cursorState = remember { CursorState() }
        // Unit as key starts the cursor blink once and does not restart it on recomposition.
        LaunchedEffect(Unit) {
            cursorState.blink()
        }
        val selectableId: Long
        val controller: SelectionController?
        if (registrar != null) {
            // The id outlives recreation only while the registrar still holds a subselection for
            // it; otherwise nothing is saved and nextSelectableId runs again on restore.
            selectableId = rememberSaveable(
                registrar,
                saver = Saver<Long, Long>(
                    save = { if (registrar.subselections.containsKey(it)) it else null },
                    restore = { it }
                )
            ) {
                registrar.nextSelectableId()
            }
            val backgroundColor = LocalTextSelectionColors.current.backgroundColor
            // A new controller is made whenever the id, registrar, selection background colour or
            // highlight changes.
            controller = remember(selectableId, registrar, backgroundColor, highlight) {
                SelectionController(selectableId, registrar, backgroundColor, highlight)
            }
        } else {
            selectableId = 0L
            controller = null
        }
        // Building the text also writes this selectable's subselection and handle anchors, so this
        // step runs on every composition.
        val (text, offsetToPath) = buildAnnotatedText(node, path, selectableId, selection, registrar, handles)
        if (controller != null) {
            // The controller needs the current offset map to turn layout offsets back into
            // document points, so the map is replaced on every composition.
            controller.params = controller.params.copy(offsetToPath = offsetToPath)
        }
        val selectionModifier = if (controller == null) {
            modifier
        } else {
            // The mode 2 callback feeds layout coordinates to the controller, and the draw
            // callback paints behind the text; both are remembered so the same instances are
            // reused.
            modifier.then(controller.modifier)
                .onGloballyPositioned(remember(controller) { SelectionCallback(controller, 2) })
                .drawBehind(remember(controller, cursorState) { DrawBehindCallback(controller, cursorState, 1) })
        }
        // Holds the last text seen, so the registrar hears of a content change only when the built
        // text differs, and not on the first composition.
        val textState = remember { mutableStateOf(text) }
        LaunchedEffect(text) {
            if (textState.value != text) {
                textState.value = text
                registrar?.onContentChanged()
            }
        }
        // Mode 3 reaches the else branch of SelectionCallback, so each text layout result goes to
        // the controller's updateTextLayout.
        RichTextLayout(
            text,
            selectionModifier.fillMaxWidth(),
            remember(controller) { SelectionCallback(controller, 3) }
        )
    }

    /**
     * Returns the flat text and a list of (end offset, path) pairs, one for each text node and one
     * for each image, in document order. Example: text children "Hi" and "you" give "Hiyou" with
     * entries (2, first path) and (5, second path).
     */
    fun buildAnnotatedText(
        node: Ancestor,
        path: NodePath,
        selectableId: Long,
        selection: Range?,
        registrar: EditorSelectionRegistrar?,
        handles: SelectionHandles?
    ): Pair<AnnotatedString, List<Pair<Int, NodePath>>> {
        val builder = AnnotatedString.Builder()
        val offsetToPath = ArrayList<Pair<Int, NodePath>>()
        var selectionStart: Int? = null
        var selectionEnd: Int? = null
        // For a backward selection the focus comes first in the document, so anchor and focus are
        // swapped below to get start and end.
        val isBackward = selection != null && selection.isBackward

        // Appends the node's text, widens the selected span to cover it and walks into its children.
        fun appendNode(child: Node, childPath: NodePath) {
            var currentPath = childPath
            val start: Int
            val end: Int
            if (child is TextNode) {
                start = builder.length
                // Bold and italic become span styles over exactly the characters this text node
                // added.
                builder.append(child.text)
                end = builder.length
                if (child is TextNode) {
                    if (child.isBold()) {
                        builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    }
                    if (child.isItalic()) {
                        builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    }
                }
                // Each text node records where it ends, so a node with empty text gets an entry at
                // the same offset as the one before it.
                offsetToPath.add(end to childPath)
            } else if (child is ImageElement) {
                start = builder.length
                // An image adds one object-replacement character; its entry and the selection
                // checks below use the path of its first child, not the image's own path.
                builder.append("\ufffc")
                end = builder.length
                offsetToPath.add(end to childPath.child(0))
                currentPath = childPath.child(0)
            } else {
                // Other nodes add no characters, so start and end are both the current length.
                start = builder.length
                end = builder.length
            }
            if (registrar != null && selection != null) {
                val startPoint = if (isBackward) selection.focus else selection.anchor
                val endPoint = if (isBackward) selection.anchor else selection.focus
                val startPath = startPoint.path
                val endPath = endPoint.path
                // A node whose path lies after the start path and before the end path is covered
                // in full, widening the span to its whole range.
                if (currentPath.isAfter(startPath) && currentPath.isBefore(endPath)) {
                    selectionStart = selectionStart?.let { minOf(start, it) } ?: start
                    selectionEnd = selectionEnd?.let { maxOf(end, it) } ?: end
                } else {
                    if (currentPath == startPath) {
                        // Point offsets are local to the node, so adding start makes them flat;
                        // offset 1 in a node that starts at 5 gives 6.
                        val offset = startPoint.offset + start
                        selectionStart = selectionStart?.let { minOf(offset, it) } ?: offset
                        if (handles != null) {
                            // Handles are anchored left-to-right on this selectable at the flat
                            // offset.
                            handles.startHandle.value = AnchorInfo(ResolvedTextDirection.Ltr, offset, selectableId)
                        }
                    }
                    if (currentPath == endPath) {
                        val offset = endPoint.offset + start
                        selectionEnd = selectionEnd?.let { maxOf(offset, it) } ?: offset
                        if (handles != null) {
                            handles.endHandle.value = AnchorInfo(ResolvedTextDirection.Ltr, offset, selectableId)
                        }
                        if (handles != null) {
                            handles.handlesCrossed.value = isBackward
                        }
                    }
                }
                // If only one end of the selection falls in this text, the span is closed at the
                // current node's edge; a selection from offset 3 inside "Hello" at 0..5 gets end
                // 5.
                if (selectionStart != null) {
                    if (selectionEnd == null) {
                        selectionEnd = end
                    }
                } else if (selectionEnd != null) {
                    selectionStart = start
                }
            }
            if (child is ElementNode && child !is ImageElement) {
                child.children.forEachIndexed { index, grandChild ->
                    appendNode(grandChild, currentPath.child(index))
                }
            }
        }

        // The walk starts at the root node itself, so a root text node or image is handled like a
        // child.
        appendNode(node, path)
        if (registrar != null) {
            val subselections = registrar.subselections
            val start = selectionStart
            val end = selectionEnd
            // A subselection is kept only when this text holds part of the selection; otherwise
            // any old one for this id is removed, which also stops the id from being saved.
            if (start != null && end != null) {
                val startAnchor = AnchorInfo(ResolvedTextDirection.Ltr, start, selectableId)
                val endAnchor = AnchorInfo(ResolvedTextDirection.Ltr, end, selectableId)
                // For a backward selection the anchors are swapped back, so the stored selection
                // keeps its direction.
                subselections[selectableId] = EditorSelection(
                    if (isBackward) endAnchor else startAnchor,
                    if (!isBackward) endAnchor else startAnchor,
                    isBackward
                )
            } else {
                subselections.remove(selectableId)
            }
        }
        return Pair(builder.toAnnotatedString(), offsetToPath.toList())
    }

    /**
     * Maps a flat offset to the path and local offset of the node that holds it, using a list
     * built by buildAnnotatedText; the list must be non-empty and non-decreasing, and the offset
     * must lie between 0 and the last end.
     */
    fun pointAtOffset(offset: Int, offsetToPath: List<Pair<Int, Path>>): Point {
        require(offsetToPath.isNotEmpty()) { "selectable sub-Paths number must greater than 0" }
        require(offset >= 0 && offset <= offsetToPath.last().first) {
            "selectable offset:" + offset +
                " must greater than or equal to 0 && less than or equal to last offset:" +
                offsetToPath.last().first
        }
        // The whole list is checked before the search; any decrease throws.
        var previous = 0
        for ((current, _) in offsetToPath) {
            if (current < previous) {
                throw IllegalArgumentException("in offset to path list, offset must in positive order.")
            }
            previous = current
        }
        // Offset 0 maps to the first entry's path at local offset 0.
        if (offset == 0) {
            return Point(offsetToPath.first().second, offset)
        }
        // Binary search for the entry whose range (previous end, end] holds the offset.
        var high = offsetToPath.size - 1
        var mid = high / 2
        var low = 0
        while (true) {
            val end = offsetToPath[mid].first
            val begin = if (mid > 0) offsetToPath[mid - 1].first else 0
            // Each entry covers (begin, end]; with entries 2 and 5, offset 4 matches the second
            // one and gives local offset 4 - 2 = 2.
            if (begin + 1 <= offset && offset <= end) {
                // An offset exactly at a node's end maps to offset 0 of the next node when there
                // is one; offset 2 with entries 2 and 5 gives the second path at 0, and only the
                // last entry keeps its own end.
                if (offset == end) {
                    val next = mid + 1
                    if (next <= offsetToPath.size - 1) {
                        return Point(offsetToPath[next].second, 0)
                    }
                }
                return Point(offsetToPath[mid].second, offset - begin)
            }
            // The list is sorted and 0 < offset <= last end, so some entry matches; entries ending
            // before the offset move the search right, and those beginning at or after it move it
            // left.
            if (end < offset) {
                low = mid + 1
                mid = (low + high) / 2
                continue
            }
            if (begin >= offset) {
                high = mid - 1
                mid = (low + high) / 2
            }
        }
    }

    /**
     * Starts the platform input method with a request built from the editor and the view's
     * InputMethodManager; it returns Nothing because startInputMethod suspends until the session
     * is cancelled.
     */
    suspend fun startEditorInput(session: PlatformTextInputSession, editor: Editor): Nothing {
        val inputMethodManager = session.view.context.getSystemService("input_method") as InputMethodManager
        coroutineScope {
            session.startInputMethod(EditorInputRequest(editor, inputMethodManager))
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun toHtml(text: AnnotatedString): String {
        val builder = StringBuilder()
        val raw = text.text
        val tags = ArrayList<Pair<Int, String>>()
        for ((style, start, end) in text.spanStyles) {
            val openTags = ArrayList<String>()
            val fontWeight = style.fontWeight
            val decoration = style.textDecoration
            val fontStyle = style.fontStyle
            val color = style.color
            // Tags close in the reverse of their open order, so b, i, u and font nest within one
            // span.
            if (fontWeight == FontWeight.Bold) {
                openTags.add("<b>")
            }
            if (fontStyle == FontStyle.Italic) {
                openTags.add("<i>")
            }
            if (decoration == TextDecoration.Underline) {
                openTags.add("<u>")
            }
            // A colour becomes a font tag; opaque red, ARGB ffff0000, gives color="#ff0000".
            if (color != Color.Unspecified) {
                // ARGB hex without the alpha byte.
                val hex = color.toArgb().toHexString().substring(2)
                openTags.add("<font color=\"#" + hex + "\">")
            }
            val open = openTags.joinToString("")
            val closeTags = ArrayList<String>()
            if (color != Color.Unspecified) {
                closeTags.add("</font>")
            }
            if (decoration == TextDecoration.Underline) {
                closeTags.add("</u>")
            }
            if (fontStyle == FontStyle.Italic) {
                closeTags.add("</i>")
            }
            if (style.fontWeight == FontWeight.Bold) {
                closeTags.add("</b>")
            }
            val close = closeTags.joinToString("")
            tags.add(start to open)
            tags.add(end to close)
        }
        for ((style, start, end) in text.paragraphStyles) {
            val attributes = ArrayList<String>()
            val align = style.textAlign
            // Only centre and right alignment become attributes; any other alignment gives a plain
            // <p>.
            if (align == TextAlign.Center) {
                attributes.add(" align=\"center\"")
            } else if (align == TextAlign.Right) {
                attributes.add(" align=\"right\"")
            }
            tags.add(start to "<p" + attributes.joinToString("") + ">")
            tags.add(end to "</p>")
        }
        val annotations = text.getStringAnnotations(0, raw.length)
        for (annotation in annotations) {
            // Only annotations tagged URL become links, with the URL escaped for the href.
            if (annotation.tag == "URL") {
                tags.add(annotation.start to "<a href=\"" + TextUtils.htmlEncode(annotation.item) + "\">")
                tags.add(annotation.end to "</a>")
            }
        }
        // The sort is stable, so tags at the same offset keep their insertion order: span tags,
        // then paragraph tags, then links.
        tags.sortWith(compareBy { it.first })
        var last = 0
        for ((offset, tag) in tags) {
            // Text between two tag offsets is escaped and written before the tag; tags at equal
            // offsets are written back to back.
            if (offset > last) {
                builder.append(TextUtils.htmlEncode(raw.substring(last, offset)))
            }
            builder.append(tag)
            last = offset
        }
        // Any text after the last tag is escaped and appended.
        if (last < raw.length) {
            builder.append(TextUtils.htmlEncode(raw.substring(last)))
        }
        return builder.toString()
    }
}
