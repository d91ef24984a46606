/*
 * Splits the nodes at a point, working up from the deepest node to the first node that the match
 * accepts. The location comes from options or else the selection. A range is first passed through
 * deleteRange. A path is turned into its start point, with its parent as the match and a height
 * that sets where splitting begins. An enclosing void changes the starting point and height unless
 * voids is set. Two point refs track the point across the splits: beforeRef is used for edge
 * tests, and afterRef places the final selection. Both refs are released in the finally block.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.PointRef
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Split the nodes at a specific [Location].
 */
internal class SplitNodesBody(
    private val options: TransformsSplitNodesOptions?,
    private val editor: Editor
) : () -> Unit {

    override fun invoke() {
        this.execute()
    }

    fun execute() {
        val mode: RangeMode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        val match: ((Node, Path) -> Boolean)? = options?.match
        var at: Location? = options?.at ?: editor.selection
        // Height is the number of trailing path entries not split. At height 0 the text node is
        // split at the point's offset; at height h the split starts h levels higher, at a child
        // index.
        var height = options?.height ?: 0
        var always = options?.always ?: false

        var _match = match ?: SplitNodesMatchElement(editor)

        if (at is Range) {
            at = deleteRange(editor, at)
        }

        if (at is Path) {
            val point = EditorService.point(editor, at)
            val parent = EditorService.parent(editor, at).first
            _match = SplitNodesMatchParent(parent)
            // Example: at [0,1] with start point [0,1,0,0] gives height 3 and depth 1. Node [0] is
            // then split at child index 1, just before the node at the path, and the parent match
            // stops the split there.
            height = point.path.size - at.size + 1
            at = point
            always = true
        }

        if (at == null) {
            return
        }

        // The Backward ref keeps the point on the first half of each split, so the edge tests
        // below see its current position.
        val beforeRef = EditorService.pointRef(editor, at as Point, Backward)
        var afterRef: PointRef? = null

        try {
            // Only the first matched entry is used, and its path sets how far up the splits go.
            // With no match the method returns, and the finally block still releases beforeRef.
            val pointRange = EditorService.nodes(
                editor,
                EditorNodesOptions(
                    at = at,
                    match = _match,
                    mode = mode as SelectionMode,
                    voids = voids
                )
            ).firstOrNull()?: return@execute
            val highest = EditorService.void_(editor, EditorVoidOptions(at = at, mode = Highest))
            if (!voids && highest != null) {
                val voidNode = highest.first
                val path = highest.second
                // For an inline void the point moves to just after it. If nothing follows, an
                // empty text node is inserted as the next sibling to hold that point.
                if (editor.isInline(voidNode)) {
                    val after = EditorService.after(editor, path)
                    if (after == null) {
                        val text = BaseText(text = "")
                        val afterPath = path.next()
                        Transforms.insertNodes(
                            editor,
                            listOf(text),
                            TransformsInsertNodesOptions(
                                at = afterPath,
                                voids = voids
                            )
                        )
                        val afterRetry = EditorService.point(editor, afterPath)
                        at = afterRetry
                    } else {
                        at = after
                    }
                }
                // This height makes splitting begin at the void's parent, at the child index found
                // in at.path at that depth. The void itself is never split in two.
                height = at.path.size - path.size + 1
                always = true
            }
            at = at as Point
            afterRef = EditorService.pointRef(editor, at)
            val depth = at.path.size - height
            val (_, nodePath) = pointRange
            val high = Path(at.path.subList(0, depth))
            val low = at.copy(path = Path(at.path.subList(depth, at.path.size)))
            var position = if (height == 0) {
                low.offset
            } else {
                at.path[depth] + 0
            }
            // Levels are walked from the deepest node in high upward.
            for ((node, path) in EditorService.levels(
                editor,
                EditorLevelsOptions(
                    at = high,
                    reverse = true,
                    voids = voids
                )
            )) {
                // Only split nodes at or below the matched node's path.
                if (
                    path.size < nodePath.size
                    || path.isEmpty()
                    || !voids && node is Element && EditorService.isVoid(editor, node)
                ) {
                    // Splitting also stops at the root, and at a void element unless voids is set.
                    break
                }
                // The non-null assertion throws if the ref has lost its point.
                val point = beforeRef.current
                val isEnd = EditorService.isEnd(editor, point!!, path)
                // unless always is set, a node whose edge is at the point is not split
                val skip = !always
                        && (beforeRef.current != null || beforeRef.affinity != null)
                        && EditorService.isEdge(editor, point, path)
                if (!skip) {
                    // The node's attributes are passed as the properties of the split.
                    editor.apply(
                        SplitNodeOperation(
                            path = path,
                            position = position,
                            properties = (node as Descendant).attributes as MutableMap<String, String>
                        ))
                }
                /**
                 * if [skip] and not [isEnd], the node was not split,
                 * so the next position is the node's own index,
                 * otherwise it is the index after the node
                 */
                val positionIsNodeOffset = skip && !isEnd
                // Example: after node [0,3] is split, the parent is split at 4, so the new half
                // goes to the second part. If [0,3] was skipped at its start edge, the parent is
                // split at 3 and the whole node moves to the second part.
                position = path[path.size - 1] + if (positionIsNodeOffset) 0 else 1
            }

            // The selection is updated only when no explicit location was given. It falls back to
            // the document end if afterRef lost its point.
            if (options?.at == null) {
                val destRef = afterRef.current ?: EditorService.end(editor, Path.emptyPath)
                Transforms.select(editor, destRef)
            }
        } finally {
            // Clean up refs.
            beforeRef.unref()
            // afterRef is still null when the method returned before it was created.
            afterRef?.unref()
        }
    }

}
