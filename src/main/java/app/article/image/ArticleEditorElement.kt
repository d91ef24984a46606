/*
 * Carries the editor, share state and keyboard options for an ArticleEditorNode: create builds a
 * node from them, and update copies all three into an existing node so that one node can follow
 * changing values.
 */
package app.article.image

import J1.Z_2
import app.editor2.BaseEditorImpl
import selection.ShareState

data class ArticleEditorElement(
    val editor: BaseEditorImpl,
    val manager: ShareState,
    val keyboardOptions: q0.f0_2
) : Z_2<ArticleEditorNode>() {

    override fun create(): ArticleEditorNode {
        return ArticleEditorNode(
            editor,
            manager,
            keyboardOptions
        )
    }

    /**
     * The editor, manager and keyboardOptions are all pushed into an existing node.
     */
    override fun update(node: ArticleEditorNode) {
        node.editor = editor
        node.manager = manager
        node.keyboardOptions = keyboardOptions
    }

    override fun hashCode(): Int {
        // The three fields are folded with factor 31, which matches data class equality over the
        // same three values; hashes 1, 2 and 3 give ((1*31+2)*31+3)*31 = 31806.
        var result = editor.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + keyboardOptions.hashCode()
        // The keyboard action handler is always null and adds 0.
        return 31 * result
    }

    override fun toString(): String {
        return "ArticleEditorDecoratorModifier(editor=$editor, manager=$manager, keyboardOptions=$keyboardOptions" +
            ", keyboardActionHandler=null)"
    }
}
