package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * The action of [Transforms.unwrapNodes]: lifts the children of the matched nodes out of them.
 *
     * @param options The options of the unwrapNodes method.
     * - split: Whether to only lift the part of each node inside the range. False by default.
     * - mode: Lowest by default. The pattern of selecting node.
     * - voids: Whether to include void nodes. False by default.
     * - match: A function to check the current node.
     * @param editor The editor is used to get current selection.
 */
internal class UnwrapNodesAction(private val options: TransformsUnsetNodesOptions?, private val editor: Editor) : () -> Unit {

    override fun invoke() {

        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        // With no target given and no selection, the unwrap does nothing.
        val at = options?.at ?: editor.selection ?: return
        val match = options?.match ?: if (at is Path) {
            matchPath(editor, at)
        } else {
            UnwrapNodesBlockMatch(editor)
        }

        var rangeRef: RangeRef? = null
        // A path target becomes the range it covers; a range ref is kept so split can later find
        // where that range moved.
        val range = if (at is Path) EditorService.range(editor, at) else at
        if (range is Range) {
            rangeRef = EditorService.rangeRef(editor, range)
        }

        val nodes = EditorService.nodes(editor, EditorNodesOptions(
            at = range,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        ))

        // Refs are taken before any change and walked in reverse, so later nodes are unwrapped
        // first and earlier paths stay valid while the tree changes.
        val pathRefs = nodes.map(UnwrapNodesPathRef(editor)).toList().reversed()

        for (pathRef in pathRefs) {
            // The ref is released here, and its last value is the path of the node now being
            // unwrapped.
            val path = pathRef.unref()!!

            val (node) = EditorService.node(editor, path)
            var r = EditorService.range(editor, path)

            if (split && rangeRef != null) {
                // With split, only the part of the node inside the original range, as it stands
                // now, is lifted.
                r = rangeRef.current!!.intersection(r)!!
            }

            val childMatch = UnwrapNodesChildMatch(node)
            Transforms.liftNodes(editor, TransformsLiftNodesOptions(
                at = r,
                match = childMatch,
                voids = voids
            ))
        }

        // Releases the range ref; it is null when the target did not resolve to a range.
        rangeRef?.unref()
    }
}
