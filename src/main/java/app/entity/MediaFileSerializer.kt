/*
 * Serializes MediaFile as a five-element structure in which only storedName is mandatory. The
 * file-level Suppress and OptIn annotations allow use of the kotlinx.serialization internals this
 * object calls. deserialize loops over element indices, records each one in a bitmask and rejects
 * input that lacks storedName. serialize always writes storedName, and writes each of the four
 * nullable elements only when it is non-null or when the format asks for defaults.
 * childSerializers gives one serializer per descriptor index, in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.entity

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MediaFileSerializer : GeneratedSerializer<MediaFile> {
    /**
     * There are five elements, with indices 0 to 4 in addElement order. Every element after
     * storedName is optional, and each one starts as null in deserialize.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.soltanix.entity.MediaFile", MediaFileSerializer, 5) {
            init {
                addElement("storedName")
                addElement("width", true)
                addElement("height", true)
                addElement("duration", true)
                addElement("thumbStoredName", true)
            }
    }

    override fun deserialize(decoder: Decoder): MediaFile {
        return decoder.beginStructure(descriptor).run {
            // Bit i marks element i as read.
            var seen = 0
            // storedName starts empty, but the mask check below throws if it never appears, so
            // this value is never returned.
            var storedName = ""
            var width: Int? = null
            var height: Int? = null
            var duration: Int? = null
            var thumbStoredName: String? = null
            // The loop exits through break on DECODE_DONE before the bitmask line runs. That is
            // why the -1 index never reaches the shift and no index guard is needed here.
            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> storedName = decodeStringElement(descriptor, index)
                    // The value held so far is passed in as the previous value for this element.
                    1 -> width = decodeNullableSerializableElement(descriptor, index, Int.serializer(), width)
                    2 -> height = decodeNullableSerializableElement(descriptor, index, Int.serializer(), height)
                    3 -> duration = decodeNullableSerializableElement(descriptor, index, Int.serializer(), duration)
                    4 -> thumbStoredName = decodeNullableSerializableElement(descriptor, index, String.serializer(), thumbStoredName)
                    else -> throw UnknownFieldException(index)
                }
                // Remember which elements were present in the input
                seen = seen or (1 shl index)
            }
            // With mask 0x1, input holding only width and height gives seen = 0x6 and fails the
            // check. Input with storedName alone gives 0x1 and passes.
            endStructure(descriptor)
            // storedName is required
            if ((seen and 0x1) != 0x1) throwMissingFieldException(seen, 0x1, descriptor)
            MediaFile(storedName, width, height, duration, thumbStoredName)
        }
    }

    override fun serialize(encoder: Encoder, value: MediaFile) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.storedName)
            // A null dimension is left out unless defaults are encoded, and decoding the missing
            // element gives null again.
            if (shouldEncodeElementDefault(descriptor, 1) || value.width != null) encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.width)
            if (shouldEncodeElementDefault(descriptor, 2) || value.height != null) encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.height)
            if (shouldEncodeElementDefault(descriptor, 3) || value.duration != null) encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.duration)
            if (shouldEncodeElementDefault(descriptor, 4) || value.thumbStoredName != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.thumbStoredName)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match descriptor indices 0 to 4.
        return arrayOf(String.serializer(), Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, String.serializer().nullable)
    }
}
