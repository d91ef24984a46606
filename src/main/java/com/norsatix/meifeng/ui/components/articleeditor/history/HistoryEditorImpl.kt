/*
 * Wraps a ComposeEditor so that each applied operation can be recorded into undo batches before it
 * is delegated to the wrapped editor. undo replays the inverses of the last undo batch and moves
 * that batch to redos. redo reapplies the last redo batch and moves it back to undos. Both replays
 * run inside HistoryEditorService.withoutSaving and editor.withoutNormalizing, and apply reads
 * isSaving and isMerging to decide whether and how to record each operation.
 */
package com.norsatix.meifeng.ui.components.articleeditor.history

import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.Operation
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.editor
import com.norsatix.meifeng.ui.components.articleeditor.model.interfaces.operationService
import com.norsatix.meifeng.ui.components.articleeditor.render.ComposeEditor

open class HistoryEditorImpl(private val c: ComposeEditor) : HistoryEditor, ComposeEditor by c {

    override val history: History = object : History {
        override var redos: MutableList<MutableList<Operation>> = mutableListOf()
        override val undos: MutableList<MutableList<Operation>> = mutableListOf()
    }

    override fun redo() {
        val history = history
        if (history.redos.isNotEmpty()) {
            val batch = history.redos.last()
            HistoryEditorService.withoutSaving(this) {
                editor.withoutNormalizing(this) {
                    batch.forEach { op ->
                        this.apply(op)
                    }
                }
            }
            // The stacks change only after the replay has finished.
            history.redos.removeLast()
            history.undos.add(batch)
        }
    }

    override fun undo() {
        val history = history
        if (history.undos.isNotEmpty()) {
            val batch = history.undos.last()
            HistoryEditorService.withoutSaving(this) {
                editor.withoutNormalizing(this) {
                    // Inverses run last-first, so for a batch [a, b], inverse(b) is applied before
                    // inverse(a).
                    batch.map { operationService.inverse(it) }
                        .reversed()
                        .forEach { op ->
                            this.apply(op)
                        }
                }
            }
            history.redos.add(batch)
            history.undos.removeLast()
        }
    }

    override fun apply(op: Operation) {
        val undos = history.undos
        val batch = undos.lastOrNull()
        val prev = batch?.getOrNull(batch.lastIndex)
        val overwrite = shouldOverwrite(op, prev)
        val save = HistoryEditorService.isSaving(this)
        var merge = HistoryEditorService.isMerging(this)

        if (save ?: shouldSave(op, prev)) {
            if (merge == null) {
                // With no batch, a new entry is started. Otherwise, pending operations force a
                // merge, and when there are none, shouldMerge or an overwrite of prev decides.
                merge = if (batch == null) false else if (operations.isNotEmpty()) true else shouldMerge(op, prev) || overwrite
            }

            if (batch != null && merge) {
                // An overwrite replaces prev, the last operation of the batch, with op.
                if (overwrite) batch.removeLast()
                batch.add(op)
            } else {
                undos.add(mutableListOf(op))
            }

            // Limit the number of undo history entries for performance reasons.
            while (undos.size > 100) undos.removeFirst()
            // Only recorded operations reach this point, so operations that are not saved never
            // clear redos.
            if (shouldClear(op)) history.redos = mutableListOf()

        }
        c.apply(op)
    }
}
