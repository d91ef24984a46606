/*
 * Removes the nodes that match a predicate within a location. When no location is given, the
 * current selection is used; when no predicate is given, matchPath is used for a path and a block
 * test otherwise. All matching paths are gathered as path refs before anything is removed. Each
 * ref is then resolved and removed in turn, so later removals use positions already shifted by
 * earlier ones.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class RemoveNodesAction(
    private val options: TransformsMergeNodesOptions?,
    private val baseEditor: BaseEditor
) : () -> Unit {
    override fun invoke() {
        val hanging: Boolean = options?.hanging ?: false

        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest

        val at = options?.at ?: baseEditor.selection ?: return
        var match = options?.match
        if (match == null) {
            val block = { n: Node, _: Path -> editor.isBlock(baseEditor, n) }
            match = if (at is Path) matchPath(baseEditor, at) else block
        }

        var targets = at

        // Unless hanging is requested, a range is narrowed with unhangRange before nodes are
        // collected; any other location is used unchanged.
        if (!hanging && at is Range) {
            targets = editor.unhangRange(
                baseEditor,
                at,
            )
        }

        val samePaths = editor.nodes(
            baseEditor,
            EditorNodesOptions(
                at = targets,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )
        ).map { editor.pathRef(baseEditor, it.second) }.toList()

        for (pathRef in samePaths) {
            // A ref that no longer resolves to a path is skipped.
            val path = pathRef.unref() ?: continue
            // A zero-length path gets no remove operation.
            if (path.isNotEmpty()) {
                // The first component of editor.node's result is the node itself, which is stored
                // in the remove operation together with its path.
                val node = editor.node(baseEditor, path).component1()

                baseEditor.apply(RemoveNodeOperation(path = path, node = node))
            }
        }
    }
}
