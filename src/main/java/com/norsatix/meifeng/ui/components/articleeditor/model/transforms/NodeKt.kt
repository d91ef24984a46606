/*
 * Helpers for node transforms: checking whether an element nests down through sole children,
 * deleting an expanded range while tracking its end, and building a predicate that matches one
 * node.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range

/**
 * True when every level has exactly one child down to a leaf or void element, e.g.
 * element→element→text; the editor root, or an element with zero or several children, gives false.
 */
fun hasSingleChildNest(editor: BaseEditor, node: Node): Boolean {
  val element = when (node) {
    is Element -> node
    is BaseEditor -> return false
    else -> return true
  }
  return if (Editor.isVoid(editor, element)) {
    true
  } else if (element.children.size == 1) {
    hasSingleChildNest(editor, element.children[0])
  } else {
    false
  }
}

fun deleteRange(editor: BaseEditor, range: Range): Point {
  // A collapsed range deletes nothing and returns its anchor.
  return if (range.isCollapsed) {
    range.anchor
  } else {
    val (_, end) = range.edges()
    // Track the end point so it stays valid after the deletion
    val endRef = Editor.pointRef(editor, end)
    Transforms.delete(editor, TransformsTextDeleteOptions(range))
    endRef.unref()
  }
}

/**
 * The node is looked up once, here; the predicate compares by equality and ignores its path
 * argument.
 */
fun matchPath(editor: BaseEditor, path: Path): (Node, Path) -> Boolean {
  val (match) = Editor.node(editor, path)
  return { n: Node, _: Path ->
    n == match
  }
}
