/*
 * Unwraps matching nodes by lifting each one's children out of it. Defaults fill missing options,
 * the location is tracked as a range ref, matches are gathered as path refs, then each is
 * unwrapped from last to first, and finally the range ref is released.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode

internal class UnwrapNodesAction(
    private val options: TransformsUnsetNodesOptions?,
    private val editor: Editor
) : () -> Unit {
    override fun invoke() {
        val mode: MaximizeMode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        // With no location given and no selection, there is nothing to unwrap, so the action
        // returns before touching the tree.
        val at: Location = options?.at ?: editor.selection ?: return
        // A path location defaults to matching the node at that path; any other location defaults
        // to block nodes.
        val matcher: (Node, Path) -> Boolean = options?.match ?: if (at is Path) {
            matchPath(editor, at)
        } else {
            { n, _ -> EditorService.isBlock(editor, n) }
        }
        var _at: Location = at
        var _rangeRef: RangeRef? = null
        // A path is widened to its node's full range, so the range ref and the split intersection
        // have a range to use.
        if (at is Path) {
            _at = EditorService.range(editor, at)
        }
        if (_at is Range) {
            _rangeRef = EditorService.rangeRef(editor, _at)
        }
        val pathRefs = EditorService.nodes(
            editor,
            EditorNodesOptions(
                _at,
                match = matcher,
                mode = mode as SelectionMode,
                voids = voids
            )
        ).map { pair ->
            EditorService.pathRef(editor, pair.second)
        }.toList()
        // Process the matches from last to first
        for (index in pathRefs.indices.reversed()) {
            // Going backwards means lifting one match never shifts the paths of earlier matches
            // still waiting.
            val pathRef = pathRefs[index]
            val path = pathRef.unref()!!
            val nodeEntry = EditorService.node(editor, path)
            var range = EditorService.range(editor, path)
            if (split && _rangeRef != null) {
                // With split on, only the part of the node inside the tracked original range is
                // lifted, so content outside it stays wrapped.
                range = _rangeRef.current!!.intersection(range)!!
            }
            Transforms.liftNodes(
                editor, TransformsLiftNodesOptions(
                    at = range,
                    match = { n, _ ->
                        nodeEntry.first is Ancestor && (nodeEntry.first as Ancestor).children.any { it === n }
                    },
                    voids = voids
                )
            )
        }
        _rangeRef?.unref()
    }
}
