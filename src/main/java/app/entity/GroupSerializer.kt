// The plugin's descriptor, primitive serializers and exceptions are library-internal API.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes Group as a structure of nine indexed elements; the descriptor, serialize,
 * deserialize and childSerializers must all use the same index for each property, because every
 * call names an element only by its index.
 */
internal object GroupSerializer : GeneratedSerializer<Group> {
    /**
     * The serial name keeps the com.soltanix.entity prefix rather than this package name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.Group", this, 9).apply {
        // The second argument marks whether an element may be absent on input; id, creatorId and
        // name are not optional, which is why deserialize tracks bits only for indices 0, 1 and 3.
        addElement("id", false)
        addElement("creatorId", false)
        addElement("ownerId", true)
        addElement("name", false)
        addElement("members", true)
        addElement("note", true)
        addElement("num", true)
        addElement("createTime", true)
        addElement("state", true)
    }

    override fun serialize(encoder: Encoder, value: Group) {
        val descriptor = descriptor
        // From here encoder is the composite encoder for this structure; every element write goes
        // through it, and endStructure must close it.
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.id)
        encoder.encodeLongElement(descriptor, 1, value.creatorId)
        // An optional element is written only when the format asks for defaults or the value
        // differs from the value deserialize starts from; for example, with defaults off, a null
        // ownerId is left out entirely.
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.ownerId != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.ownerId)
        }
        encoder.encodeStringElement(descriptor, 3, value.name)
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.members != null) {
            encoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.members)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.note != null) {
            encoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.note)
        }
        // num defaults to 1, not 0: with defaults off, a num of 1 is omitted and decoding restores
        // it from the initial value in deserialize, so the two values must change together.
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.num != 1) {
            encoder.encodeIntElement(descriptor, 6, value.num)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.createTime != 0L) {
            encoder.encodeLongElement(descriptor, 7, value.createTime)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 8) || value.state != 0) {
            encoder.encodeIntElement(descriptor, 8, value.state)
        }
        encoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Group {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Bit i of seen is set when the required element with index i is read, which gives id 1,
        // creatorId 2 and name 8.
        var seen = 0
        var id = 0L
        var creatorId = 0L
        var ownerId: Long? = null
        var name = ""
        var members: String? = null
        var note: String? = null
        var num = 1
        var createTime = 0L
        var state = 0

        // Elements may arrive in any order, and the loop runs until the decoder reports
        // DECODE_DONE; an element that appears twice keeps its last value, and any index outside
        // 0..8 throws UnknownFieldException.
        mainLoop@ while(true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> {
                    id = decoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    creatorId = decoder.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }
                // Optional elements set no bit in seen; when absent, they keep the initial values
                // declared above.
                2 -> ownerId = decoder.decodeNullableSerializableElement(descriptor, 2, LongSerializer, ownerId)
                3 -> {
                    name = decoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> members = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, members)
                5 -> note = decoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, note)
                6 -> num = decoder.decodeIntElement(descriptor, 6)
                7 -> createTime = decoder.decodeLongElement(descriptor, 7)
                8 -> state = decoder.decodeIntElement(descriptor, 8)
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // id, creatorId and name are required
        if ((seen and 11) != 11) {
            // 11 is 1 + 2 + 8. For example, input with id and name but no creatorId leaves seen at
            // 9, and 9 and 11 is 9, so this call throws with the descriptor instead of building a
            // Group with creatorId 0.
            throwMissingFieldException(seen, 11, descriptor)
        }
        // All nine arguments are passed explicitly in constructor order, so Group's own defaults
        // play no part in decoding.
        return Group(id, creatorId, ownerId, name, members, note, num, createTime, state)
    }

    /**
     * Entry i gives the serializer of element i; the three nullable wrappers belong to ownerId,
     * members and note, the elements read with decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, LongSerializer, LongSerializer.nullable, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, IntSerializer, LongSerializer, IntSerializer)
    }
}
