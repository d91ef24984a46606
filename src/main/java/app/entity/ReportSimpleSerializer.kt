/*
 * Custom serializer for ReportSimple that reads and writes its ten properties as indexed elements
 * 0 to 9 of one class structure. Decoding collects values into locals, setting one mask bit per
 * element. It then insists on userId, targetType, targetId and reason, and fills every absent
 * optional element with 0L or null. Encoding mirrors this: required elements are always written,
 * and each optional one is skipped when it equals that same fallback, unless the format requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReportSimpleSerializer : GeneratedSerializer<ReportSimple> {
    /**
     * Element order here fixes the indexes used by deserialize, serialize and childSerializers;
     * inserting or moving an element shifts every later bit and index.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.ReportSimple") {
        // id is marked optional even though the ReportSimple constructor has no default for it, so
        // a missing id decodes as 0L.
        element<Long>("id", isOptional = true)
        element<Long>("userId", isOptional = false)
        element<Short>("targetType", isOptional = false)
        element<Long>("targetId", isOptional = false)
        element<Int>("reason", isOptional = false)
        // Elements 5, 6, 8 and 9 go through nullable-aware element calls, so an explicit null and
        // an omitted key both end as null.
        element<String?>("content", isOptional = true)
        element<String?>("images", isOptional = true)
        element<Long>("createTime", isOptional = true)
        element<Long?>("updateTime", isOptional = true)
        element<Int?>("state", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ReportSimple {
        val descr = descriptor
        val dec = decoder.beginStructure(descr)
        var content: String? = null
        // bit mask of the elements read so far
        var index = 0
        // Each local starts at the value an absent element should produce: 0 for numbers, null for
        // nullable ones. Required ones are either overwritten or rejected by the mask check.
        var id = 0L
        var userId = 0L
        var targetType: Short = 0
        var targetId = 0L
        var reason = 0
        var images: String? = null
        var createTime = 0L
        var updateTime: Long? = null
        var state: Int? = null
        var complete = true
        while (complete) {
            // Elements arrive in whatever order the input has, and a repeated key overwrites the
            // earlier value. Indexes outside 0 to 9, other than DECODE_DONE, throw
            // UnknownFieldException.
            when (val i = dec.decodeElementIndex(descr)) {
                CompositeDecoder.DECODE_DONE -> complete = false
                0 -> {
                    id = dec.decodeLongElement(descr, 0)
                    index = index or 0b1
                }
                1 -> {
                    userId = dec.decodeLongElement(descr, 1)
                    index = index or 0b10
                }
                2 -> {
                    targetType = dec.decodeShortElement(descr, 2)
                    index = index or 0b100
                }
                3 -> {
                    targetId = dec.decodeLongElement(descr, 3)
                    index = index or 0b1000
                }
                4 -> {
                    reason = dec.decodeIntElement(descr, 4)
                    index = index or 0b10000
                }
                5 -> {
                    // The current local is passed as the previous value; an explicit null in the
                    // input leaves content null.
                    content = dec.decodeNullableSerializableElement(descr, 5, String.serializer(), content)
                    index = index or 0b100000
                }
                6 -> {
                    images = dec.decodeNullableSerializableElement(descr, 6, String.serializer(), images)
                    index = index or 0b1000000
                }
                7 -> {
                    createTime = dec.decodeLongElement(descr, 7)
                    index = index or 0b10000000
                }
                8 -> {
                    updateTime = dec.decodeNullableSerializableElement(descr, 8, Long.serializer(), updateTime)
                    index = index or 0b100000000
                }
                9 -> {
                    state = dec.decodeNullableSerializableElement(descr, 9, Int.serializer(), state)
                    index = index or 0b1000000000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descr)
        // userId, targetType, targetId and reason are required
        if ((index and 0b11110) != 0b11110) {
            // Mask 0b11110 covers bits 1 to 4. Example: input with id, userId, targetType and
            // targetId but no reason gives 0b01111; masked, that is 0b01110, not 0b11110, so this
            // throws and names reason as missing.
            throwMissingFieldException(index, 0b11110, descr)
        }
        // Arguments are positional and must match the ReportSimple constructor order.
        return ReportSimple(id, userId, targetType, targetId, reason, content, images, createTime, updateTime, state)
    }

    override fun serialize(encoder: Encoder, value: ReportSimple) {
        val id = value.id
        val descr = descriptor
        val compositeOutput = encoder.beginStructure(descr)
        // Omitting id when it is 0L matches the decoder's fallback, so a report with id 0
        // round-trips through input that has no id.
        if (compositeOutput.shouldEncodeElementDefault(descr, 0) || id != 0L) {
            compositeOutput.encodeLongElement(descr, 0, id)
        }
        compositeOutput.encodeLongElement(descr, 1, value.userId)
        compositeOutput.encodeShortElement(descr, 2, value.targetType)
        compositeOutput.encodeLongElement(descr, 3, value.targetId)
        compositeOutput.encodeIntElement(descr, 4, value.reason)
        val content = value.content
        if (compositeOutput.shouldEncodeElementDefault(descr, 5) || content != null) {
            compositeOutput.encodeNullableSerializableElement(descr, 5, String.serializer(), content)
        }
        val images = value.images
        if (compositeOutput.shouldEncodeElementDefault(descr, 6) || images != null) {
            compositeOutput.encodeNullableSerializableElement(descr, 6, String.serializer(), images)
        }
        val createTime = value.createTime
        // createTime is non-nullable, so its skip test compares with 0L rather than null.
        if (compositeOutput.shouldEncodeElementDefault(descr, 7) || createTime != 0L) {
            compositeOutput.encodeLongElement(descr, 7, createTime)
        }
        val updateTime = value.updateTime
        if (compositeOutput.shouldEncodeElementDefault(descr, 8) || updateTime != null) {
            compositeOutput.encodeNullableSerializableElement(descr, 8, Long.serializer(), updateTime)
        }
        val state = value.state
        if (compositeOutput.shouldEncodeElementDefault(descr, 9) || state != null) {
            compositeOutput.encodeNullableSerializableElement(descr, 9, Int.serializer(), state)
        }
        compositeOutput.endStructure(descr)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry order matches the descriptor indexes, with the nullable wrappers at 5, 6, 8 and 9
        // for the String?, Long? and Int? elements.
        return arrayOf(
            Long.serializer(),
            Long.serializer(),
            Short.serializer(),
            Long.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer(),
            Long.serializer().nullable,
            Int.serializer().nullable,
        )
    }
}
