/*
 * Serializes DauRecord as two required elements, a date string and an int count, with no optional
 * fields. Deserialize reads keys in whatever order the decoder yields them, records each in a
 * bitmask and rejects input missing either one. Serialize always writes both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DauRecordSerializer : GeneratedSerializer<DauRecord> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.DauRecord", this, 2).apply {
        addElement("date", false); addElement("count", false)
    }
    override fun deserialize(decoder: Decoder): DauRecord {
        val dec = decoder.beginStructure(descriptor)
        var seen = 0
        // These initial values are never returned, because if either key is absent the mask check
        // throws first.
        var date = ""; var count = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { date = dec.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { count = dec.decodeIntElement(descriptor, 1); seen = seen or 2 }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // date and count are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        return DauRecord(date, count)
    }
    override fun serialize(encoder: Encoder, value: DauRecord) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.date)
        enc.encodeIntElement(descriptor, 1, value.count)
        enc.endStructure(descriptor)
    }
    /**
     * The order matches the descriptor indices: String for date, Int for count.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer())
}
