/*
 * Applies a map of string properties to the nodes found at a location, each time the object is
 * invoked. Options are first resolved to defaults, and a matcher is chosen if the caller gave
 * none. The range is then unhung unless hanging is requested. When split is on, the nodes at both
 * range edges are split so that only the covered part changes. Each matching node with a nonempty
 * path is then compared with props key by key and gets one SetNodeOperation holding the old and
 * new values of the keys that changed.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor

/**
 * props maps property names to new values. The children and text keys in it are ignored by the
 * loop below.
 */
internal class SetNodesAction(
    private val options: TransformsSetNodesOptions?,
    private val baseEditor: BaseEditor,
    private val props: Map<String, String>
) : () -> Unit {
    override fun invoke() {
        var match = options?.match
        // With no explicit location and no selection there is nothing to change, so the action
        // returns before any operation is applied.
        var at: Location = options?.at ?: baseEditor.selection ?: return
        val compare = options?.compare ?: SetNodesCompare
        val merge = options?.merge
        val hanging = options?.hanging ?: false
        // Mode defaults to Lowest, which below also decides whether the edge splits use Lowest or
        // Highest.
        val mode: MaximizeMode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        // With no caller matcher, a path target gets the matcher matchPath builds for that path,
        // and any other location gets SetNodesMatch.
        if (match == null) {
            match = when (at) {
                is Path -> {
                    matchPath(baseEditor, at as Path)
                }
                else -> {
                    SetNodesMatch(baseEditor)
                }
            }
        }
        // Unless hanging is requested, the range is narrowed by unhangRange before it is used for
        // splitting or node lookup.
        if (!hanging && at is Range) {
            at = editor.unhangRange(baseEditor, (at as Range))
        }
        if (split && at is Range) {
            val range = at as Range
            // A collapsed range whose anchor leaf has text returns without changing anything.
            if (range.isCollapsed && editor.leaf(baseEditor, range.anchor).first.text.isNotEmpty()) {
                return
            }
            // The Inward range ref tracks the range through both splits, so the shifted range can
            // be read back afterwards.
            val rangeRef = editor.rangeRef(baseEditor, range, Inward)
            val (start, end) = range.edges()
            val skipSplit = (mode == Lowest)
            // Lowest mode splits with Lowest, and any other mode, such as Highest, splits with
            // Highest.
            val splitMode = if (skipSplit) Lowest else Highest
            // When the end already sits at the end of its node, always is false, so
            // SplitNodesAction leaves that node whole; otherwise the split is forced.
            val endAtEndOfNode = editor.isEnd(baseEditor, end, end.path)
            Transforms.splitNodes(
                baseEditor, TransformsSplitNodesOptions(
                    at = end,
                    match = match,
                    mode = splitMode,
                    always = endAtEndOfNode.not(),
                    voids = voids
                )
            )
            // The end is split first; a split after the start leaves the start's path unchanged,
            // so the start captured earlier is still valid.
            val startAtStartOfNode = editor.isStart(baseEditor, start, start.path)
            Transforms.splitNodes(
                baseEditor, TransformsSplitNodesOptions(
                    at = start,
                    match = match,
                    mode = splitMode,
                    always = startAtStartOfNode.not(),
                    voids = voids
                )
            )
            // unref returns the range as moved by both splits and releases the ref.
            at = rangeRef.unref()!!

            // Only a range taken from the selection is written back as the new selection.
            if (options?.at == null) {
                Transforms.select(baseEditor, at as Location)
            }
        }
        // Nodes are looked up in the final range with the same matcher and mode, with mode cast to
        // SelectionMode for the query.
        for ((node, path) in editor.nodes(
            baseEditor, EditorNodesOptions(
                at = at,
                match = match,
                mode = mode as SelectionMode,
                voids = voids
            )
        )) {
            val properties = mutableMapOf<String, Any?>()
            val newProperties = mutableMapOf<String, Any?>()
            // A zero-length path names the editor itself, which never gets a set operation.
            if (path.size == 0) continue
            var hasChanges = false
            // children and text are structural keys and are never set by this action.
            props.forEach { (key, _) ->
                if (key == "children" || key == "text") {
                    return@forEach
                }
                val v = props[key]!!
                // A missing attribute is compared as an empty string. For example, props {bold:
                // "true"} against a node without bold passes ("true", "") to compare.
                val currentValue = (node as Descendant).attributes[key] ?: ""
                if (compare(v, currentValue)) {
                    hasChanges = true
                    // properties records the old value only for keys the node already had, so a
                    // newly added key appears only in newProperties.
                    if (node.attributes.containsKey(key)) {
                        properties[key] = node.attributes.getValue(key)
                    }
                    // With merge, the new value is merge(current, given); otherwise the given
                    // value replaces the current one.
                    if (merge != null) {
                        if (props.get(key) != null)
                            newProperties[key] = merge(
                                currentValue,
                                props.getValue(key)
                            )
                    } else {
                        if (props.get(key) != null) newProperties[key] = props.getValue(key)
                    }
                }
            }
            // All changed keys of one node go into a single operation, and a node with no changed
            // key produces none.
            if (hasChanges) {
                baseEditor.apply(
                    SetNodeOperation(
                        path = path,
                        properties = properties,
                        newProperties = newProperties
                    )
                )
            }
        }
    }

}
