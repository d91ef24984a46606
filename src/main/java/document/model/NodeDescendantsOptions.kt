/*
 * Carries the options that collectAncestorPositions reads: a from path to head toward, a to bound
 * that ends the walk, a reverse flag for child order, and a pass test that skips a node's children
 * when it returns true. A null field falls back to the walk's default.
 */
package document.model

class NodeDescendantsOptions(
    val from: Path2?,
    val to: Path2?,
    val reverse: Boolean?,
    val pass: ((Pair<EditNode, Path2>) -> Boolean)?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeDescendantsOptions) return false

        if (from != other.from) return false
        if (to != other.to) return false
        if (reverse != other.reverse) return false
        // pass is compared with the function object's equals, so options built with separate
        // lambda instances are not equal.
        if (pass != other.pass) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from?.hashCode() ?: 0
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (reverse?.hashCode() ?: 0)
        result = 31 * result + (pass?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NodeDescendantsOptions(from=$from, to=$to, reverse=$reverse, pass=$pass)"
    }
}
