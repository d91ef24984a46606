package document.model

import app.contentcheck.DefaultValueSupplier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class BulletedList : Element2 {
    companion object {
        /**
         * The third slot is null because align uses the built-in String serializer.
         */
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, DefaultValueSupplier(12)) as Lazy<KSerializer<Any>>,
            lazy(LazyThreadSafetyMode.PUBLICATION, DefaultValueSupplier(13)) as Lazy<KSerializer<Any>>,
            null
        )
    }

    val align: String?

    constructor(children: List<Node>) : super("bulleted-list") {
        align = null
        this.children.addAll(children)
    }

    constructor(
        children: List<Node>,
        attributes: Map<*, *>,
        align: String?,
    ): super(children, attributes as Map<String, String>) {
        this.align = align
    }

    /**
     * Equality compares only align, which the one-argument constructor sets to null, so any two
     * instances with the same align are equal whatever their children.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || other !is BulletedList)
            return false
        if (align != other.align)
            return false
        return true
    }

    /**
     * Hashes only align, matching equals; a null align hashes to 0.
     */
    override fun hashCode(): Int =
        align?.hashCode() ?: 0
}
