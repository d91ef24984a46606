package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * objects define the low-level instructions that **set properties** on a
 * selection.
 */
data class SetSelectionOperation(
    val properties: Range?,
    val newProperties: Range?,
) : SelectionOperation {
    /**
     * Either range may be null, so selection can be cleared or set from none.
     */
    override val type = "set_selection"
}
