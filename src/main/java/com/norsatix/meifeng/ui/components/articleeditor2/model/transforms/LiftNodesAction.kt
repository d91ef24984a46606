/*
 * Lifts each node matched at the given location, or at the selection, one level up so that it
 * becomes a sibling of its former parent. Matches come from EditorService.nodes and are turned
 * into path refs, and each one is then moved according to its position among the parent's
 * children. Nothing happens when there is neither a location nor a selection.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

class LiftNodesAction(
    private val options: TransformsLiftNodesOptions?,
    private val editor: Editor,
): () -> Unit {
    override fun invoke() {
        val at = options?.at ?: editor.selection ?: return
        val mode = options?.mode ?: Lowest
        val voids: Boolean = options?.voids ?: false
        // An explicit Path defaults to matchPath, and any other location defaults to
        // LiftNodesMatch.
        val match = options?.match ?: run{ if(at is Path) matchPath(editor, at)
        else LiftNodesMatch(editor) }

        // toList collects every ref before the first move, so the tree is not changed while
        // EditorService.nodes is still walking it.
        EditorService.nodes(editor, EditorNodesOptions(at, match = match, mode = mode as SelectionMode, voids = voids))
            .map(LiftNodesPathRefs(editor))
            .toList()
            .forEach { pathRef ->
                var path = pathRef.unref()!!

                // A path of depth 1 has no grandparent to lift into, so it fails with an Error.
                if(path.size<2){
                    throw Error( "Cannot lift node at a path [$path] because it has a depth of less than 2.")
                }

                val (parent, parentPath) = EditorService.node(editor, path.parent()) as Pair<Ancestor, Path>

                val index = path.last() as Int
                var length = parent.children.size

                // When the node is the only child, it goes right after the parent and the emptied
                // parent is removed. For example, [0,0] moves to [1], [0] is deleted, and the node
                // ends at [0].
                if(length==1){
                    val toPath = parentPath.next()
                    Transforms.moveNodes(editor, TransformsMoveNodesOptions(at = path, to = toPath, voids = voids))
                    Transforms.removeNodes(editor, TransformsMergeNodesOptions(at = parentPath, voids = voids))
                }else if(index == 0){
                    // Moving the node to parentPath puts it before the parent, which shifts the
                    // parent one index on.
                    Transforms.moveNodes(editor, TransformsMoveNodesOptions(at = path, to = parentPath, voids = voids))
                }else if(index == length -1){
                    val toPath = parentPath.next()
                    Transforms.moveNodes(editor, TransformsMoveNodesOptions(at = path, to = toPath, voids = voids))
                }else{
                    // Split the parent after this node, then move the node between the two halves
                    val splitPath = path.next()
                    val toPath = parentPath.next()
                    // Take path [0,1] in a parent with three children: splitting at [0,2] leaves
                    // [0] with two children and a new [1] holding the third, and [0,1] then moves
                    // to [1], between them.
                    Transforms.splitNodes(editor, TransformsSplitNodesOptions(at = splitPath, voids = voids))
                    Transforms.moveNodes(editor, TransformsMoveNodesOptions(at = path, to = toPath, voids = voids))
                }
            }
    }

}
