/*
 * Defines an abstract serializable element that keeps the children and attributes it is given and
 * reads its type from the "type" entry of the attribute map. The string constructor builds empty
 * Compose snapshot collections and puts "type" into the map; the cast there holds because that
 * constructor supplies a SnapshotStateMap. Equality and hashing use only type and children. The
 * companion's write encodes children at element 0 and attributes at element 1.
 */
package document.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.contentcheck.DefaultValueSupplier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
abstract class Element2(
    private val children: List<Node>,
    override val attributes: Map<String, String>
) : Node, Ancestor {

    constructor(type: String) : this(
        children = mutableStateListOf(*listOf<Node>().toTypedArray()),
        attributes = mutableStateMapOf(*mapOf<String, String>().toList().toTypedArray())
    ) {
        (attributes as SnapshotStateMap<String, String>).put("type", type)
    }

    override fun getChildren(): List<Node> {
        return children
    }

    /**
     * Delegates to the attribute map, so reading type throws NoSuchElementException when the map
     * has no "type" key.
     */
    val type: String by attributes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Element2) return false

        if (type != other.type) return false
        // Compares copies of both child lists element by element, so the list classes need not
        // match; attributes other than type are never compared.
        if (children.toList() != other.children.toList()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (children.hashCode())
        return result
    }

    override fun toString(): String {

        return StringBuilder().run {
            append("Element ")
            children.forEach { child ->
                append(child.toString())
            }
            toString()
        }
    }

    companion object {
        /**
         * Serializers for children and attributes, built on first use; PUBLICATION mode may run a
         * supplier more than once under contention but keeps the first stored value.
         */
        private val lazySerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf<Lazy<KSerializer<Any?>>>(
            lazy(
                LazyThreadSafetyMode.PUBLICATION,
                initializer = DefaultValueSupplier<KSerializer<Any?>>(i = 16)
            ),
            lazy(
                LazyThreadSafetyMode.PUBLICATION,
                initializer = DefaultValueSupplier<KSerializer<Any?>>(i = 17)
            )
        )
        private val lazySerializer: Lazy<KSerializer<Any?>> = lazy(
            LazyThreadSafetyMode.PUBLICATION,
            initializer = DefaultValueSupplier<KSerializer<Any?>>(i = 18)
        )

        fun write(self: Element2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            val serializers = lazySerializers
            output.encodeSerializableElement(
                serialDesc,
                0,
                serializers[0].value,
                self.children
            )
            output.encodeSerializableElement(
                serialDesc,
                1,
                serializers[1].value,
                self.attributes
            )

        }

    }
}
