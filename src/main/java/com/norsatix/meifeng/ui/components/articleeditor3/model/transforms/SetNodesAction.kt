/*
 * Sets string attributes on the nodes matched at a location, which defaults to the current
 * selection. It first settles the match function and, unless hanging is set, unhangs a range. When
 * split is set, it splits nodes at both edges of the range through Transforms.splitNodes, while a
 * range ref follows the range across the splits. It then walks EditorService.nodes and applies one
 * SetNodeOperation with old and new values to each non-root node where a key compares as changed.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService

internal class SetNodesAction(
    val options: TransformsSetNodesOptions?,
    val editor: Editor,
    val props: Map<String, String>
): () -> Unit {

    override fun invoke() {
        var match = options?.match
        // With no explicit location and no selection there is nothing to change, so the action
        // returns at once.
        var at: Location = options?.at ?: editor.selection ?: return
        var compare = options?.compare
        val merge = options?.merge
        val hanging = options?.hanging ?: false
        var mode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false

        // Without a caller match, a Path target uses matchPath for that path, and any other
        // location matches block elements.
        if (match == null) {
            match = if (at is Path) {
                matchPath(editor, at)
            } else {
                SetNodesMatch(editor)
            }
        }

        if (!hanging && at is Range) {
            at = EditorService.unhangRange(editor, at)
        }

        if (split && at is Range) {
            // A collapsed range inside non-empty text has nothing to split, so the action stops
            // without setting anything.
            if (at.isCollapsed && EditorService.leaf(editor, at.anchor).first.text.length > 0) {
                return
            }
            // The Inward ref follows the range through both splits below, so the final range
            // covers the split-off nodes.
            val rangeRef = EditorService.rangeRef(editor, at, Inward)
            var(_, end) = at.edges()
            // Any mode other than Lowest is passed to the splits as Highest.
            val mode2 = if (mode == Lowest) { Lowest } else{ Highest }
            var endAtEnd = EditorService.isEnd(editor, end, end.path)
            // The end is split before the start, so that split cannot shift the start point, which
            // is read again below from the same range; always forces a split unless the end
            // already sits at its node's end.
            Transforms.splitNodes(
                editor,
                TransformsSplitNodesOptions(
                    at = end,
                    match = match,
                    mode = mode2,
                    voids = voids,
                    always = !endAtEnd
                )
            )

            val(start, _) = at.edges()
            val startAtStart = EditorService.isStart(editor, start, start.path)

            Transforms.splitNodes(
                editor,
                TransformsSplitNodesOptions(
                    at = start,
                    match = match,
                    mode = mode2,
                    voids = voids,
                    always = !startAtStart
                )
            )
            at = rangeRef.unref()!!

            // The selection is moved to the tracked range only when the range came from the
            // selection.
            if(options?.at == null) {
                Transforms.select(editor, at)
            }
        }

        if (compare == null) {
            compare = SetNodesPropertyComparator
        }

        val matches = EditorService.nodes(
            editor,
            EditorNodesOptions(
                at = at,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )
        )

        for(prevMatch in matches) {
            val(node, path) = prevMatch

            val properties = mutableMapOf<String, String>()
            val newProperties = mutableMapOf<String, String>()

            // The root at the empty path is never changed.
            if(path.size == 0) continue

            var hasChanges = false

            // properties gathers the values being replaced and newProperties the values being
            // written, skipping children and text. Example: with a merge function, an old value
            // red and a new value blue give newProperties the result of merge("red", "blue").
            for (k in props.keys) {
                if (k == "children" || k == "text") {
                    continue
                }
                if (compare(props[k]!!, (node as Descendant).attributes[k].orEmpty())) {
                    hasChanges = true

                    // Save the original value if the node has one.
                    if(k in node.attributes) {
                        properties[k] = node.attributes.getValue(k)
                    }

                    // Merge the old and new value when a merge function is given.
                    if (merge != null) {
                        if (props[k] != null) {
                            newProperties[k] = merge(node.attributes[k].orEmpty(), props.getValue(k))
                        }
                    } else if (props[k] != null) {
                        newProperties[k] = props.getValue(k)
                    }
                }
            }

            // apply properties if it has change
            if (hasChanges) {
                editor.apply(SetNodeOperation(path, properties = properties, newProperties = newProperties))
            }
        }
    }
}
