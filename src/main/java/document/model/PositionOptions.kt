/*
 * Holds options for a positions query: a range to cover, an optional unit, an optional voids flag
 * and an optional reverse flag, with value equality over all four.
 */
package document.model

class PositionOptions(
    val at: Range,
    val unit: RouteHolder?,
    val voids: Boolean?,
    val reverse: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionOptions) return false

        if (at != other.at) return false
        if (unit != other.unit) return false
        if (reverse != other.reverse) return false
        if (voids != other.voids) return false

        return true
    }

    override fun hashCode(): Int {
        var result = at.hashCode()
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (reverse?.hashCode() ?: 0)
        result = 31 * result + (voids?.hashCode() ?: 0)
        // ignoreNonSelectable is always null
        result = 31 * result
        return result
    }

    /**
     * The printed name is EditorPositionsOptions, and ignoreNonSelectable appears as null to match
     * the always-null field folded into hashCode.
     */
    override fun toString(): String {
        return "EditorPositionsOptions(at=$at, unit=$unit, reverse=$reverse, voids=$voids, ignoreNonSelectable=null)"
    }
}
