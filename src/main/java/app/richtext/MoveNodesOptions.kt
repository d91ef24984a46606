/*
 * Value object holding the source path, the destination position and the voids flag for a node
 * move, compared and hashed by all three fields.
 */
package app.richtext

import document.model.Path2
import document.model.Position

class MoveNodesOptions(
    val at: Path2?,
    val to: Position,
    val voids: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveNodesOptions) return false
        return at == other.at && to == other.to && voids == other.voids
    }

    override fun hashCode(): Int {
        val result = (at?.hashCode() ?: 0) * 29791
        val result1 = (to.hashCode() + result) * 31
        // A null voids hashes to 0 through Kotlin's nullable hashCode extension, so no null check
        // is needed here.
        return voids.hashCode() + result1
    }

    override fun toString(): String =
        "TransformsMoveNodesOptions(at=$at, match=null, mode=null, to=$to, voids=$voids)"
}
