/*
 * Encodes OperatorData as a one-element structure whose "des" string is required. Decoding reads
 * elements until the format signals the end, notes whether "des" appeared, and throws a
 * missing-field error if it did not. Encoding always writes "des".
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.struct

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OperatorDataSerializer : GeneratedSerializer<OperatorData> {
    /**
     * A single element, marked false so that it is required. Formats see this serial name string
     * as the type's name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.struct.OperatorData", this, 1).apply {
        addElement("des", false)
    }

    override fun deserialize(decoder: Decoder): OperatorData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var des: String? = null
        var flag = true
        var seenMask = 0
        while (flag) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    des = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Assigning 1 instead of or-ing is enough because this is the only bit. A
                    // repeated "des" keeps the last string.
                    seenMask = 1
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "des" is required
        if (1 != (seenMask and 1)) {
            // Reached for input with no "des", such as an empty object, where seenMask is still 0.
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        // des!! cannot throw here, because the mask check guarantees that des was assigned.
        return OperatorData(des!!)
    }

    override fun serialize(encoder: Encoder, value: OperatorData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.des)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * A single entry for element 0; the library derives that element's descriptor from it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
