/*
 * Splits the ancestors of a point, from the lowest level up to the highest matched node, with one
 * SplitNodeOperation per level. A range target is first reduced by deleteRange. A path target is
 * turned into a point by editor.point, with a matcher for the path's parent. Before and after
 * point refs track the location through the splits. When the target came from the selection, the
 * after ref gives the new selection. Both refs are released in the finally block on every exit.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.PointRef
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class SplitNodesAction(
    private val options: TransformsSplitNodesOptions?,
    private val baseEditor: BaseEditor
) : () -> Unit {
    override fun invoke() {
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match: ((Node, Path) -> Boolean)? = options?.match
        var at: Location? = options?.at ?: baseEditor.selection
        var height = options?.height ?: 0
        var always = options?.always ?: false
        // The default matcher accepts block elements.
        if (match == null) {
            match = SplitNodesMatch(baseEditor)
        }
        if (at is Range) {
            // A range is replaced by what deleteRange returns, and the split works from that
            // location.
            at = deleteRange(baseEditor, (at as Range))
        }
        if (at is Path) {
            val path = at as Path
            val point = editor.point(baseEditor, path)
            val (parent, _) = editor.parent(baseEditor, path)
            match = SplitNodesParentMatch(parent)
            // height counts the levels to split. For example, point [0,2,0] inside path [0,2]
            // gives 3 - 2 + 1 = 2.
            height = point.path.size - path.size + 1
            at = point
            // always forces a split at every level, even at the edge of a node.
            always = true
        }
        if (at == null)
            return
        // beforeRef follows the split point through each operation, and its current value drives
        // the edge checks in the loop.
        val beforeRef = editor.pointRef(baseEditor, at as Point, Backward)
        var afterRef: PointRef? = null
        try {
            // The first node the matcher yields at the point, in the given mode, is the highest
            // node to split; with no match nothing is split.
            val highest = editor.nodes(
                baseEditor, EditorNodesOptions(
                    at = at,
                    match = match,
                    mode = mode as SelectionMode,
                    voids = voids
                )
            ).firstOrNull() ?: return
            val voidMatch = editor.void_(baseEditor, EditorVoidOptions(at, Highest))
            // Unless voids is on, a split inside an inline void moves to the point after it. An
            // empty text node is inserted first when no such point exists.
            if (!voids && voidMatch != null) {
                val (void, voidPath) = voidMatch
                if (void is Element && baseEditor.isInline(void)) {
                    var after = editor.after(baseEditor, voidPath)
                    if (after == null) {
                        val text = BaseText("")
                        val nextPath = voidPath.next()
                        Transforms.insertNodes(baseEditor, listOf(text), TransformsInsertNodesOptions(
                            at = nextPath,
                            voids = voids))
                        after = editor.point(baseEditor, nextPath)
                    }
                    at = after
                }
                // height is reset so the splits cover every level from the point up to the void's
                // path, and always forces each of them.
                height = (at as Point).path.size - voidPath.size + 1
                always = true
            }
            afterRef = editor.pointRef(baseEditor, (at as Point))
            // depth is the length of the prefix naming the lowest node to split. For example,
            // point path [0,1,3] with height 1 gives depth 2 and lowestPath [0,1].
            val depth = (at as Point).path.size - height
            val (_, highestPath) = highest
            val lowestPath = Path((at as Point).path.subList(0, depth))
            // position is where the first cut falls: the text offset when height is 0, otherwise
            // the child index at depth, such as 3 in the example above.
            var position = if (height == 0) {
                (at as Point).offset
            } else {
                val point = (at as Point).copy(path = Path((at as Point).path.subList(depth, (at as Point).path.size)))
                (at as Point).path.get(depth) + 0
            }
            // reverse = true walks the ancestors of lowestPath starting from the deepest.
            val levels = editor.levels<Node>(baseEditor, EditorLevelsOptions(at = lowestPath, reverse = true, voids = voids))
            for ((node, path) in levels) {
                // The walk stops above the highest matched node, at the editor itself, and, unless
                // voids is on, at a void element.
                if (path.size < highestPath.size || path.size == 0 || ((node is Element && editor.isVoid(baseEditor, node)) && voids.not())) {
                    break
                }

                val current = beforeRef.current!!
                val isEnd = editor.isEnd(baseEditor, current, path)
                // Without always, a level is split only when the tracked point is not at an edge
                // of that node, so a point at a node's start or end leaves it whole.
                val split = if (always || (beforeRef.current == null && beforeRef.affinity == null)) {
                    true
                } else {
                    !editor.isEdge(baseEditor, current, path)
                }

                if (split) {
                    baseEditor.apply(SplitNodeOperation(path, position, (node as Descendant).attributes))
                }

                // The parent is cut after this node's index when the node was split or the point
                // is at its end, otherwise before it. For example, a split node at [0,1] gives
                // position 2.
                position = path.last() + (if (split || isEnd) 1 else 0)
            }
            // Only a split driven by the selection moves the selection: to afterRef's point or, if
            // that was lost, to the end of the document.
            if (options?.at == null) {
                val point = (afterRef.current ?:
                editor.end(baseEditor, Path.emptyPath))
                Transforms.select(baseEditor, point)
            }
        } finally {
            // Refs are released even when the method returns early or throws.
            beforeRef.unref()
            afterRef?.unref()
        }
    }
}
