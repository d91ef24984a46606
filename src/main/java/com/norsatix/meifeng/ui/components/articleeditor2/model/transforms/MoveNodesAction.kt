/*
 * Moves every node matched at a location to a destination path, one MoveNodeOperation per node.
 * Defaults are filled in first, the matching nodes become PathRefs through MoveNodesPathRef, and a
 * separate ref follows the destination while the moves are applied. Nothing happens if neither the
 * at option nor the selection is set.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class MoveNodesAction(
    private val options: TransformsMoveNodesOptions,
    private val editor: Editor,
) : () -> Unit {
    override fun invoke() {
        val to = options.to
        val loc: Location = options.at ?: editor.selection ?: return

        val mode: MaximizeMode = options.mode ?: Lowest
        val shouldVoids = options.voids ?: false

        // An explicit match wins; a Path location uses matchPath, and any other location falls
        // back to MoveNodesBlockMatch.
        val match = options.match ?: if (loc is Path) {
            matchPath(editor, loc)
        } else {
            MoveNodesBlockMatch(editor)
        }

        val pathRef = EditorService.pathRef(editor, to)
        // All source refs are built before the first move, so each is taken against the unchanged
        // tree and is read back only when its node's turn comes.
        val pathRefs = EditorService
            .nodes(
                editor,
                EditorNodesOptions(
                    location = loc,
                    mode = mode as SelectionMode,
                    match = match,
                    voids = shouldVoids,
                )
            )
            .map(MoveNodesPathRef(editor))
            .toList()

        for (pathRef1 in pathRefs) {
            val path = pathRef1.unref()!!
            val newPath = pathRef.current!!

            // An empty path is never moved.
            if (path.size != 0) {
                editor.apply(
                    MoveNodeOperation(
                        path = path,
                        newPath = newPath,
                    )
                )
            }

            // When the destination taken before this move is a sibling after the source, for
            // example source [0] and destination [3], the destination ref is stepped on with
            // next().
            if (pathRef.current != null &&
                newPath.isSibling(path) &&
                newPath.isAfter(path)
            ) {
                pathRef.current = pathRef.current!!.next()
            }
        }

        // The destination ref is released once every move has been applied.
        pathRef.unref()
    }
}
