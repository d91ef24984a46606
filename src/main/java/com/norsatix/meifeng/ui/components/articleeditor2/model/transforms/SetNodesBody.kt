/*
 * Sets string attributes on the nodes matched at a location, and applies one SetNodeOperation for
 * each node whose attributes actually change. The location comes from options or else the editor
 * selection, and the other options fall back to defaults. When split is set on a range, the nodes
 * at the range's edges are first split through Transforms.splitNodes. A range ref keeps the range
 * valid across those splits. Each matched non-root node then gets old and new property maps built
 * key by key, using compare and the optional merge.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.transforms

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Highest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Inward
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Location
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Lowest
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.MaximizeMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SelectionMode
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.SetNodeOperation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService

/**
 * Set the properties of nodes.
 */
internal class SetNodesBody (
    private val options: TransformsSetNodesOptions?,
    /** Document editor. */
    private val editor: Editor,
    /** The properties to set. */
    private val props: Map<String, String>
): () -> Unit {

    override fun invoke() {
        this.execute()
    }

    fun execute() {
        // With neither an explicit location nor a selection there is nothing to act on, so the
        // method returns without applying any operation.
        var at: Location = options?.at ?: editor.selection ?: return
        // A Path location with no caller match is matched through matchPath; any other location
        // uses SetNodesMatch.
        val match = options?.match ?: if (at is  Path) {
            matchPath(editor, at)
        } else {
            SetNodesMatch(editor)
        }
        val compare = options?.compare ?: SetNodesCompare
        val merge = options?.merge
        val hanging = options?.hanging ?: false
        val mode: MaximizeMode = options?.mode ?: Lowest
        val split = options?.split ?: false
        val voids = options?.voids ?: false
        // Unless hanging is requested, a range is passed through unhangRange before any nodes are
        // gathered.
        if (!hanging && at is Range) {
            at = EditorService.unhangRange(editor, at)
        }
        // Split the range into fragments, to preserve the properties in certain
        // scenarios.
        if (split && at is Range) {
            // A collapsed range inside non-empty text has nothing to set.
            if (at.isCollapsed
                && (EditorService.leaf(editor, at.anchor).first as Text).text.isNotEmpty()
            ) {
                return
            }
            // The Inward ref follows the range while the splits below shift paths, so the range
            // can be read back afterwards.
            val rangeRef = EditorService.rangeRef(editor, at, Inward)
            val (first, second) = at.edges()
            // split at the end first, then at the start
            Transforms.splitNodes(editor, TransformsSplitNodesOptions(
                at = second,
                match = match,
                mode = if (mode == Lowest) {
                    Lowest
                } else {
                    Highest
                },
                always = !EditorService.isEnd(editor, second, second.path),
                voids = voids
            ))
            Transforms.splitNodes(editor, TransformsSplitNodesOptions(
                at = first,
                match = match,
                mode = if (mode == Lowest) {
                    Lowest
                } else {
                    Highest
                },
                always = !EditorService.isStart(editor, first, first.path),
                voids = voids
            ))
            // The ref yields the range as moved by the splits; the non-null assertion throws if
            // the ref no longer holds a range.
            at = rangeRef.unref()!!
            // The selection is updated only when the transform ran on the selection rather than on
            // a location the caller supplied.
            if (options?.at == null) {
                Transforms.select(editor, at)
            }
        }
        val nodes = EditorService.nodes(editor, EditorNodesOptions(
            at = at,
            match = match,
            mode = mode as SelectionMode,
            voids = voids
        ))
        for ((node, path) in nodes) {
            val properties = mutableMapOf<String, String?>()
            val newProperties = mutableMapOf<String, String?>()
            // You can't set properties on the root  node.
            if (path.isEmpty()) {
                continue
            }
            var hasChanges = false
            // Only the keys in props are examined, so attributes the node holds but props omits
            // are left untouched.
            for ((k, _) in props) {
                if (k == "children" || k == "text") {
                    continue
                }
                // The new value is compared with the node's current value, and a missing attribute
                // counts as an empty string. A true result marks the key as changed.
                val isPropsNotEqualsNode = compare(
                    props[k]!!,
                    (node as Descendant).attributes[k] ?: ""
                )
                if (isPropsNotEqualsNode) {
                    hasChanges = true
                    if (node.attributes.containsKey(k)) {
                        // The old value is recorded only for keys the node already has. Example: a
                        // node with no attributes, props {"bold":"true"}, no merge and a true
                        // compare gives properties {} and newProperties {"bold":"true"}.
                        properties[k] = node.attributes[k]!!
                    }
                    if (merge != null) {
                        if (props[k] != null) {
                            // Merge only when the node already holds key k; a new key takes the
                            // given value as is.
                            newProperties[k] = if (node.attributes.containsKey(k)) {
                                merge(node.attributes.getValue(k), props.getValue(k))
                            } else {
                                props.getValue(k)
                            }
                        }
                    } else {
                        if (props[k] != null) {
                            newProperties[k] = props.getValue(k)
                        }
                    }
                }
            }
            // A node with no changed key produces no operation.
            if (hasChanges) {
                editor.apply(
                    SetNodeOperation(
                    path = path,
                    properties = properties,
                    newProperties = newProperties
                ))
            }
        }
    }
}
