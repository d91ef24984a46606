/*
 * Converts ContentDetail to and from any kotlinx.serialization format by hand, following the
 * plugin-generated serializer contract. The descriptor fixes the element indices that both
 * directions use: contentId is required and the other four are optional. Decoding takes elements
 * in whatever order the format supplies them, then checks the required field before building the
 * object. Encoding always writes contentId, and writes each optional field only when it differs
 * from its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContentDetailSerializer : GeneratedSerializer<ContentDetail> {

    /**
     * The serial name and indices 0 to 4 must stay in step with the when branches, the encode
     * calls and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.ContentDetail", this, 5).apply {
        addElement("contentId", isOptional = false)
        addElement("type", isOptional = true)
        addElement("locateContentId", isOptional = true)
        addElement("locateCommentId", isOptional = true)
        addElement("skipViewTracking", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ContentDetail = decoder.decodeStructure(descriptor) {
        var contentId = 0L
        // Presence is tracked separately because 0 is a valid id, so the value alone cannot show
        // whether contentId arrived.
        var contentIdSeen = false
        var type: Int? = null
        var locateContentId: Long? = null
        var locateCommentId: Long? = null
        var skipViewTracking = false
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    contentId = decodeLongElement(descriptor, 0)
                    contentIdSeen = true
                }
                1 -> type = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), type)
                2 -> locateContentId = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), locateContentId)
                3 -> locateCommentId = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), locateCommentId)
                4 -> skipViewTracking = decodeBooleanElement(descriptor, 4)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        // Example: {"type":2} ends the loop with contentIdSeen false and fails here, while
        // {"contentId":5} yields ContentDetail(5, null, null, null, false).
        if (!contentIdSeen) throw MissingFieldException("contentId", descriptor.serialName)
        ContentDetail(contentId, type, locateContentId, locateCommentId, skipViewTracking)
    }

    override fun serialize(encoder: Encoder, value: ContentDetail) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.contentId)
        if (shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.type)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.locateContentId != null) {
            encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.locateContentId)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.locateCommentId != null) {
            encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.locateCommentId)
        }
        // The default here is false, so true is always written and false only when the format
        // encodes defaults.
        if (shouldEncodeElementDefault(descriptor, 4) || value.skipViewTracking) {
            encodeBooleanElement(descriptor, 4, value.skipViewTracking)
        }
    }

    /**
     * Order matches the descriptor indices, and the three nullable wrappers mirror the optional
     * Int? and Long? fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        Int.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Boolean.serializer()
    )
}
