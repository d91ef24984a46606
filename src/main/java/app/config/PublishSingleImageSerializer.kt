/*
 * Encodes and decodes PublishSingleImage through a four-element descriptor whose indices 0 to 3
 * map to hashTagId, imagePath, lat and lng. Decoding accepts elements in whatever order the format
 * yields them and tracks in a bit mask whether the required hashTagId appeared. Encoding always
 * writes hashTagId but writes the nullable fields only when they are non-null or the format asks
 * for defaults. The file suppresses visibility errors to reach library-internal helpers such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PublishSingleImageSerializer : GeneratedSerializer<PublishSingleImage> {
    /**
     * The boolean marks an element optional; only hashTagId is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor ( "com.soltanix.PublishSingleImage", this, 4 ).also {
        it.addElement ( "hashTagId", false )
        it.addElement ( "imagePath", true )
        it.addElement ( "lat", true )
        it.addElement ( "lng", true )
    }

    override fun deserialize(decoder: Decoder): PublishSingleImage {
        val descriptor = descriptor

        val composite = decoder.beginStructure ( descriptor )
        var loop = true
        // Bit 0 records that hashTagId was decoded; the other fields have defaults and need no
        // bit.
        var seen = 0
        // This 0 can never reach the result, because decoding fails unless bit 0 of seen was set.
        var hashTagId = 0L
        var imagePath: String? = null
        var lat: Double? = null
        var lng: Double? = null

        while ( loop ) {
            // -1 ends the structure, and any index above 3 throws UnknownFieldException.
            val index = composite.decodeElementIndex ( descriptor )

            when (index) {
                -1 -> loop = false
                0 -> {
                    hashTagId = composite.decodeLongElement(descriptor,0)
                    seen = seen or 1
                }
                1 -> imagePath = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), imagePath )
                2 -> lat = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), lat )
                3 -> lng = composite.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), lng )
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required-field check, so the input is fully consumed
        // first.
        composite.endStructure ( descriptor )

        // hashTagId is required
        if ( (seen and 1) == 0 ) {
            // For example, seen 0 against the required mask 1 reports hashTagId as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }

        return PublishSingleImage (
            hashTagId,
            imagePath,
            lat,
            lng
        )

    }

    override fun serialize(encoder: Encoder, value: PublishSingleImage) {
        val descriptor = descriptor

        val composite = encoder.beginStructure ( descriptor )

        composite.encodeLongElement(descriptor,0,value.hashTagId)

        // With a null imagePath and a format that omits defaults, index 1 is not written, and
        // decoding later restores the default null.
        if ( composite.shouldEncodeElementDefault ( descriptor, 1 ) || value.imagePath != null ) composite.encodeNullableSerializableElement(descriptor,1,String.serializer(), value.imagePath )
        if ( composite.shouldEncodeElementDefault ( descriptor, 2 ) || value.lat != null )       composite.encodeNullableSerializableElement(descriptor,2,Double.serializer(), value.lat )
        if ( composite.shouldEncodeElementDefault ( descriptor, 3 ) || value.lng != null )       composite.encodeNullableSerializableElement(descriptor,3,Double.serializer(), value.lng )

        composite.endStructure ( descriptor )
    }

    /**
     * The order must match the descriptor indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable
    )
}
