/*
 * Converts Feedback to and from a kotlinx.serialization structure of eight elements, of which only
 * "content" is required. Decoding starts each local at the default Feedback declares: 0 for id,
 * createTime and state, and null for the nullable fields. It overwrites a local when its element
 * appears and tracks only content's bit, 4, in the seen mask, so a payload missing everything else
 * still yields a full Feedback. Encoding mirrors this: an optional element is skipped while it
 * equals that default, unless the format encodes defaults, and content is always written.
 * Descriptor indices, decode branches, encode calls and childSerializers share one order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object FeedbackSerializer : GeneratedSerializer<Feedback> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.Feedback", this, 8).apply {
            addElement("id", true)
            addElement("userId", true)
            addElement("content", false)
            addElement("images", true)
            addElement("phoneNum", true)
            addElement("createTime", true)
            addElement("updateTime", true)
            addElement("state", true)
        }

    override fun deserialize(decoder: Decoder): Feedback {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        // These initial values must match Feedback's constructor defaults, because an absent
        // element is passed on as-is rather than falling back to the constructor default.
        var feedbackId: Long = 0L
        var userId: Long? = null
        var content: String? = null
        var images: String? = null
        var phoneNum: Long? = null
        var createTime: Long = 0L
        var updateTime: Long? = null
        var state: Byte = 0
        var notEnd = true
        while (notEnd) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> notEnd = false
                // Non-nullable elements use the primitive decode calls. The nullable ones go
                // through Long.serializer() or String.serializer() via the nullable decode, which
                // accepts an explicit null.
                0 -> feedbackId = compositeDecoder.decodeLongElement(descriptor, index)
                1 -> userId = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), userId)
                2 -> {
                    content = compositeDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> images = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), images)
                4 -> phoneNum = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), phoneNum)
                5 -> createTime = compositeDecoder.decodeLongElement(descriptor, index)
                6 -> updateTime = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), updateTime)
                7 -> state = compositeDecoder.decodeByteElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "content" is the only required element
        if ((seen and 4) != 4) {
            // Bit 4 is set only in the "content" branch. For example, a payload with just "id" and
            // "state" leaves seen at 0, and 0 and 4 = 0, so this throws before the !! below can
            // fail.
            throwMissingFieldException(seen, 4, descriptor)
        }
        return Feedback(
            id = feedbackId,
            userId = userId,
            content = content!!,
            images = images,
            phoneNum = phoneNum,
            createTime = createTime,
            updateTime = updateTime,
            state = state
        )
    }

    override fun serialize(encoder: Encoder, value: Feedback) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each optional element is dropped when it equals its default, so a Feedback with id 0 and
        // state 0 round-trips through the initial values in deserialize and comes back equal.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.userId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.userId)
        }
        // content is required and non-null, so it is written without a condition.
        compositeEncoder.encodeStringElement(descriptor, 2, value.content)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.images != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.images)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.phoneNum != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.phoneNum)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.createTime != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 5, value.createTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.updateTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.updateTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.state != 0.toByte()) {
            compositeEncoder.encodeByteElement(descriptor, 7, value.state)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Order and nullability must match the descriptor: indices 1, 3, 4 and 6 are nullable and the
     * rest are not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Long.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer(),
            Long.serializer().nullable,
            Byte.serializer()
        )
    }
}
