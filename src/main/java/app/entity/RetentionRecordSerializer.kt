/*
 * Writes and reads a RetentionRecord as a five-element structure with regDate, cohortSize, day1,
 * day7 and day30 at indexes 0 to 4. serialize always writes all five in index order. deserialize
 * takes them in any order, marks each one in a bitmask and throws unless every one arrived, so no
 * element is optional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RetentionRecordSerializer : GeneratedSerializer<RetentionRecord> {
    /**
     * Every element is added as non-optional, matching the data class, which has no defaults.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.RetentionRecord", this, 5).apply {
        addElement("regDate", false)
        addElement("cohortSize", false)
        addElement("day1", false)
        addElement("day7", false)
        addElement("day30", false)
    }

    override fun serialize(encoder: Encoder, value: RetentionRecord) {
        val output = encoder.beginStructure(descriptor)

        output.encodeStringElement(descriptor, 0, value.regDate)
        output.encodeIntElement(descriptor, 1, value.cohortSize)
        output.encodeIntElement(descriptor, 2, value.day1)
        output.encodeIntElement(descriptor, 3, value.day7)
        output.encodeIntElement(descriptor, 4, value.day30)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RetentionRecord {
        val input = decoder.beginStructure(descriptor)
        // 已读取字段的位掩码
        var seen = 0
        // regDate starts as null because a String has no placeholder value, and the Int fields
        // hold 0 only until the mask check.
        var regDate: String? = null
        var cohortSize = 0
        var day1 = 0
        var day7 = 0
        var day30 = 0

        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { regDate = input.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { cohortSize = input.decodeIntElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { day1 = input.decodeIntElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { day7 = input.decodeIntElement(descriptor, 3); seen = seen or 0x8 }
                4 -> { day30 = input.decodeIntElement(descriptor, 4); seen = seen or 0x10 }
                else -> throw SerializationException("Unexpected index: $index")
            }
        }

        input.endStructure(descriptor)

        // 所有字段均为必填
        if (seen and 31 != 31) {
            // Example: input lacking day30 gives seen 15, and 15 and 31 is 15, not 31, so this
            // throws and names day30.
            throwMissingFieldException(seen, 31, descriptor)
        }

        // The mask check guarantees bit 0x1, so regDate was assigned before the !! runs.
        return RetentionRecord(
            regDate = regDate!!,
            cohortSize = cohortSize,
            day1 = day1,
            day7 = day7,
            day30 = day30,
        )
    }

    /**
     * Lists the serializers in index order, one String then four Int, matching the five addElement
     * calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer(),
    )
}
