/*
 * Custom kotlinx.serialization serializer for Ad under the serial name "ad", bound by the
 * annotation on Ad. The serialize method always writes targetUrl and adType, and writes each time
 * field only when it is non-null or the encoder asks for defaults. The deserialize method accepts
 * elements in any order, records each index it reads as a bit in token, and then rejects input
 * that lacks either required field. The descriptor, the when branches and childSerializers all use
 * the same index order 0 to 3, so a new field needs the same index in all three.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AdSerializer : GeneratedSerializer<Ad> {

    /**
     * The second argument of addElement marks an element optional; only startTime and endTime are
     * optional, matching the null starting values deserialize keeps when they are absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ad", this, 4).apply {
            addElement("targetUrl", false)
            addElement("adType", false)
            addElement("startTime", true)
            addElement("endTime", true)
        }

    override fun deserialize(decoder: Decoder): Ad {
        var targetUrl: String? = null
        var adType = 0
        var startTime: Long? = null
        var endTime: Long? = null
        // Bit i of token is set once element i has been read; for example, reading only adType
        // gives 2.
        var token = 0

        def(decoder) { index ->
            when (index) {
                0 -> {
                    targetUrl = decodeStringElement(descriptor, 0)
                    token = token or 1
                }

                1 -> {
                    adType = decodeIntElement(descriptor, 1)
                    token = token or 2
                }

                2 -> {
                    startTime = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), startTime)
                    token = token or 4
                }

                3 -> {
                    endTime = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), endTime)
                    token = token or 8
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        // targetUrl and adType are required
        if ((token and 3) != 3) {
            // Input with only targetUrl gives token 1, and 1 and 3 is 1, so this throws;
            // targetUrl!! below is only reached once bit value 1 is set.
            throwMissingFieldException(token, 3, descriptor)
        }
        return Ad(targetUrl!!, adType, startTime, endTime)
    }

    /**
     * The descriptor built with this serializer takes its element descriptors from this array, so
     * entry i must describe element i; both time fields use nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: Ad) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.targetUrl)
        output.encodeIntElement(descriptor, 1, value.adType)
        // A null startTime is omitted unless the encoder requests defaults, and decoding then
        // leaves it at its null starting value, so the round trip keeps null.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.startTime != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.startTime)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.endTime != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.endTime)
        }
        output.endStructure(descriptor)
    }
}
