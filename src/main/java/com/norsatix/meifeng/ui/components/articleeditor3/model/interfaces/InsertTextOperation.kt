/*
 * Text operation tagged "insert_text" that carries a path, an offset and text.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

data class InsertTextOperation(
    val path: Path,
    val offset: Int,
    val text: String
) : TextOperation {
    override val type = "insert_text"
}
