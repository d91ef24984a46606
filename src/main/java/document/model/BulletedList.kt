package document.model

import kotlinx.serialization.Serializable

@Serializable
class BulletedList : Element2 {

    val type: String?

    constructor(children: List<Node>) : super("bulleted-list") {
        type = null
        this.children.addAll(children)
    }

    /**
     * Equality compares only type, which the constructor always sets to null, so any two instances
     * are equal whatever their children.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || other !is BulletedList)
            return false
        if (type != other.type)
            return false
        return true
    }

    /**
     * Hashes only type, matching equals; a null type hashes to 0.
     */
    override fun hashCode(): Int =
        type?.hashCode() ?: 0
}
