/*
 * Text operation inserting text at an offset in the node at path, typed "insert_text".
 */
package com.norsatix.meifeng.ui.components.articleeditor2.model.interfaces

data class InsertTextOperation (
    val path: Path,
    val offset: Int,
    val text: String
): TextOperation {
    override val type: String = "insert_text"
}
