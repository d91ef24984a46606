/*
 * Converts NewUserStats to and from a structure of three required int counts: daily, weekly and
 * monthly. Each decoded key sets one bit in a mask. After endStructure the mask must equal 7, or
 * the library's missing-field exception is thrown. Serialize writes all three counts
 * unconditionally.
 */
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

object NewUserStatsSerializer : GeneratedSerializer<NewUserStats> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.NewUserStats", this, 3).apply {
        addElement("daily", false); addElement("weekly", false); addElement("monthly", false)
    }
    override fun deserialize(decoder: Decoder): NewUserStats {
        val dec = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark daily, weekly and monthly. A repeated key sets its bit again and
        // keeps the last value.
        var seen = 0
        var daily = 0; var weekly = 0; var monthly = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { daily = dec.decodeIntElement(descriptor, 0); seen = seen or 1 }
                1 -> { weekly = dec.decodeIntElement(descriptor, 1); seen = seen or 2 }
                2 -> { monthly = dec.decodeIntElement(descriptor, 2); seen = seen or 4 }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // all three counts are required
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        return NewUserStats(seen, daily, weekly, monthly)
    }
    override fun serialize(encoder: Encoder, value: NewUserStats) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.daily)
        enc.encodeIntElement(descriptor, 1, value.weekly)
        enc.encodeIntElement(descriptor, 2, value.monthly)
        enc.endStructure(descriptor)
    }
    /**
     * Three Int serializers in descriptor order, one per count.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer(), Int.serializer())
}
