/*
 * Moves the nodes that match a predicate within a location to a destination path, applying one
 * move operation per node. When no location is given, the current selection is used. When no
 * predicate is given, matchPath is used for a path location and a block test otherwise. The source
 * and destination positions are held as path refs, so each iteration reads positions already
 * adjusted by earlier moves. The destination ref is unref'd only after the loop.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

internal class MoveNodesAction(
    private val options: TransformsMoveNodesOptions,
    private val baseEditor: BaseEditor
) : () -> Unit {
    override fun invoke() {
        val to = options.to
        val at = options.at ?: baseEditor.selection ?: return
        val mode = options.mode ?: Lowest
        val voids = options.voids ?: false

        var match = options.match
        if (match == null) {
            match =
                if (at is Path) matchPath(
                    baseEditor,
                    at
                ) else { n, _ -> editor.isBlock(baseEditor, n) }
        }

        val toRef = editor.pathRef(baseEditor, to)

        // Path refs are collected up front so they track the moves applied below
        val samePaths = editor.nodes(
            baseEditor, EditorNodesOptions(
                at = at,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )
        ).map { editor.pathRef(baseEditor, it.second) }.toList()

        for (pathRef in samePaths) {
            val path = pathRef.unref()!!
            // The destination ref must still resolve here; if it has become null, the non-null
            // assertion throws.
            val newPath = toRef.current!!

            // A zero-length path gets no move operation.
            if (path.size != 0) {
                baseEditor.apply(MoveNodeOperation(path = path, newPath = newPath))
            }

            // Example: after moving [0] to its sibling [2], the destination advances to [3] via
            // next(), so the next matching node targets [3].
            if (toRef.current != null && newPath.isSibling(path) && newPath.isAfter(path)) {
                toRef.current = toRef.current!!.next()
            }
        }

        toRef.unref()
    }
}
