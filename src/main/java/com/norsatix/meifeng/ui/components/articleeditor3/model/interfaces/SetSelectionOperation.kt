/*
 * Records a selection change as old and new ranges; either may be null.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class SetSelectionOperation(
    val properties: Range?,
    val newProperties: Range?,
) : SelectionOperation {
    override val type: String = "set_selection"
}
