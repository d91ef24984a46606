/*
 * Holds a node and the path it is removed from, tagged with the type remove_node; equals and
 * hashCode both use path and node, so two removals compare equal when both fields do, and toString
 * prints the two fields.
 */
package document.model

class RemoveNodeOperation(node: EditNode, path: Path) : EditOperation {
    val path: Path = path
    val node: EditNode = node

    override val type = "remove_node"

    override operator fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RemoveNodeOperation) return false
        if (path != o.path) return false
        if (node != o.node) return false
        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + node.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoveNodeOperation(path=$path, node=$node)"
    }
}
