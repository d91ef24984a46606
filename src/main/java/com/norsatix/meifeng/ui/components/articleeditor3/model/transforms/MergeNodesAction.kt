/*
 * Merges the first matching node at a location into the previous matching node, like joining two
 * blocks or two text runs. invoke resolves the location and the match, and turns an expanded range
 * into a point by deleting it first. It then finds the node and its predecessor and, if they are
 * not siblings, moves the node to sit right after the predecessor. Any ancestor that the move left
 * empty is removed. Finally it either removes an empty predecessor or applies a
 * MergeNodeOperation. The empty ancestor is tracked through a path ref taken before the move and
 * released at the end.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNextOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class MergeNodesAction(
    private val options: TransformsMergeNodesOptions?,
    private val editor: Editor
)
    : () -> Unit {

    override fun invoke() {
        val at = options?.at ?: editor.selection
        val hanging =options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode =options?.mode ?: Lowest
        if (at == null) {
            return
        }
        // For a Path, the default match accepts only children of at's parent. For a point or range
        // it accepts blocks.
        val match = options?.match ?: if (at is Path) {
            MergeNodesParentMatch(EditorService.parent(editor, at).first)
        } else MergeNodesBlockMatch(editor)

        var atLocation = if (!hanging && at is Range) EditorService.unhangRange(editor, at) else at

        if (atLocation is Range) {
            atLocation = if (atLocation.isCollapsed) {
                atLocation.anchor
            } else {
                // Delete the expanded range and continue from where its end ended up
                val (_, end) = atLocation.edges()
                // The end is held as a point ref because the delete changes the tree. Its new
                // position is read back with unref afterward.
                val endRef = EditorService.pointRef(editor, end)
                Transforms.delete(editor, TransformsTextDeleteOptions(at = atLocation))
                val point = endRef.unref()!!
                // The new point is selected only when the location came from the selection rather
                // than from options.at.
                if (options?.at == null) {
                    Transforms.select(editor, point)
                }
                point
            }
        }

        // Only the first match at the location is merged. With no match the method returns
        // unchanged.
        val pair = EditorService.nodes(editor, EditorNodesOptions(
            at = atLocation,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        )).firstOrNull()

        if (pair == null) {
            return
        }

        // The predecessor is found with the same match, mode and voids. Without one there is
        // nothing to merge into.
        val prev = EditorService.previous(editor, EditorNextOptions(
            at = atLocation,
            match = match,
            mode = mode,
            voids = voids
        ))

        if (prev == null) {
            return
        }

        val (node, path) = pair
        val (prevNode, prevPath) = prev

        // An empty path is the root, which cannot be merged or merged into.
        if (path.size == 0 || prevPath.size == 0) {
            return
        }

        // The node's path once it follows the predecessor, and the path given to the merge
        // operation. For example, prevPath [0,3] gives [0,4].
        val newPath = prevPath.next()
        // Its size is where the levels slice begins. For example, for path [1,0,0] and prevPath
        // [0,2] the common path is [], so the slice starts at index 0 and the node's own last
        // entry is dropped.
        val commonPath = path.common(prevPath)
        val isPreviousSibling = path.isSibling(prevPath)

        // Levels start at the common ancestor and exclude the node itself, so only ancestors
        // that hold nothing but the moved node can become emptyAncestor.
        val levels = EditorService.levels(editor, EditorLevelsOptions(
            at = path
        ))
            .map(MergeNodesLevelNode)
            .toList()
            .let { it.subList(commonPath.size, it.size - 1) }

        // Highest ancestor that would be left empty once the node is moved away
        val emptyAncestor = EditorService.above(editor, EditorAboveOptions(
            at = path,
            mode = Highest,
            match = MergeNodesEmptyAncestor(levels, editor)
        ))

        // The ancestor is captured as a path ref before moveNodes runs. Its shifted path is read
        // through current just before removal.
        val emptyRef = if (emptyAncestor != null) {
            EditorService.pathRef(editor, emptyAncestor.second)
        } else null

        val properties: NodeProperties
        val position: Int

        // position is where the node's content starts in the merged result. For text it is the
        // predecessor's length ("ab" gives 2); for elements it is the predecessor's child count.
        // properties are taken from the node being merged away.
        if (node is Text && prevNode is Text) {
            position = prevNode.text.length
            properties = node.attributes as NodeProperties
        } else if (node is Element && prevNode is Element) {
            position = prevNode.children.size
            properties = node.attributes
        } else {
            // A text node and an element cannot be merged, so mixed kinds throw.
            throw Error("Cannot merge the node at path [$path] with the previous sibling because it is not the same kind: $node $prevNode")
        }

        // A non-sibling is first moved to newPath so that it directly follows the predecessor.
        if (!isPreviousSibling) {
            Transforms.moveNodes(editor, TransformsMoveNodesOptions(
                at = path,
                to = newPath,
                voids = voids
            ))

        }

        if (emptyRef != null) {
            val ref = emptyRef.current
            Transforms.removeNodes(editor, TransformsMergeNodesOptions(
                at = ref!!,
                voids = voids
            ))
        }

        // An empty previous node is removed instead of merged into
        if (prevNode is Element && EditorService.isEmpty(editor, prevNode) || prevNode is Text && prevNode.text == "" && prevPath.last() as Int != 0) {
            // && binds tighter than ||, so this branch runs for an empty element, or for empty
            // text that is not its parent's first child.
            Transforms.removeNodes(editor, TransformsMergeNodesOptions(
                at = prevPath,
                voids = voids
            ))
        } else {
            // Otherwise the node now at newPath is merged into the one before it, at position,
            // with properties.
            editor.apply(MergeNodeOperation(
                path = newPath,
                position = position,
                properties = properties
            ))
        }

        if (emptyRef != null) {
            emptyRef.unref()
        }
    }
}
