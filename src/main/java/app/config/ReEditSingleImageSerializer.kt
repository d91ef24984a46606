/*
 * Serializes ReEditSingleImage by hand as a structure with a required long, contentId, and an
 * optional nullable long, hashTagId. The serialize and deserialize methods both address fields by
 * descriptor index, 0 for contentId and 1 for hashTagId. childSerializers lists the element
 * serializers in that same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ReEditSingleImageSerializer : GeneratedSerializer<ReEditSingleImage> {
    /**
     * Element order fixes the indices that encode and decode calls below rely on.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.ReEditSingleImage") {
        element("contentId", Long.serializer().descriptor)
        element("hashTagId", Long.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ReEditSingleImage) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, 0, value.contentId)
            // A null hashTagId is left out unless defaults are encoded, so ReEditSingleImage(5,
            // null) becomes {"contentId":5}, while ReEditSingleImage(5, 9) becomes
            // {"contentId":5,"hashTagId":9}.
            if (shouldEncodeElementDefault(descriptor, 1) || value.hashTagId != null) {
                encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.hashTagId)
            }
        }
    }

    override fun deserialize(decoder: Decoder): ReEditSingleImage {
        return decoder.decodeStructure(descriptor) {
            // contentId keeps 0 if the input carries no contentId element, since the loop only
            // assigns what it reads.
            var contentId = 0L
            var hashTagId: Long? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> contentId = decodeLongElement(descriptor, 0)
                    // The previous value is passed as the old value, and an explicit JSON null
                    // decodes to null.
                    1 -> hashTagId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), hashTagId)
                    else -> throw UnknownFieldException(index)
                }
            }
            // An input holding only hashTagId 9 yields ReEditSingleImage(0, 9).
            ReEditSingleImage(contentId, hashTagId)
        }
    }

    /**
     * The second entry is nullable to match hashTagId's Long? type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer().nullable)
}
