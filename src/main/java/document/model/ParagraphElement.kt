package document.model

import kotlinx.serialization.Serializable

@Serializable
class ParagraphElement : Element2 {

    val type: Int

    constructor(children: List<Node>) : super("ParagraphElement") {
        type = 0
        this.children.addAll(children)
    }

    /**
     * Requires base equality as well as the same type value, which the constructor always sets to
     * 0.
     */
    override fun equals(other: Any?): Boolean =
        super.equals(other) &&
                other is ParagraphElement &&
                type == other.type

    /**
     * Combines the base hash with type so equal paragraphs hash alike.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + type
}
