/*
 * Wraps the nodes that match at a location inside the given element, as an action that runs when
 * invoked. invoke takes defaults from options, falls back to the editor selection, and picks a
 * match predicate based on the kind of location and on whether element is inline. When split is
 * set and the location is a Range, both edges are split first, and a RangeRef follows the range
 * through the splits. Then, for each root under the location, it inserts element after the last
 * matched branch and moves the matched nodes into it.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

/**
 * Holds everything one wrap needs. As a () -> Unit it can be passed wherever a no-argument action
 * is expected, and it does nothing until invoked.
 */
internal class WrapNodesAction(
    private val options: TransformsUnsetNodesOptions?,
    private val editor: Editor,
    private val element: Element
) : () -> Unit {
    override fun invoke() {
        val mode: MaximizeMode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        var match = options?.match
        var at: Location? = options?.at
        // With no explicit location and no selection there is nothing to wrap, so invoke returns
        // at once.
        if (at == null) {
            at = editor.selection
            if (at == null) return
        }
        if (match == null) {
            match = if (at is Path) {
                matchPath(editor, at)
            } else if (editor.isInline(element)) {
                WrapNodesMatch(editor)
            } else {
                WrapNodesBlockMatch(editor)
            }
        }
        // The Inward RangeRef is created before any split so that the range can be read back on
        // the paths that exist after splitting. The end is split before the start.
        if (split && at is Range) {
            val rangeRef : RangeRef = EditorService.rangeRef(editor, at, affinity = Inward)
            val (start, end) = at.edges()
            Transforms.splitNodes(
                editor,
                TransformsSplitNodesOptions(
                    at = end,
                    match = match,
                    voids = voids
                )
            )
            Transforms.splitNodes(
                editor,
                TransformsSplitNodesOptions(
                    at = start,
                    match = match,
                    voids = voids
                )
            )
            // unref() returns the tracked range after both splits. The selection moves to it only
            // when at came from the selection.
            at = rangeRef.unref()!!

            if (options?.at == null) {
                Transforms.select(editor, at)
            }
        }
        val rootsMatch: (Node, Path) -> Boolean = if (editor.isInline(element)) {
            WrapNodesRootsBlock(editor)
        } else {
            WrapNodesRootsEditor
        }
        // The roots are collected into a list before any insert or move, so later edits do not
        // change the set being looped over.
        for ((_, rootPath) in EditorService.nodes(
            editor, EditorNodesOptions(
                at = at,
                match = rootsMatch,
                mode = Lowest,
                voids = voids,
            )
        ).toList()) {
            var range : Location? = at
            // For a Range, each root handles only its overlap with at, and a root with no overlap
            // is skipped.
            if (at is Range) {
                range = at.intersection(EditorService.range(editor, rootPath))
                range ?: continue
            }
            val matches =
                EditorService.nodes(editor, EditorNodesOptions(at = range, match = match, mode = mode as SelectionMode, voids = voids)).toList()
            if (matches.isNotEmpty()) {
                val (_, firstPath) = matches.first()
                val (_, lastPath) = matches.last()

                // 如果没有节点被包装，则不执行任何操作。
                if (firstPath.isEmpty() && lastPath.isEmpty()) {
                    continue
                }
                val matchRange = EditorService.range(editor, firstPath, lastPath)
                // Example: matches at [0,1] and [0,3] whose common() is [0] give depth 2, so the
                // wrapper goes at next() of [0,3]. A single match [0,2] uses its parent [0], and
                // the wrapper goes at next() of [0,2].
                val commonPath : Path = if(firstPath == lastPath) {
                    firstPath.parent()
                }else {
                    firstPath.common(lastPath)
                }
                val (node, _) = EditorService.node(editor, commonPath)
                val depth = commonPath.size + 1
                var wrapperPath = Path(lastPath.subList(0, depth))
                wrapperPath = wrapperPath.next()
                Transforms.insertNodes(
                    editor, nodes = listOf(element), options = TransformsInsertNodesOptions(
                        at = wrapperPath,
                        voids = voids
                    )
                )

                // Matched nodes go into the first child slot of the new wrapper.
                val wrapperChildPath = (wrapperPath + 0) as MutableList<Int>
                // Only nodes inside matchRange that satisfy WrapNodesContains for the node found
                // at commonPath are moved.
                Transforms.moveNodes(editor, TransformsMoveNodesOptions(
                    at = matchRange,
                    match = WrapNodesContains(node),
                    to =  Path(wrapperChildPath),
                    voids = voids
                ))
            }
        }
    }
}
