/*
 * Encodes and decodes ReportReason by hand as a five-element structure. deserialize reads elements
 * in whatever order the decoder yields them, records each one in a bitmask, and builds the object
 * only after confirming that id and des arrived. serialize always writes those two elements, and
 * writes the three optional ones only when they differ from their defaults or when the format asks
 * for defaults. The descriptor, childSerializers and both methods must keep the same element
 * indices.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ReportReasonSerializer : GeneratedSerializer<ReportReason> {
    /**
     * The order matches descriptor indices 0 to 4, and the nullable wrappers mark updateTime and
     * state.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer(), Long.serializer(), Long.serializer().nullable, Int.serializer().nullable)

    /**
     * The seed bits from each element separate absent fields from decoded ones for the
     * required-field check.
     */
    override fun deserialize(decoder: Decoder): ReportReason {
        var seed = 0b0000_0000
        var id = 0
        var des = ""
        var createTime = 0L
        var updateTime: Long? = null
        var state: Int? = null
        decoder.decodeStructure(descriptor) {
            var decodeDone = false
            while (!decodeDone) {
                val i = decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> decodeDone = true
                    0 -> {
                        id = decodeIntElement(descriptor, 0)
                        seed = seed or 0b0000_0001
                    }
                    1 -> {
                        des = decodeStringElement(descriptor, 1)
                        seed = seed or 0b0000_0010
                    }
                    2 -> {
                        createTime = decodeLongElement(descriptor, 2)
                        seed = seed or 0b0000_0100
                    }
                    3 -> {
                        updateTime = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), updateTime)
                        seed = seed or 0b0000_1000
                    }
                    4 -> {
                        state = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), state)
                        seed = seed or 0b0001_0000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Mask 0b11 covers id and des, the only non-optional elements. For example, input carrying
        // only id leaves seed at 0b01, so throwMissingFieldException reports des as missing.
        if ((seed and 0b0000_0011) != 0b0000_0011) throwMissingFieldException(seed, 0b0000_0011, descriptor)
        return ReportReason(id, des, createTime, updateTime, state)
    }

    override fun serialize(encoder: Encoder, value: ReportReason): Unit = with(encoder) {
        val id = value.id
        val stateA = value.state
        val stateB = value.updateTime
        val stateC = value.createTime
        beginStructure(descriptor).apply {
            encodeIntElement(descriptor, 0, id)
            encodeStringElement(descriptor, 1, value.des)
            // Each optional element is skipped when it equals the start value that deserialize
            // gives its local (0L or null), unless the encoder asks for defaults, so decoding
            // restores the same value.
            if (shouldEncodeElementDefault(descriptor, 2) || stateC != 0L) encodeLongElement(descriptor, 2, stateC)
            if (shouldEncodeElementDefault(descriptor, 3) || stateB != null) encodeNullableSerializableElement(descriptor, 3, Long.serializer(), stateB)
            if (shouldEncodeElementDefault(descriptor, 4) || stateA != null) encodeNullableSerializableElement(descriptor, 4, Int.serializer(), stateA)
            endStructure(descriptor)
        }
    }

    /**
     * The true flags make createTime, updateTime and state optional, matching the three guarded
     * writes in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.ReportReason", this, 5).apply {
        addElement("id", false)
        addElement("des", false)
        addElement("createTime", true)
        addElement("updateTime", true)
        addElement("state", true)
    }
}
