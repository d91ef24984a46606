/*
 * Acts as a node predicate over a node and its path, choosing the test by variant; the path
 * argument is never read.
 */
package document.model

import app.editor2.BaseEditorImpl

// 按 variant 选择不同的节点匹配条件
class NodeMatcher(

    private val editor : BaseEditorImpl,
    private val variant: Int
) : Function2<EditNode, Path2, Boolean> {

    override fun invoke(n: EditNode, p: Path2): Boolean {
        return when(variant) {
            0 -> EditorUtils.isElement(editor, n)
            1 -> n is Element2 && n is ImageElement
            2, 4, 5, 7, 8, 9 -> n is Element2 && EditorUtils.isElement(editor = editor, n)
            // Variant 3 rejects every node, and any unlisted variant falls to the Element2 check.
            3 -> false
            6 -> EditorUtils.isElement(editor = editor, n)
            else -> n is Element2 && EditorUtils.isElement(editor = editor, n)
        }
    }
}
