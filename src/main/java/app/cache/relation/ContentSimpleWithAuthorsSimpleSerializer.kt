/*
 * Custom kotlinx serializer for ContentSimpleWithAuthorsSimple with four elements. content and
 * authors are required, while relatedContents and participatedActivity are optional. On writing,
 * each optional element is skipped when it holds its default, unless the format asks for defaults.
 * The defaults are an empty list and the activity that participatedActivityOf derives from the
 * related contents. On reading, those same defaults are filled in, so skipped elements come back
 * unchanged. The list serializers come from the data class's companion array, so that array's
 * indices must match the descriptor's.
 */
package app.cache.relation

import app.activity.participatedActivityOf
import app.entity.ContentSimpleSerializer
import app.entity.ContentUpdateEntity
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
 object ContentSimpleWithAuthorsSimpleSerializer:GeneratedSerializer<ContentSimpleWithAuthorsSimple> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.base.ContentSimpleWithAuthorsSimple", this, 4).apply {
            addElement("content", isOptional = false)
            addElement("authors", isOptional = false)
            addElement("relatedContents", isOptional = true)
            addElement("participatedActivity", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ContentSimpleWithAuthorsSimple) {
        encoder.beginStructure(descriptor).run {
            val serializers = ContentSimpleWithAuthorsSimple.childSerializers
            encodeSerializableElement(descriptor, 0, ContentSimpleSerializer,value.content)
            encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<List<AuthorSimple>>,value.authors)

            // relatedContents has no constructor default, yet here an empty list counts as its
            // default, and deserialize substitutes an empty list when the element is missing.
            if (shouldEncodeElementDefault(descriptor, 2) || value.relatedContents != emptyList<ContentUpdateEntity>()) encodeSerializableElement(descriptor,2,serializers[2]!!.value as KSerializer<List<ContentUpdateEntity>>,value.relatedContents)
            // The activity is compared with a fresh participatedActivityOf call on
            // relatedContents. It is written only when it holds something other than the derived
            // value, which includes an explicit null when the derived value is not null.
            if (shouldEncodeElementDefault(descriptor, 3) || value.participatedActivity != participatedActivityOf(
                    value.relatedContents
                )) encodeNullableSerializableElement(descriptor,3, ParticipatedActivitySerializer,value.participatedActivity)
    endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ContentSimpleWithAuthorsSimple {
        var bitField = 0
        val serializers = ContentSimpleWithAuthorsSimple.childSerializers
        var content:ContentUpdateEntity? = null
        var authors: List<AuthorSimple>? = null
        var relatedContents: List<ContentUpdateEntity>?=null
        // The bit mask uses 1, 2, 4 and 8 for elements 0 to 3. Bit 8 alone decides how
        // participatedActivity is rebuilt.
        var participatedActivity: ParticipatedActivity?=null
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {bitField = bitField or 0x00000001; content=decodeSerializableElement(descriptor, 0, ContentSimpleSerializer,content)
                    }
                    1 -> {bitField = bitField or 0x00000002;authors=decodeSerializableElement(descriptor, 1,serializers[1]!!.value as KSerializer<List<AuthorSimple>>,authors
                    )
                    }
                    2 -> {bitField = bitField or 0x00000004;relatedContents=decodeSerializableElement(descriptor, 2,serializers[2]!!.value as KSerializer<List<ContentUpdateEntity>>,relatedContents
                    )
                    }
                    3 -> {bitField = bitField or 8;participatedActivity=decodeNullableSerializableElement(descriptor, 3, ParticipatedActivitySerializer,participatedActivity)}
                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // Without bit 8, the constructor derives the activity from the decoded relatedContents.
        // With bit 8, the decoded value is kept even if it is null, because a written null means
        // the derived value was not null.
        return if ((bitField and 8) == 0)  ContentSimpleWithAuthorsSimple(
            content?:throwMissingFieldException(bitField,3,descriptor),
            (authors)?:throwMissingFieldException(bitField,3,descriptor),
            relatedContents?: emptyList<ContentUpdateEntity>()
        ) else   ContentSimpleWithAuthorsSimple(
            content?:throwMissingFieldException(bitField,3,descriptor),
            (authors)?:throwMissingFieldException(bitField,3,descriptor),
            relatedContents?: emptyList<ContentUpdateEntity>(),
            participatedActivity = participatedActivity
        )
    }

    /**
     * Returns the element serializers in index order, with the activity serializer wrapped as
     * nullable to match decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ContentSimpleWithAuthorsSimple.childSerializers
        return arrayOf(
            ContentSimpleSerializer,
            serializers[1]!!.value,
            serializers[2]!!.value,
            ParticipatedActivitySerializer.nullable
        )
    }
}
