/*
 * Keeps an editable document tree, together with its selection, composition, pending operations
 * and pending marks, in Compose snapshot state so that observers see changes. Every edit goes
 * through apply. apply transforms the path, point and range refs, rebuilds the dirty-path list
 * kept in the shared DIRTY_PATHS and DIRTY_PATH_KEYS maps, changes the tree and records the
 * operation. It then normalizes and posts one main-thread flush per batch, which calls onChange
 * and clears operations. The higher-level edit methods (marks, deletes, breaks, inserts) check the
 * selection and hand the work to Transforms functions with this editor. normalizeNode is the
 * per-node rule set that normalization relies on.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Ancestor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Backward
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.BaseText
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNormalizeOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.ImageElement
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PathService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pathRefService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pointRefService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.rangeRefService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.pathRefs
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.pointRefs
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.rangeRefs
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.normalize
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService.parent
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService.fragment
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.NodeService.get
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.textService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Text
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextDirection
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnit
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.transform
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.insertNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.mergeNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.removeNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.setNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.splitNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.unsetNodes
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.delete
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.insertFragment
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.Transforms.insertText
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsInsertNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsMergeNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsSetNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsSplitNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsTextDeleteOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.transforms.TransformsUnsetNodesOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.DIRTY_PATHS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.DIRTY_PATH_KEYS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.FLUSHING

import android.os.Handler
import android.os.Looper

/**
 * initialChildren is spread into a new snapshot list at construction, so later changes to the
 * caller's list are not seen by the editor.
 */
