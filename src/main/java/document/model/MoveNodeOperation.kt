/*
 * Holds a move-node edit from path to newPath, compared by value on both paths and typed
 * "move_node".
 */
package document.model

class MoveNodeOperation : EditOperation {
    val path : Path2 //原位置
    val newPath :Path2 //新位置
    constructor(path: Path2, newPath: Path2) {
        this.path = path
        this.newPath = newPath
    }

    override val type: String get() = "move_node"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveNodeOperation) return false

        // Each path is compared only with its counterpart, so a move from A to B is not equal to a
        // move from B to A.
        if (path != other.path) return false
        if (newPath != other.newPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + newPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoveNodeOperation(path=$path, newPath=$newPath)"
    }

}
