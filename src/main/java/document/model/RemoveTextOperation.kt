/*
 * Holds a path, an offset and the removed text, tagged with the type remove_text; equals checks
 * path, offset and text in that order, and hashCode folds the same three fields, so equal
 * operations get equal hashes.
 */
package document.model

class RemoveTextOperation(
    val path: Path,
    val offset: Int,
    val text: String
) : EditOperation {
    override val type = "remove_text"

    override operator fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RemoveTextOperation) return false
        if (path != o.path) return false
        if (offset != o.offset) return false
        if (text != o.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // Each step multiplies by 31 before adding the next field. For example, a path hash of 1
        // and an offset of 2 give 33 before the text hash is folded in.
        result = 31 * result + offset.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoveTextOperation(path=$path, offset=$offset, text=$text)"
    }
}
