/*
 * Predicate over editor nodes that matches a text node only when the node found at the same path
 * in the editor is not an image element.
 */
package app.editor2

import document.model.BaseText
import document.model.EditNode
import document.model.EditorUtils
import app.editor.model.Element
import document.model.ImageElement
import document.model.Path2

class MarkMatcher(
    val editor: BaseEditorImpl,
    val kind: Int,
) : (EditNode, Path2) -> Boolean {
    override fun invoke(node: EditNode, path: Path2): Boolean {
        // Because && short-circuits, the editor lookup by path runs only for nodes that are
        // already BaseText.
        return node is BaseText && (EditorUtils.getNodeAt(
            this.editor,
            path
        ).node as Element) !is ImageElement
    }
}
