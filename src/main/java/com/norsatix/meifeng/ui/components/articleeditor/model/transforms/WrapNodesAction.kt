/*
 * Inserts the given element as a new parent around matched nodes, and runs as a function object.
 * invoke reads its options and falls back to the editor's selection for the location. It picks a
 * default match by the location type and by whether the element is inline. If split is set and the
 * location is a range, the nodes at both range edges are split first. Then, for each matched root,
 * it finds the common ancestor of the matched nodes, inserts the element just after the last of
 * them, and moves the nodes into it.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.getEditor

internal class WrapNodesAction(
    private val options: TransformsUnsetNodesOptions?,
    private val editor: BaseEditor,
    private val element: Element,
) : () -> Unit {


    override fun invoke() {
        var mode: MaximizeMode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false

        var match = options?.match
        // With neither an explicit location nor a selection there is nothing to wrap, so the
        // action ends.
        var at: Location = options?.at ?: editor.selection ?: return

        if (match == null) {
            match = if (at is Path) {
                matchPath(editor, at)
            } else if (editor.isInline(element)) {
                wrapNodesInlineMatch(editor)
            } else {
                wrapNodesBlockMatch(editor)
            }
        }

        // Split at both edges first so that only the selected part gets wrapped
        if (split && at is Range) {
            val range = at as Range
            val (start, end) = range.edges()
            // The Inward ref follows the range through both splits. The end is split before the
            // start, so the earlier start point still names the same place when its own split
            // runs.
            val rangeRef = getEditor().rangeRef(editor, range, Inward)
            Transforms.splitNodes(editor,
                TransformsSplitNodesOptions(
                    at = end as Location,
                    match = match,
                    voids = voids
                )
            )
            Transforms.splitNodes(editor,
                TransformsSplitNodesOptions(
                    at = start as Location,
                    match = match,
                    voids = voids
                )
            )
            at = rangeRef.unref()!!
            // The selection moves to the split range only when the location came from the
            // selection.
            if (options?.at == null) {
                Transforms.select(editor, at)
            }
        }

        val rootMatch = if (editor.isInline(element)) wrapNodesRootsInline(editor) else wrapNodesRootsBlock

        // The roots are collected into a list before the loop, because the loop body inserts and
        // moves nodes.
        for (rootEntry in getEditor().nodes(
            editor,
            EditorNodesOptions(
                at,
                rootMatch, mode = Lowest, voids = voids
            )
        ).toList()) {
            val rootRange = rootEntry.second
            // A range location is clipped to each root's range, so one wrapper is built per root.
            // A null intersection skips that root.
            var r = if (at is Range) {
                val atRangeO = at as Range
                atRangeO.intersection(
                    getEditor().range(
                        editor,
                        rootRange
                    )
                )
            } else {
                at
            }

            if (r == null) {
                continue
            }

            val queryNodes = getEditor().nodes(
                editor,
                EditorNodesOptions(
                    r,
                    match, mode = mode as SelectionMode, voids = voids
                )
            ).toList()

            if (queryNodes.isEmpty()) {
                continue
            }

            val firstEntry = queryNodes.first()
            val lastEntry = queryNodes.last()

            val firstPath = firstEntry.second
            val lastPath = lastEntry.second

            if (firstPath.isEmpty() && lastPath.isEmpty()) {
                continue
            }

            // Example: first [0,1] and last [0,3] give common [0] and depth 2, so the wrapper goes
            // at [0,3].next() = [0,4]. A single match at [2,1] uses its parent [2] and gives
            // [2,2].
            val commonPath = if (firstPath == lastPath) firstPath.parent() else firstPath.common(lastPath)
            val range = getEditor().range(editor, firstPath, to = lastPath)
            val commonNodeEntry = getEditor().node(editor, commonPath)
            val commonNode = commonNodeEntry.first
            val depth = commonPath.size + 1
            val wrapperPath = Path(lastPath.subList(0, depth)).next()
            // The wrapper goes after the last matched node, so the paths in range, which all lie
            // before it, stay valid for the move.
            Transforms.insertNodes(
                editor,
                listOf(element),
                TransformsInsertNodesOptions(at = wrapperPath, voids = voids)
            )
            // Nodes are moved into the wrapper's first child slot, which is wrapperPath plus 0,
            // using the match built from commonNode.
            val targetPath = Path((wrapperPath + 0) as MutableList<Int>)
            Transforms.moveNodes(
                editor,
                TransformsMoveNodesOptions(
                    at = range,
                    match = wrapNodesMatchNode(commonNode),
                    to = targetPath, voids = voids
                )
            )
        }
    }

}
