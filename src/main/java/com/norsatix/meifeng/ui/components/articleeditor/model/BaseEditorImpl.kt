/*
 * Holds one rich-text document tree in `children`, with its selection, its composition range,
 * pending marks and the operations not yet flushed. Every change enters through `apply`, which
 * runs these steps in order: it moves the path, point and range refs, recomputes the per-editor
 * dirty paths, passes the operation to `Transforms.transform`, records it, normalizes and
 * schedules one flush. The editing commands (delete, insert, break, marks) delegate to
 * `Transforms`. `normalizeNode` keeps the rules on empty elements, inline/block mixing and
 * adjacent texts. The flush state in `FLUSHING`, `DIRTY_PATHS` and `DIRTY_PATH_KEYS` lives in maps
 * keyed by the editor.
 */
package com.norsatix.meifeng.ui.components.articleeditor.model

import androidx.compose.runtime.mutableStateOf
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseEditor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.NodeService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.TextDirection
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.TextUnit
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.pathRefService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.pointRefService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.rangeRefService
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.textService
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.Transforms
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.TransformsInsertNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.TransformsMergeNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.TransformsSetNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.TransformsSplitNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.TransformsTextDeleteOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.transforms.TransformsUnsetNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.DIRTY_PATHS
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.DIRTY_PATH_KEYS
import com.norsatix.meifeng.ui.components.articleeditor.model.utils.FLUSHING
import android.os.Handler
import android.os.Looper

/**
 * Default behaviour: no element is inline, every element is selectable, no element is read-only or
 * markable void, and only `ImageElement` instances count as void.
 */
