/*
 * Serializes StateData as a structure with a required "des" string and an optional, nullable
 * "comment". Decoding takes elements in whatever order the format gives, tracks them in a bit
 * mask, and fails only when "des" is missing. Encoding always writes "des", and writes "comment"
 * when it is non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.struct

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StateDataSerializer : GeneratedSerializer<StateData> {
    /**
     * There are two elements. Because "comment" is optional, input without it decodes to a null
     * comment.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.struct.StateData", this, 2).apply {
        addElement("des", false)
        addElement("comment", true)
    }

    override fun deserialize(decoder: Decoder): StateData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var des: String? = null
        var seenMask = 0
        var comment: String? = null
        var flag = true
        while (flag) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    des = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    comment = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), comment)
                    // Bit 2 records "comment" even when its decoded value is null; the check below
                    // tests only bit 1.
                    seenMask = seenMask or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "des" is required
        if (1 != (seenMask and 1)) {
            // For example, input with only "comment" leaves seenMask at 2, and 2 and 1 is 0, so
            // this throws for "des".
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        // comment stays null when absent, the same as the constructor default.
        return StateData(des!!, comment)
    }

    override fun serialize(encoder: Encoder, value: StateData) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.des)
        // A null comment is left out unless the format asks for defaults, and decoding then falls
        // back to null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.comment != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.comment)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Element 1 uses the nullable String serializer, matching the nullable decode and encode calls
     * above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)
}
