/*
 * An Element2 whose only field of its own is an optional align string; children and attributes go
 * to the superclass. The companion's lazy serializers for children and attributes back
 * BlockQuoteElementSerializer, and the null third slot stands for align, whose serializer is built
 * there.
 */
package document.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.contentcheck.DefaultValueSupplier

@Serializable(with = BlockQuoteElementSerializer::class)
class BlockQuoteElement: Element2 {
    companion object {
        /**
         * PUBLICATION mode lets several threads run the supplier at once, but only the first
         * result is kept.
         */
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, DefaultValueSupplier(10)),
            lazy(LazyThreadSafetyMode.PUBLICATION, DefaultValueSupplier(11)),
            null
        )
    }

    val align: String?

    constructor(
        children: List<Node>,
        attributes: Map<*, *>,
        align: String?,
    ): super(children, attributes) {
        this.align = align
    }

    /**
     * Only align is compared, so children and attributes play no part in equality or in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockQuoteElement) return false
        if (align != other.align) return false
        return true
    }

    override fun hashCode(): Int {
        var result = align?.hashCode() ?: 0
        return result
    }
}
