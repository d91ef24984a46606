/*
 * Wraps the nodes covered by a location in a given element, as a callable that does its work when
 * invoked. Missing options get defaults, and when no match is given one is picked from the
 * location type and whether the element is inline. With split on and a range target, the nodes at
 * both range edges are split first, and a range ref carries the range through those splits. Then,
 * for each matched root, the matching nodes under it are wrapped by inserting the element after
 * them and moving them into it.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class NodeTransformsWrapNodes(
    private val options: TransformsUnsetNodesOptions?,
    private val editor: Editor,
    private val element: Element,
) : () -> Unit {

    override fun invoke() {
        val mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false

        var match = options?.match
        // With neither an explicit location nor a selection there is nothing to wrap, so the call
        // ends without changing the document.
        var at = options?.at ?: editor.selection ?: return

        if (match == null) {
            match = if (at is Path) {
                matchPath(editor, at)
            } else if (editor.isInline(element)) {
                wrapNodesInlineMatch(editor)
            } else {
                wrapNodesBlockMatch(editor)
            }
        }

        if (split && at is Range<*>) {
            // The end is split before the start because splitting at the start first would shift
            // the paths after it and leave rangeEnd stale. Splitting at the end leaves the start
            // point where it was, and the Inward range ref follows the range through both splits.
            val (rangeStart, rangeEnd) = at.edges(false)
            val rangeRef = EditorService.rangeRef(editor, at, Inward)
            Transforms.splitNodes(
                editor,
                TransformsSplitNodesOptions(rangeEnd, match = match, voids = voids)
            )
            Transforms.splitNodes(
                editor,
                TransformsSplitNodesOptions(rangeStart, match = match, voids = voids)
            )
            at = rangeRef.unref()!!

            // The selection is moved to the split range only when the range came from the
            // selection.
            if (options?.at == null) {
                Transforms.select(editor, at)
            }
        }

        // The roots are collected into a list before the loop, since each pass inserts and moves
        // nodes.
        val roots = EditorService.nodes(
            editor, EditorNodesOptions(
                at = at,
                match = if (editor.isInline(element)) wrapNodesInlineRoots(editor = editor) else wrapNodesBlockRoots,
                mode = Lowest,
                voids = voids
            )
        ).toList()
        for ((_, path) in roots) {
            val matches: Location? = if (at is Range<*>) {
                at.intersection(EditorService.range(editor, path))
            } else {
                at
            }

            if (matches == null) continue

            val nodes = EditorService.nodes(
                editor, EditorNodesOptions(
                    at = matches,
                    match = match,
                    mode = mode as SelectionMode,
                    voids = voids
                )
            ).toList()

            if (nodes.isEmpty()) continue

            val (_, firstPath) = nodes.first()
            val (_, lastPath) = nodes.last()

            // Both paths empty means the only match is the editor root, which cannot be wrapped.
            if (firstPath.isEmpty() && lastPath.isEmpty()) {
                continue
            }

            // Example: firstPath [0,1,0] and lastPath [0,3,2] give commonPath [0], depth 2 and
            // wrapperPath [0,3].next() = [0,4], the sibling right after the last matched child of
            // the common node. A single match at [0,2] gives commonPath [0] and wrapperPath [0,3].
            val commonPath = if (firstPath == lastPath) firstPath.parent() else firstPath.common(lastPath)
            // The range and common node are taken before the insert, and since the wrapper goes
            // after the last matched subtree, the insert does not shift the paths inside the
            // range.
            val range = EditorService.range(editor, firstPath as Location, lastPath as Location)
            val commonNode = EditorService.node(editor, commonPath).first
            val depth = commonPath.size + 1
            val wrapperPath = Path(lastPath.subList(0, depth)).next()
            Transforms.insertNodes(
                editor,
                listOf(element),
                TransformsInsertNodesOptions(
                    at = wrapperPath,
                    voids = voids
                )
            )

            // The matched nodes are moved to the wrapper's first child slot, so they end up inside
            // the newly inserted element.
            val updatedPath = wrapperPath + 0
            Transforms.moveNodes(
                editor,
                TransformsMoveNodesOptions(
                    at = range as Location,
                    to = Path(updatedPath as MutableList<Int>),
                    voids = voids,
                    match = wrapNodesMoveMatch(commonNode),
                )
            )
        }
    }

}
