/*
 * Records each operation that passes through apply into undo batches before c applies it, and
 * forwards all other members to c. Undo and redo replay a batch through apply with saving switched
 * off, then move that batch to the other stack. When the SAVING and MERGING overrides are set,
 * they decide saving and merging; otherwise the should* checks decide.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.history

import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Descendant
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Element
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Node
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.Range
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.TextDirection
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.TextUnit
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.EditorService
import com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces.operationService

/**
 * With HISTORY helper handles the `undo` and `redo` operations needed to traverse the history of
 * an editor's operations, with hooks to enable/disable automatically saving operations to the
 * `undos` stack if needed.
 */
class HistoryEditorImpl(private val c: Editor) : Editor, HistoryEditor {

    /**
     * Read-only state is fetched from c on each access, not copied.
     */
    override val children: List<Descendant>
        get() = c.children

    override val composition: Range?
        get() = c.composition

    override val fragment: List<Descendant>
        get() = c.fragment

    override val marks: Map<String, String?>?
        get() = c.marks

    override val operations: List<Operation>
        get() = c.operations

    override val selection: Range?
        get() = c.selection

    /**
     * The undo and redo history of the editor.
     */
    override val history: History = object : History {
        override var redos: MutableList<MutableList<Operation>> = ArrayList()
        override val undos: MutableList<MutableList<Operation>> = ArrayList()
    }

    /**
     * Apply an `operation` object to the editor, and record the operation into the history.
     */
    override fun apply(op: Operation) {
        // Captured before anything is recorded; when c already holds operations, op joins the last
        // batch instead of starting a new one.
        val operations = this.operations

        // This is Kotlin's apply scope function, not Editor.apply; it only scopes the history
        // bookkeeping, which runs before the operation reaches c.
        c.apply {
            history.apply {
                val undos = this.undos
                val lastBatch = undos.lastOrNull()
                val lastOp = lastBatch?.lastOrNull()
                val overwrite = shouldOverwrite(op, lastOp)
                // A non-null SAVING entry overrides shouldSave; withoutSaving sets it to false
                // during undo and redo, so replayed operations are not recorded again.
                var save = HistoryEditorService.isSaving(this@HistoryEditorImpl)
                var merge = HistoryEditorService.isMerging(this@HistoryEditorImpl)

                if (save == null) {
                    save = shouldSave(op, lastOp)
                }

                if (save) {
                    // With no MERGING override, a missing previous batch starts a new one, pending
                    // operations in c force a merge, and otherwise shouldMerge or an overwrite
                    // decides.
                    if (merge == null) {
                        if (lastBatch == null) {
                            merge = false
                        } else if (operations.isNotEmpty()) {
                            merge = true
                        } else {
                            merge =
                                shouldMerge(op, lastOp) || overwrite
                        }
                    }

                    // For example, undos [[a, b]] with merge and overwrite gives [[a, op]]; with
                    // merge alone it gives [[a, b, op]]; without merge it gives [[a, b], [op]].
                    if (lastBatch != null && merge) {
                        if (overwrite) {
                            lastBatch.removeLast()
                        }

                        lastBatch.add(op)
                    } else {
                        undos.add(mutableListOf(op))
                    }

                    // Keep at most 100 batches in the undo stack
                    while (undos.size > 100) {
                        // Evicts the oldest batch first, so adding a 101st batch drops the first
                        // one.
                        undos.removeFirst()
                    }

                    // A clearing operation replaces redos with a new empty list, so batches undone
                    // earlier can no longer be redone.
                    if (shouldClear(op)) {
                        redos = ArrayList()
                    }
                }


            }

            // Called with an argument, this resolves to c's own apply member, so the change lands
            // only after the history is updated.
            c.apply(op)
        }
    }

    /**
     * Mark and editing commands go straight to c; this wrapper records only what passes through
     * its own apply.
     */
    override fun addMark(key: String, value: String) {
        c.addMark(key, value)
    }


    /**
     * Redo the most recently undone batch of operations.
     */
    override fun redo() {
        val history = this.history
        val redos = history.redos
        if (redos.isNotEmpty()) {
            // Operations replay in stored order through this apply; with saving forced off, they
            // add no batch and do not clear redos.
            val batch = redos.last()
            HistoryEditorService.withoutSaving(this@HistoryEditorImpl) {
                EditorService.withoutNormalizing(this@HistoryEditorImpl) {
                    for (op in batch) {
                        this@HistoryEditorImpl.apply(op)
                    }
                }
            }

            // The batch moves to undos only after the replay, so a later undo can move it back.
            history.redos.removeLast()
            history.undos.add(batch)
        }
    }

    override fun removeMark(key: String) {
        c.removeMark(key)
    }

    /**
     * Undo the most recent batch of operations.
     */
    override fun undo() {
        val history = this.history
        val undos = history.undos
        if (undos.isNotEmpty()) {
            val batch = undos.last()

            HistoryEditorService.withoutSaving(this@HistoryEditorImpl) {
                EditorService.withoutNormalizing(this@HistoryEditorImpl) {
                    // Each operation is inverted and the list is reversed, so batch [a, b] applies
                    // inverse(b) then inverse(a), unwinding the latest change first.
                    for (op in batch.map { operationService.inverse(it) }.reversed()) {
                        this@HistoryEditorImpl.apply(op)
                    }
                }
            }

            // The original batch, not its inverses, goes onto redos.
            history.redos.add(batch)
            history.undos.removeLast()
        }
    }

    override fun deleteBackward(unit: TextUnit) {
        c.deleteBackward(unit)
    }

    override fun deleteForward(unit: TextUnit) {
        c.deleteForward(unit)
    }

    override fun deleteFragment(direction: TextDirection) {
        c.deleteFragment(direction)
    }

    override fun insertBreak() {
        c.insertBreak()
    }

    override fun insertFragment(fragment: List<Node>) {
        c.insertFragment(fragment)
    }

    override fun insertNode(node: Node) {
        c.insertNode(node)
    }

    override fun insertSoftBreak() {
        c.insertSoftBreak()
    }

    override fun insertText(text: String) {
        c.insertText(text)
    }

    override fun isElementReadOnly(element: Element): Boolean {
        return c.isElementReadOnly(element)
    }

    override fun isInline(element: Element): Boolean {
        return c.isInline(element)
    }

    override fun isSelectable(element: Element): Boolean {
        return c.isSelectable(element)
    }

    override fun isVoid(element: Element): Boolean {
        return c.isVoid(element)
    }

    override fun markableVoid(element: Element): Boolean {
        return c.markableVoid(element)

    }

    /**
     * Normalization and change notification also forward to c unchanged.
     */
    override fun normalizeNode(entry: Pair<Node, Path>, operation: Operation?) {
        c.normalizeNode(entry, operation)
    }

    override fun onChange(operation: Operation?) {
        c.onChange(operation)
    }
}
