/*
 * Lifts each matched node one level up, out of its parent and into its grandparent. invoke takes
 * the location, mode and voids from the options, falling back to the selection and defaults. It
 * collects every match as a path ref and then walks them in order. For each match it reads the
 * node's current path and picks one of four moves from the node's position among its siblings. An
 * only child is moved after the parent and the empty parent is removed. A first child is moved
 * before the parent and a last child after it. A middle child is handled by splitting the parent
 * after it and moving it between the two halves.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

/**
 * A no-argument function object. With null options every setting takes its default.
 */
internal class LiftNodesAction(
    private val options: TransformsLiftNodesOptions?,
    private val editor: Editor
)
    : () -> Unit {

    override fun invoke() {
        val at = options?.at ?: editor.selection
        val mode= options?.mode ?: Lowest
        val voids = options?.voids ?: false
        // With no explicit location and no selection there is nothing to lift, so it returns
        // without changes.
        if (at == null) {
            return
        }
        val match = options?.match ?: if (at is Path) matchPath(editor, at) else LiftNodesBlockPredicate(editor)

        // The match list is built in full before the first move starts. Each path is then read
        // back through unref inside the loop, after the earlier lifts have run.
        val matches = EditorService.nodes(editor, EditorNodesOptions(
            at = at,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        )).map(LiftNodesPathRefMapper(editor)).toList()

        matches.forEach { pathRef ->
            val path = pathRef.unref()!!

            // A path of length 1 has the root as its parent, so there is no grandparent to lift
            // into.
            if (path.size < 2) {
                throw Error("Cannot lift node at a path [$path] because it has a depth of less than 2.")
            }

            val (parent, parentPath) = EditorService.node(editor, path.parent())
            val index = path.last() as Int
            val length = (parent as Ancestor).children.size

            if (length == 1) {
                // Only child: move it out and drop the now empty parent
                val toPath = parentPath.next()

                Transforms.moveNodes(editor, TransformsMoveNodesOptions(
                    at = path,
                    to = toPath,
                    voids = voids
                ))

                Transforms.removeNodes(editor, TransformsMergeNodesOptions(
                    at = parentPath,
                    voids = voids
                ))
            } else if (index == 0) {
                // First child: moving it to the parent's own path puts it just before the parent.
                // For example, [2,0] lands at [2].
                Transforms.moveNodes(editor, TransformsMoveNodesOptions(
                    at = path,
                    to = parentPath,
                    voids = voids
                ))
            } else if (index == (length-1)) {
                // Last child: for example, [2,2] in a three-child parent at [2] goes to [3], right
                // after its old parent.
                val toPath = parentPath.next()

                Transforms.moveNodes(editor, TransformsMoveNodesOptions(
                    at = path,
                    to = toPath,
                    voids = voids
                ))
            } else {
                // Middle child: split the parent after it, then move it between the halves
                val splitPath = path.next()
                val extractPath = parentPath.next()

                // For example, with parent [0] holding three children and path [0,1], the split is
                // at [0,2]. That leaves [0,0] and [0,1] in one half, and the node then moves to
                // [1], between the halves.
                Transforms.splitNodes(editor, TransformsSplitNodesOptions(
                    at = splitPath,
                    voids = voids
                ))

                Transforms.moveNodes(editor, TransformsMoveNodesOptions(
                    at = path,
                    to = extractPath,
                    voids = voids
                ))
            }
        }
    }
}
