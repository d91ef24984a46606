/*
 * Merges the node at a location, or at the selection, into the previous node that the same match
 * finds. An expanded range is deleted first, and work continues where its end point lands. If the
 * two nodes are not siblings, the node is moved right after the previous one, and the highest
 * ancestor with a single-child chain is removed. Then either an empty previous node is removed or
 * a MergeNodeOperation is applied. It returns early when there is no location, when either node is
 * missing, or when either node is the root.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorAboveOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorLevelsOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNextOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MergeNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

class MergeNodesAction(
    private val options: TransformsMergeNodesOptions?,
    private val editor: Editor,
) : () -> Unit {
    override fun invoke() {
        // A Path location matches only children of that path's parent, and otherwise any block
        // matches. This depends on options.at alone, so the selection fallback always gets the
        // block match.
        val match = run {
            options?.match
                ?: run {
                    if (options?.at is Path) {
                        val first = EditorService.parent(editor, options.at!!).first
                        MergeNodesParentMatch(first)
                    } else {
                        MergeNodesBlockMatch(editor = editor)
                    }
                }
        }
        val at = options?.at ?: editor.selection ?: return
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode = options?.mode ?: Lowest
        // Unless hanging is set, a range goes through unhangRange first, while points and paths
        // are used as they are.
        var target: Location = if (hanging || at !is Range) {
            at
        } else {
            EditorService.unhangRange(editor, at)
        }

        if (target is Range) {
            if (target.isCollapsed) {
                target = target.anchor
            } else {
                // The end point is held as a ref across the delete, and the merge then runs from
                // wherever that point lands.
                val (_, second) = target.edges()
                val pointRef = EditorService.pointRef(editor, second)
                Transforms.delete(editor, TransformsTextDeleteOptions(at = target))
                target = pointRef.unref()!!
                // The selection is moved only when it was the source of the location.
                if (options?.at == null)
                    Transforms.select(editor, target)
            }
        }

        val nodes = EditorService.nodes(
            editor,
            EditorNodesOptions(target, match = match, mode = mode as SelectionMode, voids = voids)
        )

        val nextNode = nodes.firstOrNull() ?: return
        val prevNode = EditorService.previous(
            editor,
            EditorNextOptions(target, match = match, voids = voids, mode = mode)
        )
        if (prevNode == null) {
            return
        }
        val (node, path) = nextNode
        val (prevNodes, prevPath) = prevNode

        // If either node is the root, shown by an empty path, the method ends without changes.
        if (path.size == 0 || prevPath.size == 0) return

        val newPath = prevPath.next()
        val common = path.common(prevPath)
        val isPreviousSibling = path.isSibling(prevPath)
        // The list keeps levels from index common.size up to, but not including, the last one,
        // which is the node itself. For example, four levels with a common path of size 1 keep
        // entries 1 and 2.
        val levels = EditorService.levels(editor, EditorLevelsOptions(at = path))
            .map(MergeLevelNode)
            .toList()
            .let { it.subList(common.size, it.size - 1) }

        // Highest mode picks the topmost matching ancestor. It is held as a ref below, so its path
        // is read again after the move.
        val emptyAncestor = EditorService.above(
            editor,
            EditorAboveOptions(
                at = path,
                mode = Highest,
                match = MergeNodesEmptyAncestorMatch(levels, editor)
            )
        )

        // Ancestor to remove
        val emptyRef = if(emptyAncestor!=null){EditorService.pathRef(editor, emptyAncestor.second)}else{null}

        var properties :MutableMap<String, String>
        val position: Int

        // The merge position is the previous text's length or the previous element's child count,
        // so previous text "ab" gives 2. Nodes of mixed kinds throw an Error.
        if (prevNodes is Text && node is Text) {
            position = prevNodes.text.length
            properties = node.attributes as MutableMap<String, String>
        } else if (prevNodes is Element && node is Element) {
            position = prevNodes.children.size
            properties = node.attributes
        } else throw Error("Cannot merge the node at path [" + path + "] with the previous sibling because it is not the same kind: " + node + " " + prevNodes)

        if (!isPreviousSibling) {
            Transforms.moveNodes(
                editor,
                TransformsMoveNodesOptions(at = path, to = newPath, voids = voids)
            )
        }

        if (emptyRef != null) {
            val parentPath = emptyRef.current!!
            Transforms.removeNodes(
                editor = editor,
                options = TransformsMergeNodesOptions(at = parentPath, voids = voids)
            )
        }

        // By operator precedence this reads A || (B && C): an empty previous element is always
        // removed, but an empty previous text only when it is not a first child. When it is
        // removed, no MergeNodeOperation is applied.
        if ((prevNodes is Element && EditorService.isEmpty(editor, prevNodes)) ||
            (prevNodes is Text && prevNodes.text == "") && prevPath.last() != 0
        ) {
            Transforms.removeNodes(
                editor = editor,
                options = TransformsMergeNodesOptions(at = prevPath, voids = voids)
            )
        } else {
            editor.apply(MergeNodeOperation(newPath, position, properties))
        }

        // Releases the ancestor ref once its path has been used.
        emptyRef?.unref()
    }

}
