/*
 * Converts Poll to and from a three-element structure named poll, in which every element is
 * optional. Deserialize records in a bit mask which elements appeared and substitutes defaults for
 * the absent ones. Serialize leaves out elements that equal those defaults unless the format asks
 * for them. The list serializer for options comes from Poll.childSerializers() rather than being
 * built here.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PollSerializer : GeneratedSerializer<Poll> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("poll", this, 3).apply {
            addElement("options", true)
            addElement("maxChoices", true)
            addElement("endTime", true)
        }

    override fun deserialize(decoder: Decoder): Poll {
        val plugin_input = decoder.beginStructure(descriptor)
        // Index 0 of this array supplies the List<String> serializer, read through .value and
        // cast. The same lookup is used here, in serialize and in childSerializers.
        val plugin_serializers = Poll.childSerializers()
        var options: List<String>? = null
        var maxChoices: Int = 0
        var endTime: Long? = null
        var plugin_mask0: Int = 0b0
        loop@ while (true) {
            when (val index = plugin_input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    options = plugin_input.decodeSerializableElement(descriptor, 0, plugin_serializers[0].value as KSerializer<List<String>>, options)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 0)
                }
                1 -> {
                    maxChoices = plugin_input.decodeIntElement(descriptor, 1)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 1)
                }
                2 -> {
                    endTime = plugin_input.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), endTime)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        plugin_input.endStructure(descriptor)
        // No element is required, so there is no missing-field check. Absent options become an
        // empty list, and absent maxChoices becomes 1 rather than the 0 the local started with.
        // Example: input holding only options [a, b] gives mask 0b1, so the result is Poll([a, b],
        // 1, null).
        return Poll(if ((plugin_mask0 and 0b1) == 0b0) emptyList() else options!!, if ((plugin_mask0 and 0b10) == 0b0) 1 else maxChoices, endTime)
    }

    override fun serialize(encoder: Encoder, value: Poll) {
        val plugin_output = encoder.beginStructure(descriptor)
        val plugin_serializers = Poll.childSerializers()
        // The comparison is list equality, so any empty options list counts as the default and is
        // omitted, which matches what deserialize restores.
        if (plugin_output.shouldEncodeElementDefault(descriptor, 0) || value.options != emptyList<String>()) {
            plugin_output.encodeSerializableElement(descriptor, 0, plugin_serializers[0].value as KSerializer<List<String>>, value.options)
        }
        if (plugin_output.shouldEncodeElementDefault(descriptor, 1) || value.maxChoices != 1) {
            plugin_output.encodeIntElement(descriptor, 1, value.maxChoices)
        }
        if (plugin_output.shouldEncodeElementDefault(descriptor, 2) || value.endTime != null) {
            plugin_output.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.endTime)
        }
        plugin_output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val plugin_serializers = Poll.childSerializers()
        return arrayOf(plugin_serializers[0].value as KSerializer<List<String>>, Int.serializer() as KSerializer<*>, Long.serializer().nullable as KSerializer<*>)
    }
}
