/*
 * Removes each node matched at a location, applying one RemoveNodeOperation per node. The options
 * may be null, and then every setting takes its default. The location comes from the options or
 * the selection, and nothing happens if both are absent.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RangeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.RemoveNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

internal class RemoveNodesAction(
    private val options: TransformsMergeNodesOptions?,
    private val editor: Editor,
) : () -> Unit {
    override fun invoke() {
        val voids = options?.voids ?: false
        val mode: RangeMode = options?.mode ?: Lowest
        val `at`: Location = options?.at ?: editor.selection ?: return
        val hanging = options?.hanging ?: false
        // An explicit match wins; a Path location uses matchPath, and anything else uses
        // RemoveNodesBlockMatch.
        val matchFn = options?.match ?: if (`at` is Path) {
            matchPath(editor, `at`)
        } else {
            RemoveNodesBlockMatch(editor)
        }

        // Unless hanging is set, a Range location is first passed through unhangRange; Path and
        // other locations are used as given.
        val range: Location = if (!hanging && `at` is Range) {
            EditorService.unhangRange(editor, `at`)
        } else {
            `at`
        }

        val pathRefs = EditorService.nodes(
            editor,
            EditorNodesOptions(
                location = range,
                mode = mode as SelectionMode,
                voids = voids,
                match = matchFn,
            )
        ).map(RemoveNodesPathRef(editor)).toList()

        for (pathRef in pathRefs) {
            // Each ref is read only when its turn comes, after the earlier removals have been
            // applied, and a ref that yields null is skipped.
            val path = pathRef.unref() ?: continue

            // An empty path is never removed; otherwise the node now at the path is looked up, and
            // its first component goes into the operation.
            if (path.isNotEmpty()) {
                val node = EditorService.node(editor, path)
                editor.apply(
                    RemoveNodeOperation(
                        path = path,
                        node = node.component1(),
                    )
                )
            }
        }
    }
}
