/*
 * kotlinx.serialization serializer that writes GpsCoordinate as a two-element structure: latitude
 * at index 0 and longitude at index 1, both doubles. The descriptor, childSerializers and both
 * encode and decode paths all rely on this same index order. Decoding reads fields in whatever
 * order the format gives them, until DECODE_DONE. It records which fields were present in a
 * bitmask and hands that mask to the GpsCoordinate constructor.
 */
package app.util3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object GpsCoordinateSerializer : GeneratedSerializer<GpsCoordinate> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.util.GpsCoordinate") {
        element("latitude", Double.serializer().descriptor)
        element("longitude", Double.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Double.serializer(), Double.serializer())
    }

    // 序列化
    override fun serialize(encoder: Encoder, value: GpsCoordinate) {
        encoder.beginStructure(descriptor).apply {
            encodeDoubleElement(descriptor, 0, value.latitude)
            encodeDoubleElement(descriptor, 1, value.longitude)
            endStructure(descriptor)
        }
    }

    // 反序列化
    override fun deserialize(decoder: Decoder): GpsCoordinate {
        var latitude = 0.0
        var longitude = 0.0
        return decoder.beginStructure(descriptor).run {
            var index = 0
            var isFinished = false
            while (!isFinished) {
                // Bit 0 marks latitude and bit 1 marks longitude, so both give 3 and latitude
                // alone gives 1. Any index other than 0, 1 or DECODE_DONE throws
                // UnknownFieldException.
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        latitude = decodeDoubleElement(descriptor, 0)
                        index = index or (1 shl 0)
                    }

                    1 -> {
                        longitude = decodeDoubleElement(descriptor, 1)
                        index = index or (1 shl 1)
                    }

                    CompositeDecoder.DECODE_DONE -> {
                        isFinished = true
                    }

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
            endStructure(descriptor)
            // A field that never arrived keeps its 0.0 default; only the presence mask shows that
            // it was missing.
            GpsCoordinate(index, latitude, longitude,)
        }
    }
}
