/*
 * Hand-written kotlinx.serialization serializer for ReEditActivity, whose only element, hashTagId,
 * is required. Decoding accepts that one index and throws UnknownFieldException for any other
 * index the format reports. It throws MissingFieldException, naming the descriptor's serial name,
 * if the structure ends without hashTagId. Encoding always writes the Long at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReEditActivitySerializer : GeneratedSerializer<ReEditActivity> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.ReEditActivity", this, 1).apply {
        addElement("hashTagId", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ReEditActivity = decoder.decodeStructure(descriptor) {
        // Only a placeholder, because a missing required element is rejected below before
        // construction.
        var hashTagId = 0L
        // A separate flag is needed because any Long, zero included, is a legal hashTagId.
        var seen = false
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> { hashTagId = decodeLongElement(descriptor, 0); seen = true }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        // Example: an empty object {} leaves seen false and fails here instead of building
        // ReEditActivity(0).
        if (!seen) throw MissingFieldException("hashTagId", descriptor.serialName)
        ReEditActivity(hashTagId)
    }

    override fun serialize(encoder: Encoder, value: ReEditActivity) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.hashTagId)
    }

    /**
     * Has a single entry, matching the one descriptor element and its index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())
}
