/*
 * A kotlinx.serialization serializer for PublishArticle with two optional nullable Long fields,
 * draftId at index 0 and hashTagId at index 1. Decoding reads element indices until the decoder
 * reports the end, and any field that never appears stays null. Encoding writes a field only when
 * it is non-null or the format asks for defaults. The file-level suppression lets it use internal
 * plugin types such as PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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
object PublishArticleSerializer : GeneratedSerializer<PublishArticle> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.PublishArticle", this, 2).apply {
            addElement("draftId", true)
            addElement("hashTagId", true)
        }

    override fun deserialize(decoder: Decoder): PublishArticle {
        val composite = decoder.beginStructure(descriptor)

        var draftId: Long? = null
        var hashTagId: Long? = null

        // Keys may arrive in any order. If a key repeats, the later value replaces the earlier
        // one.
        do {
            val i = composite.decodeElementIndex(descriptor)

            // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the object, and any index
            // other than 0 or 1 throws UnknownFieldException.
            when (i) {
                -1 -> break

                0 -> draftId = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Long.serializer().nullable,
                    draftId
                )

                1 -> hashTagId = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Long.serializer().nullable,
                    hashTagId
                )

                else -> throw UnknownFieldException(i)
            }
        } while (true)

        // endStructure comes after the loop so the decoder can finish the object before the next
        // read.
        composite.endStructure(descriptor)
        return PublishArticle(draftId, hashTagId)
    }

    override fun serialize(encoder: Encoder, value: PublishArticle) {
        val composite = encoder.beginStructure(descriptor)

        // When defaults are not encoded, a null draftId is left out. PublishArticle(null, null)
        // then writes no fields, and decoding gives the two nulls back.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.draftId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                Long.serializer().nullable,
                value.draftId
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.hashTagId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                Long.serializer().nullable,
                value.hashTagId
            )
        }

        composite.endStructure(descriptor)
    }

    /**
     * The order must follow element indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable,
            Long.serializer().nullable
        )
    }
}
