/*
 * Hand-written kotlinx.serialization serializer for PublishVideo, which has two optional nullable
 * Long elements. deserialize reads elements in any order the format gives and leaves absent ones
 * null, so an empty object decodes to PublishVideo(null, null). serialize omits a null element
 * unless the format requests defaults, so that same value encodes as {} in Json with default
 * settings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PublishVideoSerializer : GeneratedSerializer<PublishVideo> {

    /**
     * Indices 0 and 1 are shared by the decode branches, the encode calls and childSerializers, so
     * a change in order must touch all three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.PublishVideo", this, 2).apply {
        addElement("draftId", isOptional = true)
        addElement("hashTagId", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): PublishVideo = decoder.decodeStructure(descriptor) {
        // The null starting values double as the result for absent elements, matching the data
        // class defaults.
        var draftId: Long? = null
        var hashTagId: Long? = null
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> draftId = decodeNullableSerializableElement(descriptor, 0, Long.serializer(), draftId)
                1 -> hashTagId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), hashTagId)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        PublishVideo(draftId, hashTagId)
    }

    override fun serialize(encoder: Encoder, value: PublishVideo) = encoder.encodeStructure(descriptor) {
        // Example: PublishVideo(draftId = 7) writes only draftId unless defaults are requested.
        if (shouldEncodeElementDefault(descriptor, 0) || value.draftId != null) {
            encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.draftId)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.hashTagId != null) {
            encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.hashTagId)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer().nullable, Long.serializer().nullable)
}
