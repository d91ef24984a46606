/*
 * Moves each node matched at a location to a destination path, one MoveNodeOperation per node,
 * with both the matches and the destination held as path refs while the moves run.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class MoveNodesAction(
    private val options: TransformsMoveNodesOptions,
    private val editor: Editor
) : () -> Unit {


    override fun invoke() {
        // Without an at option or a selection, the action returns and does nothing.
        val to = options.to
        val at = options.at ?: editor.selection ?: return
        val mode: MaximizeMode = options.mode ?: Lowest
        val voids = options.voids ?: false
        // A Path location uses matchPath; any other location matches block nodes.
        val match = options.match ?: if (at is Path) matchPath(editor, at) else MoveNodesBlockMatch(
            editor
        )

        val toRef = EditorService.pathRef(editor, to)

        // toList turns every match into a ref before any move, so each path is read through its
        // ref after earlier moves have shifted it.
        val nodeEntries = EditorService.nodes(
            editor, EditorNodesOptions(
                at = at,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )
        ).map(MoveNodesPathRef(editor)).toList()

        for (ref in nodeEntries) {
            val path = ref.unref()!!
            val newPath = toRef.current!!
            // The root's empty path is never moved.
            if (path.size != 0) {
                editor.apply(MoveNodeOperation(path, newPath))
            }
            // If the destination read before this move sat after the moved node among its
            // siblings, the destination ref steps to its next sibling.
            if (toRef.current != null && newPath.isSibling(path) && newPath.isAfter(path)) {
                toRef.current = toRef.current!!.next()
            }
        }
        toRef.unref()


    }


}