open class BaseEditorImpl(
    initialChildren: List<Descendant> = emptyList(),
) : BaseEditor {

    override var selection: Range? = null

    /**
     * The initial children are copied into a new mutable list, so edits to the tree do not change
     * the caller's list.
     */
    override var children: MutableList<Descendant> = initialChildren.toMutableList()

    /**
     * The composition range is backed by Compose state, so composables that read `composition`
     * recompose when it changes; `selection` is a plain field and is not observed this way.
     */
    private val compositionState = mutableStateOf<Range?>(null)

    override var composition: Range?
        get() = compositionState.value
        set(value) {
            compositionState.value = value
        }

    /**
     * Empty hook that subclasses override. It is called from the posted flush and from collapsed
     * mark changes.
     */
    override fun onChange(operation: Operation?) {
    }

    override fun isInline(element: Element): Boolean = false

    override fun isSelectable(element: Element): Boolean = true

    override fun isVoid(element: Element): Boolean = element is ImageElement

    override fun isElementReadOnly(element: Element): Boolean = false

    override fun markableVoid(element: Element): Boolean = false

    /**
     * Collects every operation applied since the last flush; the posted flush clears it after
     * `onChange`.
     */
    override var operations: MutableList<Operation> = mutableListOf()

    override var marks: MutableMap<String, String> = mutableMapOf()

    override fun apply(operation: Operation) {
        // Refs are moved against the operation before `Transforms.transform` changes the tree.
        for (ref in editor.pathRefs(this)) {
            pathRefService.transform(ref, operation)
        }
        for (ref in editor.pointRefs(this)) {
            pointRefService.transform(ref, operation)
        }
        for (ref in editor.rangeRefs(this)) {
            rangeRefService.transform(ref, operation)
        }
        // Dirty paths are stored as a list plus a set of keys made by joining the indices with
        // commas, for example path [0, 2] gives key "0,2", so duplicates are found without
        // comparing lists.
        val oldDirtyList = DIRTY_PATHS[this] ?: mutableListOf()
        val oldDirtyKeys = DIRTY_PATH_KEYS[this] ?: emptySet()
        var newDirty = mutableListOf<Path>()
        var newDirtyKeys = mutableSetOf<String>()
        // Adds a path to the new dirty paths unless its key is already present
        val oldDirtyPathKey: (Path)->Unit = {
            val k = it.joinToString(",")
            if (!newDirtyKeys.contains(k)) {
                newDirtyKeys.add(k)
                newDirty.add(it)
            }
        }

        // When the operation can move paths, each old dirty path is transformed through it; paths
        // that transform to null are dropped, and the rest are re-added with dedup.
        if (PathService.operationCanTransformPath(operation)) {
            newDirty.clear()
            newDirtyKeys.clear()
            for (path in oldDirtyList) {
                PathService.transform(path, operation)?.let {
                    oldDirtyPathKey(it)
                }
            }
        } else {
            // Otherwise the old dirty paths and keys carry over as copies.
            newDirty = oldDirtyList.toMutableList()
            newDirtyKeys = oldDirtyKeys.toMutableSet()
        }
        // Paths that this operation itself makes dirty are appended, skipping any whose key is
        // already present.
        getDirtyPaths(operation).forEach {
            oldDirtyPathKey(it)
        }
        // The new dirty state is stored before `editor.normalize` runs for this operation.
        DIRTY_PATHS[this] = newDirty
        DIRTY_PATH_KEYS[this] = newDirtyKeys


        Transforms.transform(this, operation)
        operations.add(operation)
        // Only the first `apply` while this editor is not flushing sets the flag and posts a
        // flush, so nested or repeated applies in the same task share one flush.
        val flush = FLUSHING[this] != true
        if (flush) FLUSHING[this] = true
        editor.normalize(this)
        // A selection change drops any pending marks.
        if (operation.type == "set_selection") {
            marks.clear()
        }
        // The flush is posted to the main thread and runs once the current task is done, so all
        // operations of one transform stay in operations and history keeps them as one step.
        // onChange runs after FLUSHING is reset to false. operations is cleared only after
        // onChange returns, so onChange can read the operations of this change.
        if (flush) {
            Handler(Looper.getMainLooper()).post {
                FLUSHING[this@BaseEditorImpl] = false
                onChange()
                operations.clear()
            }
        }
    }

    override fun addMark(key: String, value: String) {
        selection?.let {
            // With an expanded selection, the mark is set on the matching text nodes, with
            // splitting at the range edges. With a collapsed selection, a new marks map is built,
            // so the next `insertText` picks the mark up.
            if (selection!!.isExpanded()) {
                Transforms.setNodes(this, mutableMapOf(key to value), TransformsSetNodesOptions(match = { n, _ ->
                    n is Text
                }, split = true))
            } else {
                marks = marks.toMutableMap().also {
                    it[key] = value
                }
                // onChange runs here only when this editor is not flushing.
                if (FLUSHING[this] != true) {
                    onChange()
                }
            }
        }
    }

    /**
     * Deletes backward by `unit` only when the selection is collapsed; it does nothing with an
     * expanded selection or without one.
     */
    override fun deleteBackward(unit: TextUnit) {
        selection?.let {
            if (it.isCollapsed()) {
                Transforms.delete(this, TransformsTextDeleteOptions(reverse = true, unit = unit))
            }
        }
    }

    /**
     * Deletes forward by `unit`, and only when the selection is collapsed.
     */
    override fun deleteForward(unit: TextUnit) {
        selection?.let {
            if (it.isCollapsed()) {
                Transforms.delete(this, TransformsTextDeleteOptions(unit = unit))
            }
        }
    }

    /**
     * Deletes the selected range only when the selection is expanded; `reverse` is true only for
     * `Backward`.
     */
    override fun deleteFragment(direction: TextDirection) {
        selection?.let {
            if (it.isExpanded()) {
                Transforms.delete(this, TransformsTextDeleteOptions(reverse = direction == Backward))
            }
        }
    }

    /**
     * Returns the nodes under the current selection, or an empty list when there is no selection.
     */
    override val fragment: List<Descendant>
        get() {
            selection?.let {
                return NodeService.fragment(this, it).toMutableList()
            } ?: return mutableListOf()
        }

    /**
     * Splits the nodes at the selection with `always = true`; `insertSoftBreak` below does the
     * same.
     */
    override fun insertBreak() {
        Transforms.splitNodes(this, TransformsSplitNodesOptions(always = true))
    }

    override fun insertSoftBreak() {
        Transforms.splitNodes(this, TransformsSplitNodesOptions(always = true))
    }

    override fun insertFragment(fragment: List<Node>) {
        Transforms.insertFragment(this, fragment.toTypedArray())
    }

    override fun insertNode(node: Node) {
        Transforms.insertNodes(this, listOf(node))
    }

    /**
     * With pending marks, inserts a new text node carrying them instead of plain text. The marks
     * are cleared after either path. Without a selection nothing happens and the marks stay.
     */
    override fun insertText(text: String) {
        selection?.let {
            if (marks.isNotEmpty()) {
                Transforms.insertNodes(this, listOf(BaseText(text, marks)))
            } else {
                Transforms.insertText(this, text)
            }
            marks.clear()
        }
    }

    override fun normalizeNode(entry: Pair<Node, Path>, operation: Operation?) {
        val (node, path) = entry

        // Text nodes have nothing to normalize.
        if (node is Text) {
            return
        }
        // An element with no children gets an empty text at `path` + 0 and returns; for example an
        // empty paragraph at [3] gets a text at [3, 0].
        if (node is Element && node.children.isEmpty()) {
            Transforms.insertNodes(
                this,
                listOf(BaseText("")),
                TransformsInsertNodesOptions(at = path.concat(0), voids = true)
            )
            return
        }

        // Whether the children of this node are expected to be inline elements or texts
        val shouldHaveInlines = if (node !is BaseEditor && node is Element) {
            isInline(node) || node.children.isEmpty() || node.children[0] is Text || isInline(node.children[0] as Element)
        } else {
            false
        }

        // Index of the current child in the live tree, shifted as nodes are removed or inserted
        var n = -1
        // `i` walks the children of the passed-in node, while `n` is the index of the same child
        // in the node read fresh at `path` on each step.
        for (i in 0 until (node as Ancestor).children.size) {
            n++
            val currentNode = NodeService.get(this, path)
            if (currentNode is Text) {
                continue
            }
            val isLast = i == node.children.size - 1
            val text = node.children[i]
            var prev: Descendant?

            if (n >= 1 && n <= (currentNode as Ancestor).children.size) {
                prev = currentNode.children[n - 1]
            } else {
                prev = null
            }


            val isInlineOrText = text is Text || text is Element && this.isInline(text)
            // A child of the wrong kind is removed. `n--` cancels the coming `n++`, so the next
            // child is read at the same index: if the child at n = 1 is removed, n goes to 0 and
            // back to 1.
            if (isInlineOrText != shouldHaveInlines) {
                Transforms.removeNodes(this, TransformsMergeNodesOptions(at = Path(path.plus(n).toMutableList()), voids = true))
                n--
            } else if (text is Element) {
                if (isInline(text)) {
                    if (prev is Text) {
                        if (isLast) {
                            // The last inline after a text sibling gets an empty text after
                            // it. ++n addresses that new slot.
                            Transforms.insertNodes(this, listOf(BaseText("")), TransformsInsertNodesOptions(at = Path(path.plus(++n).toMutableList()), voids = true))
                        }
                    } else {
                        // An inline element not preceded by a text gets an empty text before it.
                        // For an inline at n = 0, the text goes to 0, the inline moves to 1, and
                        // `n++` makes n = 1.
                        Transforms.insertNodes(this, listOf(BaseText("")), TransformsInsertNodesOptions(at = Path(path.plus(n).toMutableList()), voids = true))
                        n++
                    }
                }
            } else if (prev is Text) {
                // Adjacent texts whose marks match loosely are merged into `prev`, and `n` steps
                // back because the current node no longer exists.
                if (textService.equals(text as Text, prev, loose = true)) {
                    Transforms.mergeNodes(this, TransformsMergeNodesOptions(at = Path(path.plus(n).toMutableList()), voids = true))
                    n--
                } else if (prev.text == "") {
                    // An empty previous text is removed instead, and the current text shifts down
                    // to `n - 1`.
                    Transforms.removeNodes(this, TransformsMergeNodesOptions(at = Path(path.plus(n - 1).toMutableList()), voids = true))
                    n--
                } else if (text.text == "") {
                    // Otherwise an empty current text is removed.
                    Transforms.removeNodes(this, TransformsMergeNodesOptions(at = Path(path.plus(n).toMutableList()), voids = true))
                    n--
                }
            }
        }

    }

    override fun removeMark(key: String) {
        selection?.let {
            // With an expanded selection, the mark key is unset on the text nodes, splitting at
            // the edges; otherwise only the pending marks map loses the key.
            if (it.isExpanded()) {
                Transforms.unsetNodes(this, listOf(key), TransformsUnsetNodesOptions(match = { n , _->
                    n is Text
                } ,split = true))
            } else {
                marks = marks.toMutableMap().also { it.remove(key) }
                // `onChange` is called only when `FLUSHING` holds false for this editor; when it
                // has no entry, `onChange` is not called.
                if (FLUSHING[this] != null && FLUSHING[this] == false) {
                    onChange()
                }
            }
        }
    }

    /**
     * Builds a header with the child count, for example "BaseEditorImpl[2]:", followed by each
     * top-level child's string on its own line.
     */
    override fun toString(): String {
        var editorRepresentation = "BaseEditorImpl[${children.size}]:\n"

        for (descendant in children) {
            val descendantStr = descendant.toString()
            editorRepresentation += "$descendantStr\n"
        }
        return editorRepresentation
    }
}
