/*
 * Wraps another editor so that each operation passing through apply is first filed into the undo
 * history, then used to move this editor's refs, then handed to the wrapped editor. undo applies
 * the inverses of the newest batch and moves that batch to redos, and redo reapplies a batch and
 * moves it back. Both run under withoutSaving and withoutNormalizing, so their own operations are
 * not recorded and normalization waits until the batch ends. Most other members forward to the
 * wrapped editor.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.history

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorNormalizeOptions
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextDirection
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.TextUnit
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.EditorService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.operationService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pathRefService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.pointRefService
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.rangeRefService
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.DIRTY_PATHS
import com.norsatix.meifeng.ui.components.articleeditor3.model.utils.DIRTY_PATH_KEYS

/**
 * Editor wrapper that records applied operations for undo and redo.
 */
open class HistoryEditorImpl(
    private val wrapped: Editor
) : Editor, HistoryEditor {

    /**
     * In both lists the last element is the newest batch; redos is a var because apply replaces it
     * with a fresh list.
     */
    override val history = object : History {
        override var redos: MutableList<MutableList<Operation>> = mutableListOf()
        override val undos: MutableList<MutableList<Operation>> = mutableListOf()
    }

    /**
     * Redo the last operation in the history.
     */
    override fun redo() {
        // With nothing to redo this is a no-op; undo behaves the same way.
        if (history.redos.isNotEmpty()) {
            val batch = history.redos.last()
            // SAVING is false while the batch runs, so apply passes these operations to the
            // wrapped editor without adding them to the history.
            HistoryEditorService.withoutSaving(this) {
                with(EditorService) {
                    withoutNormalizing(this@HistoryEditorImpl) {
                        batch.forEach { apply(it) }

                    }
                }
            }
            // The same list object moves to undos, so later merging operations can be appended to
            // it.
            history.redos.removeLast()
            history.undos.add(batch)
        }
    }


    /**
     * Undo the last operation.
     */
    override fun undo() {
        if (history.undos.isNotEmpty()) {
            val batch = history.undos.last()
            // Inverses are applied newest first: for a batch [insert at 0, insert at 1], the
            // second insert is removed before the first, so each inverse sees the document state
            // its original left behind.
            HistoryEditorService.withoutSaving(this) {
                with(EditorService) {
                    withoutNormalizing(this@HistoryEditorImpl) {

                        /* Calculate all the inverted operations. */
                        val inverses = batch.map { operationService.inverse(it) }

                        /* Apply the latest inverted operation first. */
                        inverses.reversed().forEach { apply(it) }

                    }
                }
            }
            // The batch is stored uninverted so that redo can replay it forwards.
            history.redos.add(batch)
            history.undos.removeLast()
        }

    }

    override fun addMark(key: String, value: String) {
        wrapped.addMark(key, value)
    }

    override fun apply(op: Operation) {
        val undos = history.undos
        val lastBatch = undos.lastOrNull()
        // lastOp is null when there is no batch yet or the last batch is empty.
        val lastOp = lastBatch?.lastOrNull()

        val overwrite = shouldOverwrite(op, lastOp)
        // A flag set by withoutSaving takes precedence; shouldSave decides only when that flag is
        // null.
        var save = HistoryEditorService.isSaving(this)
        if (save == null) {
            save = shouldSave(op, lastOp)
        }

        // Unsaved operations still move refs and still reach the wrapped editor below.
        if (save!!) {
            // A false flag from withoutMerging forces a new batch, even in the middle of a change.
            var merge = HistoryEditorService.isMerging(this)

            if (merge == null) {
                merge = when {
                    lastBatch == null -> false
                    operations.isNotEmpty() -> true // merging unset and in the middle of a batch: always merge
                    else -> shouldMerge(op, lastOp) || overwrite
                }
            }

            if (lastBatch != null && merge!!) {
                // An overwrite replaces the batch's last operation with op instead of appending
                // after it.
                if (overwrite) {
                    lastBatch.removeLast()
                }

                lastBatch.add(op)
            } else {
                undos.add(mutableListOf(op))
            }

            // Keep at most 100 undo batches
            while (undos.size > 100) {
                undos.removeFirst()
            }

            // Clear the redos when the operation requires it
            if (shouldClear(op)) {
                history.redos = mutableListOf()
            }

        }


        // Refs made through this editor are kept here, so they are moved here; the wrapped editor
        // moves its own.
        for (ref in EditorService.pathRefs(this).toList()) pathRefService.transform(ref, op)
        // Each ref collection is copied with toList before its loop, so the loop stays valid if a
        // transform changes the collection.
        for (ref in EditorService.pointRefs(this).toList()) pointRefService.transform(ref, op)
        for (ref in EditorService.rangeRefs(this).toList()) rangeRefService.transform(ref, op)

        // The wrapped editor keeps the dirty paths and normalises them, so it may do so only when
        // this editor does. Inside a withoutNormalizing of this editor it waits; the root is marked
        // dirty here instead, and normalizeNode hands the pass on when the batch ends.
        val normalizing = EditorService.isNormalizing(this)
        // The flag is copied on every apply, so the wrapped editor's normalizing state follows
        // this editor's each time an operation arrives.
        EditorService.setNormalizing(wrapped, normalizing)
        if (!normalizing) {
            // Both maps are replaced together so that they hold the same single root entry.
            DIRTY_PATHS[this] = mutableListOf(Path.emptyPath)
            DIRTY_PATH_KEYS[this] = mutableSetOf("")
        }

        // Apply to the wrapped editor after recording the operation
        wrapped.apply(op)
    }

    /**
     * The getter returns the wrapped editor's own list, so both editors read and change one
     * document tree.
     */
    override val children: MutableList<Descendant>
        get() = wrapped.children

    override fun deleteBackward(unit: TextUnit) {
        wrapped.deleteBackward(unit)
    }

    override fun deleteForward(unit: TextUnit) {
        wrapped.deleteForward(unit)
    }

    override fun deleteFragment(direction: TextDirection) {
        wrapped.deleteFragment(direction)
    }

    override fun insertBreak() {
        wrapped.insertBreak()
    }

    override fun insertFragment(fragment: List<Node>) {
        wrapped.insertFragment(fragment)
    }

    override fun insertNode(node: Node) {
        wrapped.insertNode(node)
    }

    override fun insertSoftBreak() {
        wrapped.insertSoftBreak()
    }

    override fun insertText(text: String) {
        wrapped.insertText(text)
    }

    override fun isElementReadOnly(element: Element): Boolean {
        return wrapped.isElementReadOnly(element)
    }

    override fun isInline(element: Element): Boolean {
        return wrapped.isInline(element)
    }

    override fun isSelectable(element: Element): Boolean {
        return wrapped.isSelectable(element)
    }

    override fun isVoid(element: Element): Boolean {
        return wrapped.isVoid(element)
    }

    override fun markableVoid(element: Element): Boolean {
        return wrapped.markableVoid(element)
    }

    override fun normalizeNode(entry: Pair<Node, Path>, operation: Operation?) {
        // The root marked dirty by apply: the wrapped editor normalises all it has pending.
        if (entry.first === this) {
            // Normalizing is switched on for the wrapped editor first, because apply left it off
            // while this editor's batch was running.
            EditorService.setNormalizing(wrapped, true)
            EditorService.normalize(wrapped, EditorNormalizeOptions(operation = operation))
        } else {
            wrapped.normalizeNode(entry, operation)
        }
    }

    override fun onChange(operation: Operation?) {
        wrapped.onChange(operation)
    }

    override fun removeMark(key: String) {
        wrapped.removeMark(key)
    }

    override val composition: Range?
        get() = wrapped.composition
    override val fragment: List<Descendant>
        get() = wrapped.fragment
    override val marks: Map<String, String>?
        get() = wrapped.marks
    /**
     * apply reads this shared list to tell whether an operation arrives in the middle of a batch.
     */
    override val operations: MutableList<Operation>
        get() = wrapped.operations
    override val selection: Range?
        get() = wrapped.selection
}
