/*
 * Maps ParagraphElement to a three-element structure whose third slot, declared as align, carries
 * the Int depth. Decoding loops over element indices until DECODE_DONE, tracking the elements it
 * has seen in a bitmask, and fails if any of the three is absent. Encoding writes children and
 * attributes through Element2.write, then the depth at index 2.
 */
package document.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ParagraphElementSerializer: GeneratedSerializer<ParagraphElement> {
    /**
     * Index 2 keeps the name align here even though it holds depth, so encoded paragraphs carry
     * their depth under that key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.article.model.interfaces.ParagraphElement", this, 3).apply {
        addElement("children", false)
        addElement("attributes", false)
        addElement("align", false)
    }

    override fun deserialize(decoder: Decoder): ParagraphElement {
        // Each bit marks one decoded element: 0b1 children, 0b10 attributes, 0b100 depth.
        var bitMask0 = 0
        var local0: List<Node>? = null
        var local1: Map<*, *>? = null
        // 0 only initializes the var; input that never supplies index 2 is rejected by the bitmask
        // check.
        var local2: Int = 0
        decoder.beginStructure(descriptor).run {
            val serializers = ParagraphElement.childSerializers
            loop@ do {
                when(val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The prior value is handed back to the decoder, so a repeated index
                        // replaces it; the cast to List<Node> is unchecked.
                        local0 = decodeSerializableElement(descriptor, 0, serializers[0]!!.value, local0) as List<Node>
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = decodeSerializableElement(descriptor, 1, serializers[1]!!.value, local1) as Map<*, *>
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        // Depth is read as a primitive Int, so unlike align in the other element
                        // serializers it has no null case.
                        local2 = decodeIntElement(descriptor, 2)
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
            // Example: children and depth present but no attributes gives 0b101, which is not
            // 0b111, so this throws.
            throwMissingFieldException(bitMask0, 0b111, descriptor)
        }
        // Safe to unwrap because the mask check proved both lists were decoded.
        return ParagraphElement(local0!!, local1!!, local2)
    }

    override fun serialize(encoder: Encoder, value: ParagraphElement) {
        encoder.beginStructure(descriptor).run {
            Element2.write(value, this, descriptor)
            // Element2.write has already covered indices 0 and 1.
            encodeIntElement(descriptor, 2, value.depth)
            endStructure(descriptor)
        }
    }

    /**
     * Order must match the descriptor: two lazy serializers from ParagraphElement, then the Int
     * serializer for depth.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ParagraphElement.childSerializers[0]!!.value,
        ParagraphElement.childSerializers[1]!!.value,
        Int.serializer()
    )
}
