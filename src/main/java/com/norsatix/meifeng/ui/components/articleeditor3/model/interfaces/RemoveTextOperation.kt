/*
 * Operation that deletes the given text starting at offset in the node at path.
 */
package com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces

import androidx.compose.runtime.Immutable

@Immutable
data class RemoveTextOperation(
    val path: Path,
    val offset: Int,
    val text: String
) : TextOperation {
    override val type = "remove_text"
}
