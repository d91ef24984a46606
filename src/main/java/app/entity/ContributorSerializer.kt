/*
 * Encodes and decodes Contributor with a hand-written serializer whose descriptor lists five
 * elements, two required and three optional. The file-level suppression and opt-in let it call the
 * library's internal throwMissingFieldException. Decoding tracks the required keys in a bitmask
 * and checks it after endStructure. Encoding always writes userId and contentId, and writes the
 * optional elements only when they differ from their defaults or the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.entity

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

object ContributorSerializer : GeneratedSerializer<Contributor> {
    /**
     * The second argument of addElement marks an element optional. Indices 0 to 4 here must match
     * the when branches, the encode calls and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.Contributor", this, 5).apply {
        addElement("userId", false)
        addElement("contentId", false)
        addElement("order", true)
        addElement("desc", true)
        addElement("createTime", true)
    }

    override fun deserialize(decoder: Decoder): Contributor {
        val dec = decoder.beginStructure(descriptor)
        // Bit 1 records userId and bit 2 records contentId, while the optional fields set no bit.
        var seen = 0
        var userId = 0L
        var contentId = 0L
        var order: Int? = null
        var desc: String? = null
        var createTime = 0L
        while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    userId = dec.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    contentId = dec.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> order = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), order)
                3 -> desc = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), desc)
                // createTime stays 0 when the key is absent, the same value serialize leaves out,
                // so a zero timestamp round-trips.
                4 -> createTime = dec.decodeLongElement(descriptor, 4)
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // userId and contentId are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return Contributor(userId, contentId, order, desc, createTime)
    }

    override fun serialize(encoder: Encoder, value: Contributor) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeLongElement(descriptor, 0, value.userId)
        enc.encodeLongElement(descriptor, 1, value.contentId)
        // order and desc are skipped when null, and createTime when 0, unless
        // shouldEncodeElementDefault reports that defaults are wanted.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.order != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.order)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.desc != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.desc)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.createTime != 0L) {
            enc.encodeLongElement(descriptor, 4, value.createTime)
        }
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        Long.serializer(),
        Int.serializer().nullable,
        String.serializer().nullable,
        Long.serializer()
    )
}
