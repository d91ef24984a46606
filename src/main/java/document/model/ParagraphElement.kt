package document.model

import app.contentcheck.DefaultValueSupplier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class ParagraphElement : Element2 {
    companion object {
        /**
         * The third slot is null because depth uses the built-in Int serializer.
         */
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, DefaultValueSupplier(21)) as Lazy<KSerializer<Any>>,
            lazy(LazyThreadSafetyMode.PUBLICATION, DefaultValueSupplier(22)) as Lazy<KSerializer<Any>>,
            null
        )
    }

    val depth: Int

    constructor(children: List<Node>) : super("ParagraphElement") {
        depth = 0
        this.children.addAll(children)
    }

    constructor(
        children: List<Node>,
        attributes: Map<*, *>,
        depth: Int,
    ): super(children, attributes as Map<String, String>) {
        this.depth = depth
    }

    /**
     * Requires base equality as well as the same depth, which the one-argument constructor sets to
     * 0.
     */
    override fun equals(other: Any?): Boolean =
        super.equals(other) &&
                other is ParagraphElement &&
                depth == other.depth

    /**
     * Combines the base hash with depth so equal paragraphs hash alike.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + depth
}
