/*
 * Converts ContentLocation values to and from kotlinx.serialization formats as a three-element
 * structure: two required coordinates and an optional name. serialize always writes lat and lng,
 * and writes the name only when it is non-null or the format encodes defaults. deserialize accepts
 * elements in any order, tracks the coordinates in a bit mask and fails if either is missing.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContentLocationSerializer : GeneratedSerializer<ContentLocation> {
    /**
     * Wire names lat and lng map to the properties lat and lng.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.ContentLocation", this, 3).apply {
        addElement("lat", false)
        addElement("lng", false)
        addElement("name", true)
    }

    override fun serialize(encoder: Encoder, value: ContentLocation) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.lat)
        composite.encodeDoubleElement(descriptor, 1, value.lng)
        // A null name is left out unless defaults are requested, and an absent name decodes back
        // to null, so the round trip keeps the value.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.name)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ContentLocation {
        val composite = decoder.beginStructure(descriptor)
        // The locals are named latitude and longitude but fill the lat and lng parameters when the
        // object is built.
        var latitude = 0.0
        var longitude = 0.0
        var name: String? = null
        var bitMask0 = 0
        do {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    latitude = composite.decodeDoubleElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    longitude = composite.decodeDoubleElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name)
                    bitMask0 = bitMask0 or 4
                }

                DECODE_DONE -> break

                else -> throw UnknownFieldException(index)
            }
        } while (true)
        composite.endStructure(descriptor)
        // Latitude and longitude are required
        if ((bitMask0 and 0x3) != 0x3) {
            // 0x3 covers indices 0 and 1; input with only lat and name gives mask 0x5, which masks
            // to 0x1, so the missing-field exception is thrown.
            throwMissingFieldException(bitMask0, 0x3, descriptor)
        }
        return ContentLocation(lat = latitude, lng = longitude, name = name)
    }

    /**
     * Serializers are listed in element order, with a nullable String for the optional name.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer(), Double.serializer(), String.serializer().nullable)
}
