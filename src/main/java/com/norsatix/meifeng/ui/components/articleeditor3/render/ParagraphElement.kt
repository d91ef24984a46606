/*
 * Renders a ParagraphElement node as a single Text. The node tree is flattened into an
 * AnnotatedString with bold and italic spans, plus a list pairing each text node's end offset with
 * its path. The selectable id is saved across recreation and keyed on that pair and the registrar.
 * The controller is keyed on the id and receives each new layout result, so selection drawing and
 * hit testing use the current text.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.render

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selection.LocalSelectionRegistrar
import com.norsatix.meifeng.ui.components.articleeditor3.foundation.article.selectionIdSaver
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ParagraphElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.bold
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.italic

@Composable
fun ParagraphElement(node: ParagraphElement, path: Path, modifier: Modifier = Modifier) {
  val pair = computerAnnotatedString(node, path)
  val selectionRegistrar = LocalSelectionRegistrar.current
  val layoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
  // Without a registrar no id is requested, and every paragraph uses 0.
  val selectableId = if (selectionRegistrar == null) 0L
  else rememberSaveable(pair, selectionRegistrar, saver = selectionIdSaver(
      selectionRegistrar)) {
    selectionRegistrar.nextSelectableId()
  }
  // A new text brings a new selectable id, and with it a new controller holding the new
  // offset-to-path list; the old one signs out.
  val selectionColors = LocalTextSelectionColors.current
  // Keyed only on the id, so a change of registrar or selection colours alone keeps the existing
  // controller.
  val controller = remember(selectableId) {
    ParagraphController(ParagraphState(pair.second, selectableId), selectionRegistrar, selectionColors)
  }
  Text(text = pair.first,
      modifier = modifier.then(controller.modifier),
      onTextLayout = remember(layoutResultState, controller) { {
        layoutResultState.value = it
        // The controller's drawing and its selection delegate both read the layout result from
        // here.
        controller.state.layoutResult = it
      } }
  )
}

/**
 * Walks the node tree depth first, with a node's own text before its children in index order, so
 * offsets grow in document order. For a paragraph holding texts "ab" and "cde", the result is
 * "abcde" and [(2, first child's path), (5, second child's path)].
 */
private fun computerAnnotatedString(node: Node, path: Path): Pair<AnnotatedString, List<Pair<Int, Path>>> {
  val sb = AnnotatedString.Builder()
  val list = mutableListOf<Pair<Int, Path>>()
  fun computerRecursive(sb: AnnotatedString.Builder, list: MutableList<Pair<Int, Path>>, node: Node, path: Path) {
    when (node) {
      is Text -> {
        // start and end bound this text within the combined string so the styles cover only it.
        val start = sb.length
        sb.append(node.text)
        val end = sb.length
        if (node is BaseText) {
          if (node.bold) {
            sb.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
          }
          if (node.italic) {
            sb.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
          }
        }
        // The recorded offset is where this text ends: after "ab" and "cde" it is 5.
        list.add(sb.length to path)
      }

      is ImageElement -> {
        sb.length
        sb.length
      }

      else -> {
        sb.length
        sb.length
      }
    }
    // A child's path is the parent's path joined with the child's index through concat.
    if (node is Ancestor) {
      node.children.forEachIndexed { index, node ->
        computerRecursive(sb, list, node, path.concat(index))
      }
    }
  }
  computerRecursive(sb, list, node, path)
  // The list is copied into a read-only list.
  return (sb.toAnnotatedString() to list.toList())
}
