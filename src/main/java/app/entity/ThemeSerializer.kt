/*
 * Converts Theme values to and from kotlinx.serialization formats using the serial name "theme"
 * and two optional elements, level and isOfficial. Neither element is required, so deserialize
 * keeps no bit mask and never reports a missing field. serialize omits each element while it holds
 * its default.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ThemeSerializer : GeneratedSerializer<Theme> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("theme", this, 2).apply {
        addElement("level", true)
        addElement("isOfficial", true)
    }

    override fun deserialize(decoder: Decoder): Theme {
        val composite = decoder.beginStructure(descriptor)
        // 0 and false are the values an absent element leaves in place.
        var level = 0
        var isOfficial = false
        do {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> level = composite.decodeIntElement(descriptor, 0)
                1 -> isOfficial = composite.decodeBooleanElement(descriptor, 1)
                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        } while (true)
        composite.endStructure(descriptor)
        // Both bits set: the locals already hold the defaults for absent fields.
        return Theme(0b11, level, isOfficial)
    }

    override fun serialize(encoder: Encoder, value: Theme) {
        val level = value.level
        val isOfficial = value.isOfficial
        val composite = encoder.beginStructure(descriptor)
        val companion = Theme.Companion
        // With defaults off, a Theme with level 0 and isOfficial true writes only isOfficial, and
        // decoding that input restores level 0 from the local's initial value.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || level != 0) {
            composite.encodeIntElement(descriptor, 0, level)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || isOfficial) {
            composite.encodeBooleanElement(descriptor, 1, isOfficial)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Serializers follow element order: Int for level, Boolean for isOfficial.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Boolean.serializer())
}
