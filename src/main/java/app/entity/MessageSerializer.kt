/*
 * Converts Message to and from an eleven-element kotlinx.serialization structure by hand. The
 * descriptor fixes each element's name, index and optionality, childSerializers lists the matching
 * element serializers in the same order, and serialize and deserialize address elements by those
 * same indices, so all three must change together. Encoding always writes uuid, fromUserId,
 * targetType, targetId and content, and writes each optional element only when it differs from its
 * default or the format asks for defaults. Decoding starts every field at that default, so an
 * omitted optional element comes back with the same value.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MessageSerializer : GeneratedSerializer<Message> {
    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE, then builds
     * Message positionally; an element that appears twice in the input simply overwrites the
     * earlier value.
     */
    override fun deserialize(decoder: Decoder): Message {
        // Each element read ORs in the bit 1 shl its index, e.g. uuid sets 0x1, content 0x80 and
        // state 0x400.
        var seen = 0
        // Null until element 0 arrives, so input without uuid fails with a NullPointerException at
        // uuid!! in the constructor call.
        var uuid: String? = null
        var id = 0L
        var fromUserId = 0L
        var targetType = 0.toByte()
        var targetId = 0L
        var syncNum = 0
        // Starts at the null default, so both an absent element and an explicit null leave it
        // null.
        var type: Byte? = null
        // Stays null until element 7 is read, so a missing content fails at the !! in the
        // constructor call.
        var msgContent: String? = null
        var duration: Int? = null
        var createTime = 0L
        var state = 0.toByte()

        // decodeStructure opens the structure, runs this loop, and ends the structure once the
        // loop returns normally.
        decoder.decodeStructure(MessageSerializer.descriptor) {
            while (true) {
                // Indices are descriptor element positions, e.g. an element named "content"
                // arrives as 7.
                val index = decodeElementIndex(MessageSerializer.descriptor).toInt()
                if (index == CompositeDecoder.DECODE_DONE) break

                when (index) {
                    0 -> {
                        uuid = decodeStringElement(MessageSerializer.descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        id = decodeLongElement(MessageSerializer.descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        fromUserId = decodeLongElement(MessageSerializer.descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        targetType = decodeByteElement(MessageSerializer.descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        targetId = decodeLongElement(MessageSerializer.descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        syncNum = decodeIntElement(MessageSerializer.descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        // Decoded through the nullable path so the input may carry an explicit
                        // null here; the current value is passed in as the previous one.
                        type = decodeNullableSerializableElement(MessageSerializer.descriptor, 6, Byte.serializer(), type)
                        seen = seen or 0x40
                    }
                    7 -> {
                        msgContent = decodeStringElement(MessageSerializer.descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        duration = decodeNullableSerializableElement(MessageSerializer.descriptor, 8, Int.serializer(), duration)
                        seen = seen or 0x100
                    }
                    9 -> {
                        createTime = decodeLongElement(MessageSerializer.descriptor, 9)
                        seen = seen or 0x200
                    }
                    10 -> {
                        state = decodeByteElement(MessageSerializer.descriptor, 10)
                        seen = seen or 0x400
                    }
                    else -> throw SerializationException("Unknown index $index")
                }
            }
        }

        // Absent optional fields keep the initial values above, which are Message's defaults
        return Message(
            uuid!!,
            id,
            fromUserId,
            targetType,
            targetId,
            syncNum,
            type,
            msgContent!!,
            duration,
            createTime,
            state
        )
    }

    /**
     * Writes elements in index order inside encodeStructure, using the same indices the descriptor
     * declares.
     */
    override fun serialize(encoder: Encoder, value: Message) {
        encoder.encodeStructure(MessageSerializer.descriptor) {
            // Required elements are written unconditionally, so a decoder always sees uuid,
            // fromUserId, targetType, targetId and content.
            encodeStringElement(descriptor, 0, value.uuid)

            // With id 0 and a format that skips defaults, "id" is left out and the decoder's start
            // value of 0 restores it; an id of 42 is always written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.id != 0L) {
                encodeLongElement(descriptor, 1, value.id)
            }

            encodeLongElement(descriptor, 2, value.fromUserId)
            encodeByteElement(descriptor, 3, value.targetType)
            encodeLongElement(descriptor, 4, value.targetId)

            if (shouldEncodeElementDefault(descriptor, 5) || value.syncNum != 0) {
                encodeIntElement(descriptor, 5, value.syncNum)
            }

            // A null type is written as an explicit null only when the format asks for defaults;
            // otherwise the element is omitted and decodes back to null.
            if (shouldEncodeElementDefault(descriptor, 6) || value.type != null) {
                encodeNullableSerializableElement(descriptor, 6, Byte.serializer(), value.type)
            }

            encodeStringElement(descriptor, 7, value.content)

            if (shouldEncodeElementDefault(descriptor, 8) || value.duration != null) {
                encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.duration)
            }

            // createTime 0 is omitted under the same rule, so a zero time and a missing one decode
            // alike.
            if (shouldEncodeElementDefault(descriptor, 9) || value.createTime != 0L) {
                encodeLongElement(descriptor, 9, value.createTime)
            }

            if (shouldEncodeElementDefault(descriptor, 10) || value.state != 0.toByte()) {
                encodeByteElement(descriptor, 10, value.state)
            }
        }
    }

    /**
     * Element serializers in descriptor order; type and duration use nullable wrappers to match
     * their nullable descriptors at indices 6 and 8.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Long.serializer(),
        Long.serializer(),
        Byte.serializer(),
        Long.serializer(),
        Int.serializer(),
        Byte.serializer().nullable,
        String.serializer(),
        Int.serializer().nullable,
        Long.serializer(),
        Byte.serializer(),
    )

    /**
     * The declaration order below is the index contract for both methods, uuid at 0 through state
     * at 10; isOptional marks exactly the elements serialize may skip.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.Message") {
        element("uuid", String.serializer().descriptor)
        element("id", Long.serializer().descriptor, isOptional = true)
        element("fromUserId", Long.serializer().descriptor)
        element("targetType", Byte.serializer().descriptor)
        element("targetId", Long.serializer().descriptor)
        element("syncNum", Int.serializer().descriptor, isOptional = true)
        element("type", Byte.serializer().nullable.descriptor, isOptional = true)
        element("content", String.serializer().descriptor)
        element("duration", Int.serializer().nullable.descriptor, isOptional = true)
        element("createTime", Long.serializer().descriptor, isOptional = true)
        element("state", Byte.serializer().descriptor, isOptional = true)
    }
}
