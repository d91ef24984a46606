/*
 * Lifts matching nodes one level up, out of their parent, by moving, splitting and removing nodes
 * on the editor. The invoke method takes the location, mode and match from the options or from
 * defaults. It turns every matching entry into a path ref first, then lifts each node in turn,
 * choosing a case from the node's index among its parent's children.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class LiftNodesAction(
    private val options: TransformsLiftNodesOptions?,
    private val baseEditor: BaseEditor
) : () -> Unit {

    override operator fun invoke() {
        // Without an explicit location and with no selection there is nothing to lift, so the
        // action returns without change.
        val at = options?.at ?: baseEditor.selection ?: return
        val mode: MaximizeMode = options?.mode ?: Lowest
        val voids = options?.voids ?: false

        var match = options?.match
        if (match == null) {
            match = if (at is Path) {
                matchPath(baseEditor, at)
            } else {
                LiftNodesBlockMatch(baseEditor)
            }
        }

        val pairs = editor.nodes(
            baseEditor,
            EditorNodesOptions(at, match, mode as SelectionMode, voids = voids))
            .map(LiftNodesPathRef(baseEditor))
            .toList()

        for (ref in pairs) {
            val path = checkNotNull(ref.unref())
            if (path.size() < 2) {
                throw Error("Cannot lift node at a path [$path] because it has a depth of less than 2.")
            }

            val parentEntry = editor.node(baseEditor, path.parent() as Location) as Pair<Ancestor, Path>
            val parent = parentEntry.first
            val parentPath = parentEntry.second
            val index = path.last()
            val size = parent.children.size

            if (size == 1) {
                val toPath = parentPath.next()
                Transforms.moveNodes(baseEditor, TransformsMoveNodesOptions(path, to = toPath, voids = voids))

                Transforms.removeNodes(baseEditor, TransformsMergeNodesOptions(parentPath, voids = voids))
            } else if (index == 0) {
                Transforms.moveNodes(baseEditor, TransformsMoveNodesOptions(path, to = parentPath, voids = voids))
            } else if (index == size - 1) {
                val toPath = parentPath.next()
                Transforms.moveNodes(baseEditor, TransformsMoveNodesOptions(path, to = toPath, voids = voids))
            } else {
                // Middle child example: to lift b at [0,1] of parent [0] holding a, b, c,
                // splitting at [0,2] leaves (a, b) and (c), then moving [0,1] to [1] gives (a), b,
                // (c).
                val splitPath = path.next()
                val toPath = parentPath.next()

                Transforms.splitNodes(baseEditor, TransformsSplitNodesOptions(splitPath, voids = voids))
                Transforms.moveNodes(baseEditor, TransformsMoveNodesOptions(path, to = toPath, voids = voids))
            }
        }
    }
}
