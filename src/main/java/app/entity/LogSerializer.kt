/*
 * Reads and writes Log2 as a structure of eleven elements, indexed 0 to 10, under a fixed serial
 * name. Decoding accepts the elements in any order and sets one bit in a mask for each element
 * read. It then rejects any input that lacks one of elements 1 to 8. Encoding writes the elements
 * in index order and leaves out id, createTime and state when they hold their defaults, unless the
 * format asks for defaults. The file-level suppression and the opt-in give access to the library's
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LogSerializer : KSerializer<Log2> {
    /**
     * The element indices are a contract shared with the numeric cases in deserialize and
     * serialize and with the bit masks. Inserting or reordering an element means updating all
     * three. Only id, createTime and state are marked optional, which is why serialize may skip
     * exactly those.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.Log") {
        element<Long>("id", isOptional = true)
        element<Long?>("userId")
        element<Int>("hashId")
        element<Byte>("level")
        element<Byte>("platformId")
        element<String?>("deviceInfo")
        element<String>("productInfo")
        element<String>("content")
        element<String?>("locale")
        element<Long>("createTime", isOptional = true)
        element<Byte?>("state", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): Log2 {
        // Bit n of seen is set once element n has been decoded. For example, element 4
        // (platformId) sets 0x10 and element 8 (locale) sets 0x100.
        var seen = 0
        // These start values match Log2's constructor defaults, so an absent optional element ends
        // up as the default would. Absent required elements never reach the constructor because of
        // the mask check.
        var id: Long = 0
        var userId: Long? = null
        var hashId: Int = 0
        var level: Byte = 0
        var platformId: Byte = 0
        var deviceInfo: String? = null
        var productInfo: String = ""
        var content: String = ""
        var locale: String? = null
        var createTime: Long = 0
        var state: Byte? = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { id = decodeLongElement(descriptor, 0); seen = seen or 0x1 }
                    // The current value is passed as the previous one. Only formats that merge
                    // repeated elements use it.
                    1 -> { userId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), userId); seen = seen or 0x2 }
                    2 -> { hashId = decodeIntElement(descriptor, 2); seen = seen or 0x4 }
                    3 -> { level = decodeByteElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { platformId = decodeByteElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { deviceInfo = decodeNullableSerializableElement(descriptor, 5, String.serializer(), deviceInfo); seen = seen or 0x20 }
                    6 -> { productInfo = decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                    7 -> { content = decodeStringElement(descriptor, 7); seen = seen or 0x80 }
                    8 -> { locale = decodeNullableSerializableElement(descriptor, 8, String.serializer(), locale); seen = seen or 0x100 }
                    9 -> { createTime = decodeLongElement(descriptor, 9); seen = seen or 0x200 }
                    10 -> { state = decodeNullableSerializableElement(descriptor, 10, Byte.serializer(), state); seen = seen or 0x400 }
                    // The break leaves only the while loop, and decodeStructure then finishes the
                    // structure. An index outside 0 to 10 raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // elements 1..8 are required
        if ((seen and 0x1fe) != 0x1fe) {
            // The mask 0x1fe covers bits 1 through 8. If content (0x80) is missing, seen and 0x1fe
            // gives 0x17e, so the library reports the absent required elements using the
            // descriptor's names.
            throwMissingFieldException(seen, 0x1fe, descriptor)
        }

        // This line is reached only when every required element was read, so placeholder values
        // such as the empty productInfo never get into a Log2.
        return Log2(
            id = id,
            userId = userId,
            hashId = hashId,
            level = level,
            platformId = platformId,
            deviceInfo = deviceInfo,
            productInfo = productInfo,
            content = content,
            locale = locale,
            createTime = createTime,
            state = state
        )
    }

    /**
     * Required elements are always written; the three optional ones are written only when needed.
     */
    override fun serialize(encoder: Encoder, value: Log2) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault reflects the format's setting for encoding defaults.
            // Under the usual setting an id of 0 is left out, and decoding restores it as 0.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)
                encodeLongElement(descriptor, 0, value.id)
            // userId is required, so it is written even when null, as an explicit null.
            encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.userId)
            encodeIntElement(descriptor, 2, value.hashId)
            encodeByteElement(descriptor, 3, value.level)
            encodeByteElement(descriptor, 4, value.platformId)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.deviceInfo)
            encodeStringElement(descriptor, 6, value.productInfo)
            encodeStringElement(descriptor, 7, value.content)
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.locale)
            if (shouldEncodeElementDefault(descriptor, 9) || value.createTime != 0L)
                encodeLongElement(descriptor, 9, value.createTime)
            // Only a state of exactly 0 is skipped. A null state is not equal to 0, so it is
            // written out as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 10) || value.state != 0.toByte())
                encodeNullableSerializableElement(descriptor, 10, Byte.serializer(), value.state)
        }
    }
}
