/*
 * Value object carrying a location and the hanging and voids flags for node merge and removal
 * transforms; it is compared and hashed by all three fields.
 */
package app.richtext

import document.model.Location

/** Options for merging nodes; bits 8 and 0x10 of `mask` leave [hanging] and [voids] unset. */
class MergeNodesOptions(at: Location?, voids: Boolean?, mask: Int) {
    val at: Location? = at
    /**
     * hanging never comes from a caller: it is true, or null when mask bit 8 is set, so mask 14
     * gives null.
     */
    val hanging: Boolean? = if ((mask and 8) != 0) null else true
    val voids: Boolean? = if ((mask and 0x10) != 0) null else voids

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MergeNodesOptions) return false
        return at == other.at && hanging == other.hanging && voids == other.voids
    }

    override fun hashCode(): Int {
        // With every field null the hash is 0.
        val result = (at?.hashCode() ?: 0) * 29791
        val result1 = (result + (hanging?.hashCode() ?: 0)) * 31
        return result1 + (voids?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TransformsMergeNodesOptions(at=$at, match=null, mode=null, hanging=$hanging, voids=$voids)"
}
