/*
 * Reads and writes a CommentRule as a structure with one required Int element, charCount.
 * deserialize loops over the element indices the decoder reports, sets a bit in a mask for each
 * element it reads, and passes that mask together with the value to the CommentRule constructor.
 * serialize always writes charCount. The file-level suppression allows use of library members that
 * are otherwise internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CommentRuleSerializer : GeneratedSerializer<CommentRule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.CommentRule", this, 1).apply {
        addElement("charCount", false)
    }

    override fun deserialize(decoder: Decoder): CommentRule {
        val d = decoder.beginStructure(descriptor)
        var field = 0
        var charCount = 0
        loop@ while (true) {
            when (val i = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // If charCount never appears, the mask stays 0 and charCount keeps its starting
                // value 0. If it appears, the mask becomes 1.
                0 -> charCount = d.decodeIntElement(descriptor, 0).also { field = field or (1 shl 0) }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(descriptor)
        return CommentRule(field, charCount)
    }

    override fun serialize(encoder: Encoder, value: CommentRule) {
        val d = encoder.beginStructure(descriptor)
        d.encodeIntElement(descriptor, 0, value.charCount)
        d.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Holds one entry per element, in index order.
        return arrayOf(IntSerializer)
    }
}