class EditorImpl(
    initialChildren: List<Descendant> = emptyList()
) : Editor {
    override var children: MutableList<Descendant> = mutableStateListOf(*initialChildren.toTypedArray())
    override var selection: Range? by mutableStateOf<Range?>(null)
    override var composition: Range? by mutableStateOf<Range?>(null)
    /**
     * Holds every operation applied since the last flush, in order; the posted flush empties it
     * after onChange has run.
     */
    override val operations: MutableList<Operation> = mutableStateListOf()
    /**
     * Pending formatting for the next insertText at a collapsed selection; it is cleared on every
     * set_selection operation and after each insertText that has a selection.
     */
    override var marks: MutableMap<String, String> = mutableStateMapOf()

    override fun isInline(element: Element): Boolean = false

    override fun isSelectable(element: Element): Boolean = true
    /**
     * ImageElement is the only void element here, which matters to the match functions of addMark
     * and removeMark.
     */
    override fun isVoid(element: Element): Boolean {
        return element is ImageElement
    }

    override fun markableVoid(element: Element): Boolean = false

    override fun isElementReadOnly(element: Element): Boolean = false

    /**
     * Does nothing in this class; it is called from the posted flush and, in one case, from
     * removeMark.
     */
    override fun onChange(operation: Operation?) {
    }

    override fun apply(operation: Operation) {
        // Refs are moved before the tree changes, and each loop walks a copy of its ref set so the
        // loop is unaffected if the set changes during a transform.
        for (ref in pathRefs(this).toMutableSet()) {
            pathRefService.transform(ref, operation)
        }

        for (ref in pointRefs(this).toMutableSet()) {
            pointRefService.transform(ref, operation)
        }

        for (ref in rangeRefs(this).toMutableSet()) {
            rangeRefService.transform(ref, operation)
        }

        // A missing entry for this editor means there are no dirty paths yet, so both collections
        // start empty.
        var oldDirtyPaths = DIRTY_PATHS[this] ?: mutableListOf()
        var oldDirtyPathKeys = DIRTY_PATH_KEYS[this] ?: mutableSetOf()

        var newDirtyPaths: MutableList<Path> = mutableListOf()
        var newDirtyPathKeys: MutableSet<String> = mutableSetOf()

        // Paths are deduplicated by a comma-joined key, for example [0, 2] becomes "0,2"; a null
        // path, as PathService.transform may return, is skipped.
        fun addPath(path: Path?) {
            path?.let { nonNullPath ->
                val key = nonNullPath.joinToString(",")
                if (!newDirtyPathKeys.contains(key)) {
                    newDirtyPathKeys.add(key)
                    newDirtyPaths.add(nonNullPath)
                }
            }
        }

        // When the operation can move paths, each old dirty path is rebased through it into fresh
        // collections.
        if (PathService.operationCanTransformPath(operation)) {
            newDirtyPaths.clear()
            newDirtyPathKeys.clear()
            oldDirtyPaths.forEach { path ->
                addPath(PathService.transform(path, operation))
            }
        } else {
            // Otherwise the stored collections are reused as they are, so the paths added below
            // are appended to those same objects.
            newDirtyPaths = oldDirtyPaths
            newDirtyPathKeys = oldDirtyPathKeys
        }

        // Paths touched by this operation are added after the rebased ones, and duplicates are
        // dropped by addPath.
        getDirtyPaths(operation).forEach { path ->
            addPath(path)
        }

        // The dirty paths are stored before the tree changes and before normalize runs, so
        // normalization works from this list.
        DIRTY_PATHS[this] = newDirtyPaths
        DIRTY_PATH_KEYS[this] = newDirtyPathKeys

        transform(this, operation)

        operations += operation

        // The operation is recorded before normalizing, so the operations list holds it when
        // normalization runs. Only the first apply since the last flush posts one, so operations
        // applied until it runs (while normalizing, or the rest of one transform) are reported
        // together with this one.
        val flush = FLUSHING[this] != true
        if (flush) FLUSHING[this] = true
        normalize(this, EditorNormalizeOptions(operation = operation))

        // Pending marks are tied to the old caret, so moving the selection drops them; this runs
        // after normalization.
        if (operation.type == "set_selection") {
            marks.clear()
        }

        // The flush is posted to the main thread and runs once the current task is done, so all
        // operations of one transform stay in operations and history keeps them as one step. The
        // flag is set back to false before onChange.
        if (flush) {
            Handler(Looper.getMainLooper()).post {
                FLUSHING[this@EditorImpl] = false
                onChange()
                // Cleared only after onChange, so onChange can still read the whole batch.
                operations.clear()
            }
        }
    }

    /**
     * With no selection nothing happens; an expanded selection formats the nodes it covers, and a
     * collapsed one only records the mark for the next typed text.
     */
    override fun addMark(key: String, value: String) {
        val selection = selection
        if (selection != null) {
            // Only text nodes whose parent is non-void or a markable void receive the mark
            fun match(node: Node, path: Path): Boolean {
                if (node !is Text) return false
                // The parent is cast to Element, so a text whose parent is not an Element makes
                // this cast throw.
                val (ancestor, _) = parent(this, path, null)
                val element = ancestor as Element
                return !isVoid(element) || markableVoid(element)
            }

            if (selection.isExpanded) {
                // split = true splits texts at the range edges so that only the selected part
                // receives the key.
                setNodes(this, mutableMapOf(key to value), TransformsSetNodesOptions(
                    match = ::match,
                    split = true,
                    voids = true
                ))
            } else {
                marks[key] = value
            }
        }
    }

    /**
     * Only acts on a collapsed selection; expanded selections are handled by deleteFragment.
     */
    override fun deleteBackward(unit: TextUnit) {
        val selection = selection
        if (selection != null && selection.isCollapsed) {
            delete(this, TransformsTextDeleteOptions(unit = unit, reverse = true))
        }
    }

    override fun deleteForward(unit: TextUnit) {
        val selection = selection
        if (selection != null && selection.isCollapsed) {
            delete(this, TransformsTextDeleteOptions(unit = unit))
        }
    }

    /**
     * reverse is true only when direction is the very Backward object, because the check compares
     * by identity.
     */
    override fun deleteFragment(direction: TextDirection) {
        val selection = selection
        if (selection != null && selection.isExpanded) {
            delete(this, TransformsTextDeleteOptions(reverse = direction === Backward))
        }
    }

    /**
     * Builds a new list on each read and returns an empty list when there is no selection.
     */
    override val fragment: List<Descendant> get() {
        val selection = selection
        if (selection != null) {
            val fragment = fragment(this as Node, selection)
            return fragment.toMutableList()
        }
        return mutableListOf()
    }


    /**
     * always = true makes the split happen even at the edge of a node; insertSoftBreak does
     * exactly the same.
     */
    override fun insertBreak() {
        splitNodes(this, TransformsSplitNodesOptions(always = true))
    }

    override fun insertSoftBreak() {
        splitNodes(this, TransformsSplitNodesOptions(always = true))
    }

    override fun insertFragment(fragment: List<Node>) {
        // Delegates to the Transforms version, passing the nodes as an array and null options.
        insertFragment(this, fragment.toTypedArray(), null)
    }

    override fun insertNode(node: Node) {
        insertNodes(this, listOf(node), null)
    }

    /**
     * Marked text is inserted as a new BaseText node that carries the marks as extra, while plain
     * text goes through the text transform; without a selection nothing is inserted and the marks
     * are kept.
     */
    override fun insertText(text: String) {
        val selection = selection
        if (selection != null) {
            if (marks.isNotEmpty()) {
                val inserted = BaseText(text = text, extra = marks)
                insertNodes(this, listOf(inserted), null)
            } else {
                insertText(this, text, null)
            }
            marks.clear()
        }
    }

    override fun normalizeNode(entry: Pair<Node, Path>, operation: Operation?) {
        val node = entry.first
        val path = entry.second

        // Text nodes have no children and need no rules.
        if (node is Text) return

        // An element without children gets one empty text at path + 0, and the method returns
        // without checking anything else.
        if (node is Element && node.children.isEmpty()) {
            insertNodes(this, listOf(BaseText("")), TransformsInsertNodesOptions(at = path.concat(0), voids = true))
            return
        }

        // The editor root always expects block children. Any other element expects inline content
        // if it is itself inline or if its first child is a text or an inline element. The first
        // child is cast to Element when it is not a Text.
        val shouldHaveInlines = node !is Editor && node is Element && (
            isInline(node) ||
            node.children.isEmpty() ||
            node.children[0] is Text ||
            isInline(node.children[0] as Element))

        // ancestor is the node as it was on entry: i walks that snapshot, while n follows the same
        // child in the changing live tree.
        val ancestor = node as Ancestor
        // n tracks the child's index in the live tree, which shifts as nodes are inserted or removed
        var n = -1
        for (i in 0 until ancestor.children.size) {
            n++
            val currentNode = get(this, path)
            if (currentNode is Text) continue
            val currentAncestor = currentNode as Ancestor
            val child = ancestor.children.getOrNull(i) ?: continue
            val pre = currentAncestor.children.getOrNull(n - 1)

            // isLast is measured against the snapshot, not against the live child count.
            val isLast = i == ancestor.children.size - 1

            val isChildInlineOrText = child is Text || (child is Element && isInline(child))

            // A child of the wrong kind is removed and n steps back. For example, a block
            // expecting inlines with [Text, Block, Text] removes Block at i = 1 (n goes 1 to 0);
            // at i = 2, n is 1, which is where the last Text now sits.
            if (isChildInlineOrText != shouldHaveInlines) {
                removeNodes(
                    this,
                    TransformsMergeNodesOptions(
                        at = path.concat(n),
                        voids = true
                    )
                )
                n--
            } else if (child is Element) {
                if (isInline(child)) {
                    // An inline element needs a text before it, so an empty text is inserted at n,
                    // pushing the inline to n + 1; n++ keeps n on the inline.
                    if (pre == null || pre !is Text) {
                        insertNodes(this, listOf(BaseText("")), TransformsInsertNodesOptions(at = path.concat(n), voids = true))
                        n++
                    } else if (isLast) {
                        // The last inline also gets an empty text after it, but only when it
                        // already has a text before it.
                        insertNodes(this, listOf(BaseText("")), TransformsInsertNodesOptions(at = path.concat(n + 1), voids = true))
                        n++
                    }
                }
            } else if (pre != null && pre is Text) {
                val childText = child as Text
                // Neighbouring texts that compare equal with the third argument true are merged
                // into the previous one, so n steps back onto the merged node.
                if (textService.equals(childText, pre, true)) {
                    mergeNodes(this, TransformsMergeNodesOptions(
                        at = path.concat(n),
                        voids = true
                    ))
                    n--
                } else if (pre.text.isEmpty()) {
                    removeNodes(this, TransformsMergeNodesOptions(
                        at = path.concat(n - 1),
                        voids = true
                    ))
                    n--
                } else if (childText.text.isEmpty()) {
                    removeNodes(this, TransformsMergeNodesOptions(
                        at = path.concat(n),
                        voids = true
                    ))
                    n--
                }
            }
        }
    }

    /**
     * Mirrors addMark: an expanded selection unsets the key on the matched texts, splitting them
     * at the range edges.
     */
    override fun removeMark(key: String) {
        val selection = selection
        if (selection != null) {
            // Only text nodes whose parent is non-void or a markable void lose the mark
            fun match(node: Node, path: Path): Boolean {
                if (node !is Text) return false
                val (ancestor, _) = parent(this, path, null)
                val element = ancestor as Element
                return !isVoid(element) || markableVoid(element)
            }

            selection.isExpanded
            if (selection.isExpanded) {
                unsetNodes(this, listOf(key),TransformsUnsetNodesOptions(
                    match = ::match,
                    split = true,
                    voids = true
                ))
            } else {
                // A collapsed selection only drops the pending mark.
                marks.remove(key)
                // onChange is called at once only when an entry for this editor exists and is
                // false, that is, when a flush has already run and no new one has been set up by
                // apply.
                if(FLUSHING[this] != null && FLUSHING[this] == false) {
                    onChange()
                }
            }
        }
    }
    /**
     * Shows the count of top-level children, then each child on its own line.
     */
    override fun toString(): String {
        return buildString {
            append("BaseEditorImpl[${children.size}]:\n")
            children.forEach {
                append(it.toString())
                append("\n")
            }
        }
    }
}
