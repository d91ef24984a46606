/*
 * Converts ContentRelation values to and from any kotlinx.serialization format by hand, through a
 * descriptor of seven named elements. serialize writes contentId, relatedId and relation every
 * time and skips the other four when they hold 0, 0L or null, unless the format asks for defaults.
 * deserialize reads elements in whatever order the decoder yields them, records each index it sees
 * in a bit mask, and fails if any required element never arrived. The descriptor,
 * childSerializers, serialize and deserialize all rely on the same index order, so an element that
 * is added or moved must change in all four places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

object ContentRelationSerializer : GeneratedSerializer<ContentRelation> {

    /**
     * Element indices come from the addElement order below (id = 0 through createTime = 6), and
     * the boolean marks an element optional, meaning it may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.soltanix.entity.ContentRelation", this, 7
    ).apply {
        addElement("id", true)
        addElement("contentId", false)
        addElement("relatedId", false)
        addElement("relation", false)
        addElement("extra", true)
        addElement("state", true)
        addElement("createTime", true)
    }

    /**
     * Serializers are listed in descriptor index order, and index 4 is nullable because extra may
     * be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = LongSerializer
        val intSerializer = IntSerializer
        return arrayOf(
            longSerializer, longSerializer, longSerializer, intSerializer, StringSerializer.nullable,
            intSerializer, longSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: ContentRelation) {
        val output = encoder.beginStructure(descriptor)
        with(value) {
            // Leaves id out when it is 0L and the format does not encode defaults; for example, id
            // = 0L under default Json settings writes no id key.
            if (output.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
                output.encodeLongElement(descriptor, 0, id)
            }
            output.encodeLongElement(descriptor, 1, contentId)
            output.encodeLongElement(descriptor, 2, relatedId)
            output.encodeIntElement(descriptor, 3, relation)
            if (output.shouldEncodeElementDefault(descriptor, 4) || extra != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, extra)
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || state != 0) {
                output.encodeIntElement(descriptor, 5, state)
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || createTime != 0L) {
                output.encodeLongElement(descriptor, 6, createTime)
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * Each local starts at the value an absent optional element should decode to, because elements
     * that are not present are never assigned.
     */
    override fun deserialize(decoder: Decoder): ContentRelation = decoder.beginStructure(descriptor).run {
        var id = 0L
        var contentId = 0L
        var relatedId = 0L
        var relation = 0
        var extra: String? = null
        var state = 0
        var createTime = 0L

        // Bit i is set when element i is read; for example, input carrying only contentId and
        // relation gives 0b0001010.
        var bitMask = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decodeLongElement(descriptor, 0)
                    bitMask = bitMask or 0b0000001
                }
                1 -> {
                    contentId = decodeLongElement(descriptor, 1)
                    bitMask = bitMask or 0b0000010
                }
                2 -> {
                    relatedId = decodeLongElement(descriptor, 2)
                    bitMask = bitMask or 0b0000100
                }
                3 -> {
                    relation = decodeIntElement(descriptor, 3)
                    bitMask = bitMask or 0b0001000
                }
                4 -> {
                    extra = decodeNullableSerializableElement(descriptor, 4, StringSerializer, extra)
                    bitMask = bitMask or 0b0010000
                }
                5 -> {
                    state = decodeIntElement(descriptor, 5)
                    bitMask = bitMask or 0b0100000
                }
                6 -> {
                    createTime = decodeLongElement(descriptor, 6)
                    bitMask = bitMask or 0b1000000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)
        // All non-optional elements must have been read
        if ((bitMask and 0b0001110) != 0b0001110) {
            // 0b0001110 covers contentId, relatedId and relation. With the mask 0b0001010 from the
            // example above, the and-result differs, so this throws a MissingFieldException naming
            // relatedId.
            throwMissingFieldException(bitMask, 0b0001110, descriptor)
        }
        // Arguments are passed positionally in descriptor index order.
        ContentRelation(
            id, contentId, relatedId, relation, extra, state, createTime
        )
    }
}
