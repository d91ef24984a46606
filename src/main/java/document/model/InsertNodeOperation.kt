/*
 * Holds an insert-node edit, made of the node and the position it is inserted at, with value
 * equality and hashing over both and the fixed type "insert_node".
 */
package document.model

class InsertNodeOperation : EditOperation{
    val path: Position
    val node: EditNode

    constructor(node: EditNode, path: Position) {
        this.node = node
        this.path = path
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertNodeOperation) return false

        if (path != other.path) return false
        if (node != other.node) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + node.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsertNodeOperation(path=$path, node=$node)"
    }

    /**
     * The type string is the same for every instance, so it does not enter equals or hashCode.
     */
    override val type: String get()  {
        return "insert_node"
    }
}
