package com.norsatix.meifeng.ui.components.articleeditor.model.interfaces

/**
 * `RemoveTextOperation` objects are a type of [TextOperation] that represent text in a [Text] node being
 * removed.
 */
data class RemoveTextOperation(
    val path: Path,
    val offset: Int,
    val text: String,
) : TextOperation {
    /**
     * The removed text is kept so its length can adjust offsets after the removal.
     */
    override val type: String = "remove_text"
}
