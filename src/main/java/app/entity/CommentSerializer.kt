/*
 * Converts Comment to and from a structured format as 17 indexed elements, using
 * kotlinx.serialization's generated-serializer interface. The descriptor fixes each element's
 * name, its index and whether it may be left out. deserialize reads indices until DECODE_DONE,
 * records each one it sees in a bitmask and checks the mandatory set before it builds Comment.
 * serialize always writes the mandatory elements, and writes an optional element only when it
 * differs from the value deserialize would supply or when the format asks for defaults.
 * childSerializers must give one serializer per index, in descriptor order.
 */
package app.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CommentSerializer : GeneratedSerializer<Comment> {
    /**
     * The count 17 must equal the number of addElement calls below. The order of those calls sets
     * the indices that deserialize, serialize and childSerializers all rely on.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.soltanix.entity.Comment", CommentSerializer, 17) {
            init {
                // A second argument of true marks the element as optional. It may be missing from
                // input and then keeps the starting value set in deserialize.
                addElement("id", true)
                addElement("userId")
                addElement("targetType")
                addElement("targetId")
                addElement("parentId", true)
                addElement("position")
                addElement("depth")
                addElement("content")
                addElement("image", true)
                addElement("audio", true)
                addElement("audioDuration", true)
                addElement("likes", true)
                addElement("dislikes", true)
                addElement("subComments", true)
                addElement("createTime", true)
                addElement("state", true)
                addElement("key", true)
            }
        }

    override fun deserialize(decoder: Decoder): Comment {
        return decoder.beginStructure(descriptor).run {
            // Bit i is set once element i has been read, and all 17 indices fit in an Int.
            var seen = 0
            // These starting values act as the defaults for optional elements that never appear,
            // so they must agree with the default tests in serialize, for example id 0 or likes 0.
            var id: Long = 0
            var userId: Long = 0
            var targetType: Short = 0
            var targetId: Long = 0
            var parentId: Long? = null
            var position: ULong = 0u
            var depth: Int = 0
            var content: String = ""
            var image: String? = null
            var audio: String? = null
            var audioDuration: Int? = null
            var likes: Int = 0
            var dislikes: Int = 0
            var subComments: Int = 0
            var createTime: Long = 0
            var state: Byte? = null
            var key: String? = null
            var endOfLoop = false
            while (!endOfLoop) {
                // DECODE_DONE is -1. The index >= 0 check after the when keeps it out of the
                // bitmask, since 1 shl -1 would set bit 31.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> endOfLoop = true
                    0 -> id = decodeLongElement(descriptor, index)
                    1 -> userId = decodeLongElement(descriptor, index)
                    2 -> targetType = decodeShortElement(descriptor, index)
                    3 -> targetId = decodeLongElement(descriptor, index)
                    // The value held so far is passed in as the previous value for this element.
                    4 -> parentId = decodeNullableSerializableElement(descriptor, index, Long.serializer(), parentId)
                    // position is an unsigned 64-bit value, so it is read through
                    // ULong.serializer() instead of a primitive decode call.
                    5 -> position = decodeSerializableElement(descriptor, index, ULong.serializer(), position)
                    6 -> depth = decodeIntElement(descriptor, index)
                    7 -> content = decodeStringElement(descriptor, index)
                    8 -> image = decodeNullableSerializableElement(descriptor, index, String.serializer(), image)
                    9 -> audio = decodeNullableSerializableElement(descriptor, index, String.serializer(), audio)
                    10 -> audioDuration = decodeNullableSerializableElement(descriptor, index, Int.serializer(), audioDuration)
                    11 -> likes = decodeIntElement(descriptor, index)
                    12 -> dislikes = decodeIntElement(descriptor, index)
                    13 -> subComments = decodeIntElement(descriptor, index)
                    14 -> createTime = decodeLongElement(descriptor, index)
                    15 -> state = decodeNullableSerializableElement(descriptor, index, Byte.serializer(), state)
                    16 -> key = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
                // Remember which elements were present in the input
                if (index >= 0) seen = seen or (1 shl index)
            }
            // The structure is closed before the mandatory check, so the decoder is finished even
            // when the check throws. Example: input with every element except depth leaves bit 6
            // (0x40) clear, so seen and 0xEE is 0xAE and the check throws.
            endStructure(descriptor)
            // userId, targetType, targetId, position, depth and content are required
            if ((seen and 0xEE) != 0xEE) throwMissingFieldException(seen, 0xEE, descriptor)
            // An absent key is rebuilt from id, likes, dislikes and state. For example, id 7,
            // likes 3, dislikes 0 and no state give "7-3-0-null".
            Comment(id, userId, targetType, targetId, parentId, position, depth, content, image, audio, audioDuration, likes, dislikes, subComments, createTime, state, key ?: "$id-$likes-$dislikes-$state")
        }
    }

    override fun serialize(encoder: Encoder, value: Comment) {
        encoder.beginStructure(descriptor).run {
            // Each optional element is skipped when it equals the value deserialize starts from,
            // unless the format is set to encode defaults. A reader then restores the skipped
            // value.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) encodeLongElement(descriptor, 0, value.id)
            // userId through content have no default and are always written, which matches the
            // mask 0xEE checked in deserialize.
            encodeLongElement(descriptor, 1, value.userId)
            encodeShortElement(descriptor, 2, value.targetType)
            encodeLongElement(descriptor, 3, value.targetId)
            if (shouldEncodeElementDefault(descriptor, 4) || value.parentId != null) encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.parentId)
            // position goes through ULong.serializer(), as on the decode side.
            encodeSerializableElement(descriptor, 5, ULong.serializer(), value.position)
            encodeIntElement(descriptor, 6, value.depth)
            encodeStringElement(descriptor, 7, value.content)
            if (shouldEncodeElementDefault(descriptor, 8) || value.image != null) encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.image)
            if (shouldEncodeElementDefault(descriptor, 9) || value.audio != null) encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.audio)
            if (shouldEncodeElementDefault(descriptor, 10) || value.audioDuration != null) encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.audioDuration)
            if (shouldEncodeElementDefault(descriptor, 11) || value.likes != 0) encodeIntElement(descriptor, 11, value.likes)
            if (shouldEncodeElementDefault(descriptor, 12) || value.dislikes != 0) encodeIntElement(descriptor, 12, value.dislikes)
            if (shouldEncodeElementDefault(descriptor, 13) || value.subComments != 0) encodeIntElement(descriptor, 13, value.subComments)
            if (shouldEncodeElementDefault(descriptor, 14) || value.createTime != 0L) encodeLongElement(descriptor, 14, value.createTime)
            if (shouldEncodeElementDefault(descriptor, 15) || value.state != null) encodeNullableSerializableElement(descriptor, 15, Byte.serializer(), value.state)
            // key counts as a default when it equals the string deserialize would rebuild from id,
            // likes, dislikes and state. Leaving it out therefore decodes back to the same key.
            if (shouldEncodeElementDefault(descriptor, 16) || value.key != "${value.id}-${value.likes}-${value.dislikes}-${value.state}") encodeStringElement(descriptor, 16, value.key)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow descriptor index order 0 to 16. The nullable wrappers mark the elements
        // that accept null.
        return arrayOf(Long.serializer(), Long.serializer(), Short.serializer(), Long.serializer(), Long.serializer().nullable, ULong.serializer(), Int.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, Int.serializer(), Int.serializer(), Int.serializer(), Long.serializer(), Byte.serializer().nullable, String.serializer())
    }
}
