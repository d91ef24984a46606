/*
 * Removes each node matched at a location by applying one RemoveNodeOperation per node, carrying
 * the node found at its current path. Matches are turned into path refs with RemoveNodesPathRef
 * before any removal runs.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class RemoveNodesAction(
    private val options: TransformsMergeNodesOptions?,
    private val editor: Editor
) : () -> Unit {


    override fun invoke() {
        // The options object may itself be null; then every setting takes its default and the
        // selection supplies the location.
        val hanging = options?.hanging ?: false
        val voids = options?.voids ?: false
        val mode: RangeMode = options?.mode ?: Lowest
        // With no location and no selection, nothing is removed.
        val at = options?.at ?: editor.selection ?: return
        val match = options?.match ?: if (at is Path) matchPath(editor, at) else RemoveNodesBlockMatch(
            editor
        )

        var endAt : Location = at
        // Unless hanging is true, a Range is passed through unhangRange before matching; other
        // locations are used as given.
        if (hanging.not() && endAt is Range) {
            endAt = EditorService.unhangRange(editor, endAt)
        }
        val nodeEntries = EditorService.nodes(
            editor, EditorNodesOptions(
                at = endAt,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )
        ).map(RemoveNodesPathRef(editor)).toList()


        for (ref in nodeEntries) {

            // A ref that yields null is skipped, and the root's empty path is never removed.
            val path = ref.unref() ?: continue
            if (path.isNotEmpty()) {
                // The node is looked up at its current path just before removal and stored in the
                // operation.
                val node = EditorService.node(editor, path as Location).first as Node
                editor.apply(RemoveNodeOperation(path, node))
            }
        }


    }


}
