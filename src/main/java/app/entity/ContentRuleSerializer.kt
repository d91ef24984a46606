/*
 * Converts ContentRule to and from a structure with a single required element, type, at index 0.
 * deserialize loops until the decoder returns -1, and any other index throws
 * UnknownFieldException.
 */
package app.entity

import app.dispatch.KSerializer
import jc.UnknownFieldException
import lc.SerialDescriptor
import mc.Decoder
import mc.Encoder
import app.dispatch.GeneratedSerializer
import app.dispatch.IntSerializer
import app.dispatch.PluginGeneratedSerialDescriptor

object ContentRuleSerializer : GeneratedSerializer<ContentRule> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.ContentRule", this, 1).apply {
        addElement("type", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): ContentRule {
        var type = 0
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        decodeLoop@while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@decodeLoop
                0 -> {
                    type = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The seen mask goes to the ContentRule constructor together with type. Bit 0x1 is set
        // only when the type element was present; otherwise type stays 0.
        return ContentRule(seen, type)
    }

    override fun serialize(encoder: Encoder, value: ContentRule) {
        val type =  value.type
        val output = encoder.beginStructure(descriptor)

        // type is handed to output.D with index 0 on every call, with no default check, which
        // matches its non-optional descriptor entry.
        output.D(0, type, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(IntSerializer)
    }

}
