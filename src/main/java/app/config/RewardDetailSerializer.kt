/*
 * Converts RewardDetail to and from any kotlinx.serialization format as a structure of three
 * required fields at indices 0 to 2. The descriptor fixes those indices, and deserialize,
 * serialize and childSerializers must all follow the same order. The suppression allows use of the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RewardDetailSerializer : GeneratedSerializer<RewardDetail> {
    /**
     * The false argument marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.RewardDetail", this, 3).apply {
        addElement("recordId", false)
        addElement("targetType", false)
        addElement("targetId", false)
    }

    override fun deserialize(decoder: Decoder): RewardDetail {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the fields that were read.
        var seen = 0
        // Any field that is absent from the input keeps its zero default.
        var targetType: Short = 0
        var recordId = 0L
        var targetId = 0L
        var reading = true
        while (reading) {
            // -1 ends the structure. Example: for input holding only recordId and targetId, seen
            // ends as 1 or 4, which is 5.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    recordId = composite.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    targetType = composite.decodeShortElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    targetId = composite.decodeLongElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The constructor takes the mask first, then recordId, targetId and targetType, an order
        // that differs from the element indices.
        return RewardDetail(seen, recordId, targetId, targetType)
    }

    override fun serialize(encoder: Encoder, value: RewardDetail) {
        encoder.beginStructure(descriptor).apply {
            // All three fields are always written, in index order.
            encodeLongElement(descriptor, 0, value.recordId)
            encodeShortElement(descriptor, 1, value.targetType)
            encodeLongElement(descriptor, 2, value.targetId)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One Long serializer serves both index 0 and index 2.
        val longSerializer = Long.serializer()
        return arrayOf<KSerializer<*>>(longSerializer, Short.serializer(), longSerializer)
    }
}
