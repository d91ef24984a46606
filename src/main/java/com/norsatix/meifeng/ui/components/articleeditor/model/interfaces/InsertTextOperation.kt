/*
 * Records inserting a text string at an offset within the node at a path, with the fixed type
 * "insert_text".
 */
package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

data class InsertTextOperation(
    val path: Path,
    val offset: Int,
    val text: String
) : TextOperation {
    override val type: String = "insert_text"
}
