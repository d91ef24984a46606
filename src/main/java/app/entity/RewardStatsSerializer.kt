/*
 * Converts RewardStats values to and from kotlinx.serialization formats as four required Long
 * elements: daily, weekly, monthly and yearly. serialize always writes all four in index order.
 * deserialize accepts them in any order and sets one mask bit per element it sees. It throws a
 * missing-field exception unless all four bits are set.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RewardStatsSerializer : GeneratedSerializer<RewardStats> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.RewardStats", this, 4).apply {
        addElement("daily", false)
        addElement("weekly", false)
        addElement("monthly", false)
        addElement("yearly", false)
    }

    override fun serialize(encoder: Encoder, value: RewardStats) {
        val composite = encoder.beginStructure(descriptor)
        // None of the four elements is optional, so no default check comes before any write.
        composite.encodeLongElement(descriptor, 0, value.daily)
        composite.encodeLongElement(descriptor, 1, value.weekly)
        composite.encodeLongElement(descriptor, 2, value.monthly)
        composite.encodeLongElement(descriptor, 3, value.yearly)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RewardStats {
        val composite = decoder.beginStructure(descriptor)
        var daily = 0L
        var weekly = 0L
        var monthly = 0L
        var yearly = 0L
        var bitMask0 = 0
        do {
            // A repeated element overwrites its earlier value and sets its bit again; any index
            // outside 0 to 3 other than DECODE_DONE raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    daily = composite.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    weekly = composite.decodeLongElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    monthly = composite.decodeLongElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    yearly = composite.decodeLongElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        } while (true)
        composite.endStructure(descriptor)
        // All four elements are required
        if ((bitMask0 and 0xF) != 0xF) {
            // For input holding only daily and yearly the mask is 0x9, not 0xF, and the exception
            // reports weekly and monthly as missing.
            throwMissingFieldException(bitMask0, 0xF, descriptor)
        }
        // The mask itself is passed first to the RewardStats constructor; on reaching this line it
        // is exactly 0xF.
        return RewardStats(bitMask0, daily, weekly, monthly, yearly)
    }

    /**
     * One Long serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), Long.serializer(), Long.serializer(), Long.serializer())
}
