/*
 * Describes a selection change from properties to newProperties; either range may be null.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class SetSelectionOperation(
    val properties: Range?,
    val newProperties: Range?,
) : SelectionOperation {
    override val type: String
        get() = "set_selection"
}
