/*
 * A kotlinx.serialization serializer for PublishMoment with one optional nullable Long, hashTagId,
 * at index 0. deserialize loops over element indices and builds the object from whatever was read.
 * serialize skips the field when it is null, unless the format encodes defaults.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PublishMomentSerializer : GeneratedSerializer<PublishMoment> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.PublishMoment", this, 1).apply {
            addElement("hashTagId", true)
        }

    override fun deserialize(decoder: Decoder): PublishMoment {
        val decoder2 = decoder.beginStructure(descriptor)

        var hashTagId: Long? = null

        // Loops until DECODE_DONE (-1). A second hashTagId entry replaces the first, and any index
        // other than 0 throws UnknownFieldException.
        do {
            val i = decoder2.decodeElementIndex(descriptor)

            when (i) {
                -1 -> break

                0 -> hashTagId = decoder2.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Long.serializer().nullable,
                    hashTagId
                )

                else -> throw UnknownFieldException(i)
            }
        } while (true)

        // The structure is closed only after the loop has seen the end marker.
        decoder2.endStructure(descriptor)
        return PublishMoment(hashTagId)
    }

    override fun serialize(encoder: Encoder, value: PublishMoment) {
        val encoder2 = encoder.beginStructure(descriptor)

        // Example: under a format that skips defaults, PublishMoment(null) writes no fields, while
        // PublishMoment(5) writes hashTagId.
        if (encoder2.shouldEncodeElementDefault(descriptor, 0) || value.hashTagId != null) {
            encoder2.encodeNullableSerializableElement(
                descriptor,
                0,
                Long.serializer().nullable,
                value.hashTagId
            )
        }

        encoder2.endStructure(descriptor)
    }

    /**
     * A single nullable Long, matching index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable
        )
    }
}
