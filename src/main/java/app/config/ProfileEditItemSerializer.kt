/*
 * Serializes ProfileEditItem as a structure with a single required string element named type.
 * Decoding loops over element indices, keeps the last type it reads and throws on unknown indices.
 * If type never appears, it throws MissingFieldException with the serial name. Encoding writes the
 * field unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ProfileEditItemSerializer : GeneratedSerializer<ProfileEditItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.ProfileEditItem", this, 1).apply {
        // false makes type mandatory, matching the missing-field check in deserialize.
        addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ProfileEditItem {
        // Null stands for "not yet read", which a decoded string can never be, so the elvis check
        // below detects absence.
        var type: String? = null
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    type = input.decodeStringElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Example: {} throws MissingFieldException, while {"type":"a"} yields
        // ProfileEditItem("a").
        return ProfileEditItem(type ?: throw MissingFieldException("type", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: ProfileEditItem) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.endStructure(descriptor)
    }
}
