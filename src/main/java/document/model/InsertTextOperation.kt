/*
 * Holds an insert-text edit as a path, an integer offset and the text, with value equality and
 * hashing over all three and the fixed type "insert_text".
 */
package document.model

class InsertTextOperation : EditOperation {
    val path: Path2
    val offset : Int
    val text : String

    constructor(path: Path2, offset: Int, text: String) {
        this.path = path
        this.offset = offset
        this.text = text
    }

    override val type: String get() =  "insert_text"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertTextOperation) return false

        if (path != other.path) return false
        if (offset != other.offset) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // hashCode folds path, offset and text with the factor 31, in the same order and over the
        // same fields that equals compares.
        result = 31 * result + offset
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsertTextOperation(path=$path, offset=$offset, text=$text)"
    }


}
