/*
 * Deletes text at offset in the node at path; PointService uses the text length.
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class RemoveTextOperation(
    val path: Path,
    val offset: Int,
    val text: String
) : TextOperation {
    override val type: String = "remove_text"
}
