/*
 * Splits the element tree at a point, from the lowest level there up to the highest node that the
 * match accepts. A Range target is reduced by deleteRange first. A Path target becomes a point
 * inside it, with the match fixed to its parent. A point inside a void is moved past an inline
 * void and lifted to the void's level. Each level then gets a SplitNodeOperation unless the point
 * sits on an edge and the split is not forced, and the finally block releases both point refs.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorVoidOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PointRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SplitNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class SplitNodesAction(
    private val options: TransformsSplitNodesOptions?,
    private val editor: Editor
): () -> Unit {

    override fun invoke() {
        val mode = options?.mode ?: Lowest
        val voids = options?.voids ?: false
        var match = options?.match
        var at: Location? = options?.at ?: editor.selection
        var height = options?.height ?: 0
        var always = options?.always ?: false

        if(match == null) {
            match = SplitNodesElementMatch(editor)
        }

        if(at is Range) {
            at = deleteRange(editor, at)
        }

        if(at is Path) {
            val point = EditorService.point(editor, at)
            val (parent) = EditorService.parent(editor, at)

            match = SplitNodesParentMatch(parent)
            // Example: for at [0,1] with point path [0,1,0], height is 3 - 2 + 1 = 2, so the
            // splits reach the parent of the path.
            height = point.path.size - at.size + 1
            at = point
            always = true
        }

        if(at == null) return
        // The Backward ref follows the original point as the tree changes and is read at each
        // level to decide whether to split.
        val beforeRef = EditorService.pointRef(editor, at as Point, Backward)
        var afterRef: PointRef? = null

        try {
            // highest is the first node the match accepts at the point. If none matches, the
            // action returns and only the refs are released.
            val highest = EditorService.nodes(
                editor,
                EditorNodesOptions(
                    at = at as Location,
                    match = match,
                    mode = mode as SelectionMode,
                    voids = voids
                )
            ).firstOrNull() ?: run {
                return
            }

            val voidMatch = EditorService.void_(
                editor,
                EditorVoidOptions(
                    at = at as Location,
                    mode = Highest
                )
            )

            if(!voids && voidMatch != null) {
                val (voidNode, voidPath) = voidMatch

                // The point moves to the position after an inline void, and when no such position
                // exists an empty text node is inserted there first.
                if(editor.isInline(voidNode)) {
                    var after = EditorService.after(editor, voidPath)

                    if(after == null) {
                        val text = BaseText("")
                        val afterPath = voidPath.next()

                        Transforms.insertNodes(
                            editor,
                            listOf(text),
                            TransformsInsertNodesOptions(
                                at = afterPath,
                                voids = voids
                            )
                        )

                        after = EditorService.point(editor, afterPath)
                    }
                    at = after
                }

                // Example: for point path [0,2,0] inside void [0,2], height is 3 - 2 + 1 = 2.
                height = at.path.size - voidPath.size + 1
                always = true
            }

            afterRef = EditorService.pointRef(editor, at)

            // Example: for point path [0,3,1] at offset 5 with height 1, depth is 2, lowestPath is
            // [0,3] and position is 1. With height 0 the text node itself is split at offset 5.
            val depth = at.path.size - height
            val (_, highestPath) = highest
            val lowestPath = Path(at.path.subList(0, depth))

            var position = when {
                height == 0 -> (at.offset)
                else -> at.path[depth]
            }

            val levels = EditorService
                .levels(
                    editor,
                    EditorLevelsOptions(
                        at = lowestPath,
                        reverse = true,
                        voids = voids
                    )
                )

            // Split each level from the lowest path up to the highest match.
            for(elementEntry in levels) {
                val(node, path) = elementEntry

                // Walking upward, the loop stops above the highest match, at the root, or at a
                // void element when voids is false.
                if(path.size < highestPath.size || path.size == 0 || !voids && (node is Element && EditorService.isVoid(editor, node))) {
                    break
                }

                val current = beforeRef.current!!

                val isEnd = EditorService.isEnd(editor, current, path)

                // A split is skipped when it is not forced and the tracked point lies on an edge
                // of this node.
                var isAvoid = !always && (beforeRef.current != null || beforeRef.affinity != null) && EditorService.isEdge(
                    editor,
                    current,
                    path
                )

                // The next level up is split after this node when it was split or the point is at
                // its end, and at it otherwise; a split at [0,3] makes [0] split at 4.
                val h = if(isEnd || !isAvoid) 1 else 0

                if(!isAvoid) {
                    val properties = (node as Descendant).attributes
                    editor.apply(SplitNodeOperation(path, position, properties as MutableMap<String, String>))
                }

                position = path.last() + h
            }

            // Only a split at the selection moves the selection, to the after ref or else to the
            // document end.
            if(options?.at == null) {
                val point = afterRef.current ?: run {
                    EditorService.end(editor, Path.emptyPath)
                }
                Transforms.select(editor, point as Location)
            }
        } finally {
            beforeRef.unref()
            afterRef?.unref()
        }

    }
}
