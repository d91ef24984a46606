/*
 * Maps BlockQuoteElement to a three-element structure of children, attributes and align. Decoding
 * takes element indices in whatever order the format yields, records each one seen in a bitmask,
 * and throws when DECODE_DONE arrives with any element missing. Encoding lets Element2.write emit
 * the shared children and attributes under this descriptor, then adds align at index 2.
 */
package document.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BlockQuoteElementSerializer: GeneratedSerializer<BlockQuoteElement> {
    /**
     * Three elements, none optional; their indices must line up with childSerializers and with the
     * decode branches below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.article.model.interfaces.BlockQuoteElement", this, 3).apply {
        addElement("children", false)
        addElement("attributes", false)
        addElement("align", false)
    }

    override fun deserialize(decoder: Decoder): BlockQuoteElement {
        // Bit k is set once element k is read, so all three read gives 0b111.
        var bitMask0 = 0
        var local0: List<Node>? = null
        var local1: Map<*, *>? = null
        var local2: String? = null
        decoder.beginStructure(descriptor).run {
            val serializers = BlockQuoteElement.childSerializers
            loop@ do {
                when(val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The earlier value is passed as the previous one, so a repeated index is
                        // decoded again over it; the cast is unchecked.
                        local0 = decodeSerializableElement(descriptor, 0, serializers[0]!!.value, local0) as List<Node>
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = decodeSerializableElement(descriptor, 1, serializers[1]!!.value, local1) as Map<*, *>
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        // A null align is a valid value and still sets 0b100, so an explicit null
                        // counts as present, while an absent field does not.
                        local2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            } while (true)
            endStructure(descriptor)
        }
        // Every element is required
        if (0b111 != (bitMask0 and 0b111)) {
            // Example: reading only children and align gives 0b101, which lacks 0b10, so decoding
            // fails on the missing attributes.
            throwMissingFieldException(bitMask0, 0b111, descriptor)
        }
        // The bitmask check guarantees that both non-null locals were assigned before these !!
        // run.
        return BlockQuoteElement(local0!!, local1!!, local2)
    }

    override fun serialize(encoder: Encoder, value: BlockQuoteElement) {
        encoder.beginStructure(descriptor).run {
            // Indices 0 and 1 come from Element2.write, so only align is written here.
            Element2.write(value, this, descriptor)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.align)
            endStructure(descriptor)
        }
    }

    /**
     * Order follows the descriptor's indices: children, attributes, then a nullable String for
     * align.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BlockQuoteElement.childSerializers[0]!!.value,
        BlockQuoteElement.childSerializers[1]!!.value,
        String.serializer().nullable
    )
}
