/*
 * Unwraps nodes by finding those that match at the target and lifting each one's direct children
 * up to its parent. Options default to Lowest mode, no split and no voids, and the target defaults
 * to the current selection. Every matched path becomes a ref before any edit, so each path stays
 * current while earlier lifts reshape the tree.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class UnwrapNodesAction(
    private val options: TransformsUnsetNodesOptions?,
    private val baseEditor: BaseEditor,
) : () -> Unit {
    override fun invoke() {
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        // With no target and no selection there is nothing to unwrap, so it returns early.
        val at = options?.at ?: baseEditor.selection ?: return
        // A path target defaults to matchPath for that path; any other target uses
        // UnwrapNodesDefaultMatch.
        val match: (Node, Path) -> Boolean =
            options?.match ?: if (at is Path) matchPath(baseEditor, at) else UnwrapNodesDefaultMatch(baseEditor)
        val location = if (at is Path) editor.range(baseEditor, at) else at
        val rangeRef = if (location is Range) editor.rangeRef(baseEditor, location) else null
        // Reversed so that later nodes are handled first and lifting them leaves earlier paths in
        // place.
        val pathRefs = editor.nodes(
            baseEditor, EditorNodesOptions(
                at = location,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )
        )
            .map { (_, path) -> editor.pathRef(baseEditor, path) }
            .toList()
            .reversed()

        for (pathRef in pathRefs) {
            val path = pathRef.unref()!!

            val node = editor.node(baseEditor, path).component1()
            // With split, only the overlap with the tracked target range is lifted, and children
            // outside it stay wrapped.
            val range = editor.range(baseEditor, path).let { r ->
                if (split && rangeRef != null) {
                    (rangeRef.current!! intersection r)!!

                } else {
                    r

                }
            }
            // Compares by identity against this node's direct children, so liftNodes moves exactly
            // those children.
            val p = { n: Node, _: Path -> (node is Ancestor && node.children.any { it === n }) }
            Transforms.liftNodes(baseEditor, TransformsLiftNodesOptions(at = range, match = p, voids = voids))
        }
        rangeRef?.unref()
    }
}
