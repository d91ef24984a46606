/*
 * Merges the matching node at a location into the previous matching node, joining text or children
 * at the end of the previous node. The invoke method first settles the target, match and mode,
 * then unhangs and deletes an expanded range, and then finds the current and previous entries. It
 * moves the current node next to the previous one when they are not siblings and removes an
 * ancestor that would be left empty. Finally it either removes an empty previous node or applies
 * one merge operation.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNextOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Point
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class MergeNodesAction(
    private val options: TransformsMergeNodesOptions?,
    private val baseEditor: BaseEditor
) : () -> Unit {

    override operator fun invoke() {
        var match = options?.match
        // Returns with no change when neither the options nor the selection give a location.
        val target = options?.at ?: baseEditor.selection ?: return
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode: RangeMode = options?.mode ?: Lowest

        if (match == null) {
            match = if (target is Path) {
                val parent = editor.parent(baseEditor, target)
                // For a path target, the default match keeps only nodes among that path's parent's
                // children, so only a sibling can be merged.
                MergeNodesParentMatch(parent.first)
            } else {
                MergeNodesBlockMatch(baseEditor)
            }
        }

        val at: Location =
            if (!hanging && target is Range) {
                editor.unhangRange(baseEditor, target) as Location
            } else {
                target
            }

        var at2 = at
        if (at2 is Range) {
            if (at2.isCollapsed()) {
                at2 = at2.anchor as Location
            } else {
                val end = at2.edges().second as Point
                val endRef = editor.pointRef(baseEditor, end)
                // Deleting an expanded range first leaves only its end to merge at, and the point
                // ref gives that end after the deletion shifts it.
                Transforms.delete(baseEditor, TransformsTextDeleteOptions(at2))
                at2 = checkNotNull(endRef.unref()) as Location

                // The selection moves to the merge point only when the action worked on the
                // selection rather than on an explicit location.
                if (options?.at == null) {
                    Transforms.select(baseEditor, (at2 as Location))
                }
            }
        }

        val curPair = editor.nodes((baseEditor),
            EditorNodesOptions(at2, match, mode as SelectionMode, voids = voids)
        ).firstOrNull() ?: return

        val prevPair = editor.previous(baseEditor,
            EditorNextOptions(at2, match, mode as SelectionMode, voids)
        ) ?: return

        val (curNode, curPath) = curPair
        val (prevNode, prevPath) = prevPair

        // A zero-length path names the root, which is never merged.
        if (curPath.size() == 0 || prevPath.size() == 0) return

        // This is the position right after the previous node, and the current node is moved here
        // when it is not a sibling.
        var newPath = prevPath.next()
        val common = curPath.common(prevPath)
        val isPreviousSibling = curPath.isSibling(prevPath)

        // Ancestors of the current node below the depth shared with the previous node, not
        // counting the node itself. Only these can end up empty once it leaves.
        val levels = editor.levels(
            baseEditor,
            EditorLevelsOptions(curPath as Location)
        )
            .map(MergeNodesLevelNode)
            .toList()
            .drop(common.size())
            .dropLast(1)

        val emptyAncestor = editor.above(
            baseEditor,
            EditorAboveOptions(
                curPath as Location,
                MergeNodesEmptyAncestorMatch(levels, baseEditor),
                Highest
            )
        )
        // A ref is kept so the ancestor's path can still be found after the move below shifts the
        // tree.
        val emptyRef = emptyAncestor?.let { editor.pathRef(baseEditor, it.second) }

        var properties: Map<String, Any>
        val position: Int
        if (curNode is Text && prevNode is Text) {
            // The position marks where the current node's content begins inside the merged node;
            // for example, merging text "cd" into "ab" gives position 2.
            position = prevNode.text.length
            properties = curNode.attributes
        } else if (curNode is Element && prevNode is Element) {
            position = prevNode.children.size
            properties = curNode.attributes as Map<String, Any>
        } else {
            throw Error("Cannot merge the node at path [$curPath] with the previous sibling because it is not the same kind: $curNode $prevNode")
        }

        // Bring the node right after the previous one when they are not siblings.
        if (!isPreviousSibling) {
            Transforms.moveNodes(baseEditor, TransformsMoveNodesOptions(curPath, to = newPath, voids = voids))
        }

        // If there was going to be an empty ancestor of the merged node, remove it.
        if (emptyRef != null) {
            val emptyref = checkNotNull(emptyRef.current) as Location
            Transforms.removeNodes(baseEditor, TransformsMergeNodesOptions(emptyref, voids = voids))
        }

        // An empty previous node is removed instead of being merged into.
        if (prevNode is Element && editor.isEmpty(
                baseEditor,
                prevNode
            ) || (prevNode is Text &&
                    prevNode.text == "" && prevPath.last() != 0)
        ) {
            // The empty-text rule skips a first child, so an empty text at index 0 is merged into
            // rather than removed.
            Transforms.removeNodes(baseEditor, TransformsMergeNodesOptions(prevPath, voids = voids))
        } else {
            // The operation is given the path right after the previous node, the position and the
            // current node's attributes.
            baseEditor.apply(MergeNodeOperation(newPath, position, properties))
        }

        // The ref is released whether or not an ancestor was removed; it is null only when no
        // empty ancestor was found.
        emptyRef?.unref()
    }
}
