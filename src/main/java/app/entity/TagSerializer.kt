/*
 * Reads and writes Tag as a structure of two optional elements, category and isOfficial. Encoding
 * leaves out a null category and a false isOfficial unless the format asks for defaults. Decoding
 * starts from null and false, so an empty structure gives a Tag with both defaults and never fails
 * for a missing field.
 */
package app.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TagSerializer : KSerializer<Tag> {
    /**
     * This is a getter, so a new descriptor is built on every access. That includes each use
     * inside serialize and deserialize.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("tag") {
            element<String?>("category", isOptional = true)
            element<Boolean>("isOfficial", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Tag) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.category != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.category)
            // A false isOfficial is left out unless defaults are requested. Decoding then restores
            // it as false.
            if (shouldEncodeElementDefault(descriptor, 1) || value.isOfficial)
                encodeBooleanElement(descriptor, 1, value.isOfficial)
        }
    }

    override fun deserialize(decoder: Decoder): Tag {
        var category: String? = null
        // These starting values are what absent elements decode to.
        var isOfficial: Boolean = false

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The current category is passed as the previous value, which is used only by
                    // formats that merge repeated elements.
                    0 -> category = decodeNullableSerializableElement(descriptor, 0, String.serializer(), category)
                    1 -> isOfficial = decodeBooleanElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The arguments are positional, category first and then isOfficial.
        return Tag(category, isOfficial)
    }
}
