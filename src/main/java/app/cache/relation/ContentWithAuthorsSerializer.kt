/*
 * Serializes ContentWithAuthors with kotlinx as a four-element structure. The last two elements
 * are optional and are skipped when they equal what a decoder would fill in: an empty
 * relatedContents list, and the activity that participatedActivityOfContents computes from it.
 * Content and author lists use ContentSerializer and the companion's lazily built list
 * serializers, and the activity uses ParticipatedActivitySerializer. Decoding tracks seen elements
 * in a bit mask, requires content and authors, and picks the constructor by whether the activity
 * arrived.
 */
package app.cache.relation

import app.activity.participatedActivityOfContents
import app.entity.Content
import app.entity.ContentSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ContentWithAuthorsSerializer:GeneratedSerializer<ContentWithAuthors> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.base.ContentWithAuthors", this, 4).apply {
            addElement("content", isOptional = false)
            addElement("authors", isOptional = false)
            addElement("relatedContents", isOptional = true)
            addElement("participatedActivity", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ContentWithAuthors) {
        encoder.beginStructure(descriptor).run {
            val serializers = ContentWithAuthors.childSerializers
            encodeSerializableElement(descriptor, 0, ContentSerializer,value.content)
            encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<Author>>,value.authors)

            // Example: with no related contents and defaults not requested, element 2 is never
            // written, and decoding yields an empty list again.
            if (shouldEncodeElementDefault(descriptor, 2) || value.relatedContents != emptyList<Content>()) encodeSerializableElement(descriptor,2,serializers[2]!!.value as KSerializer<List<Content>>,value.relatedContents)
            // Because the default is recomputed from value.relatedContents, this check must call
            // the same function as the class default. If the two differed, a value could be
            // dropped or a redundant one written.
            if (shouldEncodeElementDefault(descriptor, 3) || value.participatedActivity != participatedActivityOfContents(
                    value.relatedContents
                )) encodeNullableSerializableElement(descriptor,3, ParticipatedActivitySerializer,value.participatedActivity)
    endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ContentWithAuthors {
        var bitField = 0
        val serializers = ContentWithAuthors.childSerializers
        var content:Content? = null
        var authors: List<Author>? = null
        var relatedContents: List<Content>?=null
        var participatedActivity: ParticipatedActivity?=null
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {bitField = bitField or 0x00000001; content=decodeSerializableElement(descriptor, 0, ContentSerializer,content)
                    }
                    1 -> {bitField = bitField or 0x00000002;authors=decodeSerializableElement(descriptor, 1,serializers[1]!!.value as KSerializer<List<Author>>,authors
                    )
                    }
                    2 -> {bitField = bitField or 0x00000004;relatedContents=decodeSerializableElement(descriptor, 2,serializers[2]!!.value as KSerializer<List<Content>>,relatedContents
                    )
                    }
                    // Element 3 sets bit 8. The decoded activity may be null, and that is
                    // different from the element being absent.
                    3 -> {bitField = bitField or 8;participatedActivity=decodeNullableSerializableElement(descriptor, 3, ParticipatedActivitySerializer,participatedActivity)}
                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // A missing content or authors element throws with the required mask 3. A missing
        // relatedContents becomes an empty list, and a missing activity is derived by the
        // constructor from that list.
        return if ((bitField and 8) == 0)  ContentWithAuthors(
            content?:throwMissingFieldException(bitField,3,descriptor),
            (authors)?:throwMissingFieldException(bitField,3,descriptor),
            relatedContents?: emptyList<Content>()
        ) else   ContentWithAuthors(
            content?:throwMissingFieldException(bitField,3,descriptor),
            (authors)?:throwMissingFieldException(bitField,3,descriptor),
            relatedContents?: emptyList<Content>(),
            participatedActivity = participatedActivity
        )
    }

    /**
     * Returns the element serializers in descriptor order, reading the lazy list serializers from
     * the companion and marking the activity serializer nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ContentWithAuthors.childSerializers
        return arrayOf(
            ContentSerializer,
            serializers[1]!!.value,
            serializers[2]!!.value,
            ParticipatedActivitySerializer.nullable
        )
    }
}
