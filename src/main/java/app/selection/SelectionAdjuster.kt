/*
 * Derives a Selection from a SelectionManager using the strategy chosen at construction. Strategy
 * 0 builds it directly from both handles, and 1 does the same but passes the result through
 * SelectionUtils.adjust. Strategies 2 and 3 create word or paragraph selections. Any other value
 * moves one endpoint of the existing selection.
 */
package app.selection

class SelectionAdjuster(val strategy: Int) {

    fun resolve(manager: SelectionManager): Selection {
        return when (strategy) {
            0 -> {
                // The start comes from endHandle at its startOffset and the end comes from
                // startHandle at its endOffset; handlesCrossed is true only when textLayout is
                // CROSSED.
                Selection(
                    manager.endHandle.anchorAt(manager.endHandle.startOffset),
                    manager.startHandle.anchorAt(manager.startHandle.endOffset),
                    manager.textLayout == CrossStatus.CROSSED
                )
            }

            1 -> {
                SelectionUtils.adjust(
                    Selection(
                        manager.endHandle.anchorAt(manager.endHandle.startOffset),
                        manager.startHandle.anchorAt(manager.startHandle.endOffset),
                        manager.textLayout == CrossStatus.CROSSED
                    ),
                    manager
                )
            }

            2 -> {
                SelectionUtils.create(manager, SelectionAnchor.WORD)
            }

            3 -> {
                SelectionUtils.create(manager, SelectionAnchor.PARAGRAPH)
            }

            else -> {
                val originalSelection = manager.selectionRange
                if (originalSelection == null) {
                    // Without an existing selection, the default strategy falls back to a word
                    // selection.
                    SelectionUtils.create(manager, SelectionAnchor.WORD)
                } else {
                    var newAnchor: DraftEntity
                    var newHandle: DraftEntity
                    // When the manager is active, only the start endpoint is re-resolved through
                    // endHandle; otherwise only the end is re-resolved through startHandle, and
                    // the other endpoint is kept.
                    if (manager.isActive) {
                        newHandle = SelectionUtils.resolve(manager, manager.endHandle, originalSelection.start)
                        newAnchor = originalSelection.end
                        // Rebuild the selection only when the moved handle changed
                        if (newHandle != originalSelection.start) {
                            // Crossed is also true for a COLLAPSED layout when the handle lies
                            // past the anchor, for example handle offset 8 and anchor offset 5.
                            val crossed = manager.textLayout == CrossStatus.CROSSED ||
                                    (manager.textLayout == CrossStatus.COLLAPSED && newHandle.offset > newAnchor.offset)
                            return SelectionUtils.adjust(Selection(newHandle, newAnchor, crossed), manager)
                        }
                    } else {
                        newAnchor = SelectionUtils.resolve(manager, manager.startHandle, originalSelection.end)
                        newHandle = originalSelection.start
                        // Rebuild the selection only when the moved handle changed
                        if (newAnchor != originalSelection.end) {
                            val crossed = manager.textLayout == CrossStatus.CROSSED ||
                                    (manager.textLayout == CrossStatus.COLLAPSED && newHandle.offset > newAnchor.offset)
                            return SelectionUtils.adjust(Selection(newHandle, newAnchor, crossed), manager)
                        }
                    }
                    // When the re-resolved endpoint is unchanged, the original selection is
                    // returned as is, without adjust.
                    originalSelection
                }
            }
        }
    }
}
