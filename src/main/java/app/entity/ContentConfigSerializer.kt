/*
 * Hand-written kotlinx.serialization serializer for ContentConfig with two nullable, optional
 * elements, comment and content, delegated to CommentRuleSerializer and ContentRuleSerializer. The
 * descriptor fixes these elements at indices 0 and 1. Deserialize, serialize and childSerializers
 * all rely on that order.
 */
package app.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContentConfigSerializer : GeneratedSerializer<ContentConfig> {
    /**
     * Both elements are marked optional, so a missing key leaves the field null instead of
     * failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.ContentConfig", this, 2).apply {
        addElement("comment", true)
        addElement("content", true)
    }

    override fun deserialize(decoder: Decoder): ContentConfig {
        val dec = decoder.beginStructure(descriptor)
        var comment: CommentRule? = null
        var content: ContentRule? = null
        while (true) {
            // Keys may arrive in any order, and each index decodes into its own variable. The
            // current value is passed as the previous one, so a repeated key is decoded again over
            // it.
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> comment = dec.decodeNullableSerializableElement(descriptor, 0, CommentRuleSerializer, comment)
                1 -> content = dec.decodeNullableSerializableElement(descriptor, 1, ContentRuleSerializer, content)
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return ContentConfig(comment, content)
    }

    override fun serialize(encoder: Encoder, value: ContentConfig) {
        val enc = encoder.beginStructure(descriptor)
        // A null rule is left out unless the format asks for defaults to be encoded, so in that
        // case EMPTY encodes with no elements.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.comment != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, CommentRuleSerializer, value.comment)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.content != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, ContentRuleSerializer, value.content)
        }
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CommentRuleSerializer.nullable,
        ContentRuleSerializer.nullable
    )
}
