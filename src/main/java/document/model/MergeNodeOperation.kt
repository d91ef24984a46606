/*
 * Holds a merge-node edit as a path, an integer position and a property map, compared by value on
 * all three and typed "merge_node".
 */
package document.model

class MergeNodeOperation: EditOperation {
    val path: Position
    val position: Int
    val properties: Map<String, Any?>

    constructor(path: Position, position: Int, properties: Map<String, Any?>) {
        this.path = path
        this.position = position
        this.properties = properties
    }

    override val type: String get() = "merge_node"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is MergeNodeOperation) {
            // The property maps use Map equality, so entries match by key and by their values' own
            // equals, in any order.
            path == other.path && position == other.position && properties == other.properties
        } else false
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + position
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "MergeNodeOperation(path=$path, position=$position, properties=$properties)"
    }


}
