/*
 * Serializes Feed by hand as a structure with one optional string element, section. Encoding skips
 * section when it equals "Recommend", unless the encoder is told to write defaults. Decoding reads
 * elements by index until DECODE_DONE. It then builds Feed with the read section, or with Feed's
 * own default when none arrived.
 */
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object FeedSerializer : GeneratedSerializer<Feed> {
    /**
     * Index 0 here is the index serialize and deserialize use for section.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.soltanix.Feed") {
            element("section", String.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Feed) {
        encoder.encodeStructure(descriptor) {
            // For example, Feed(section = "Recommend") encodes to {} with default Json settings,
            // while "Hot" is written out.
            if (shouldEncodeElementDefault(descriptor, 0) || value.section != "Recommend") {
                encodeStringElement(descriptor, 0, value.section)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Feed =
        decoder.decodeStructure(descriptor) {
            // Null marks that no section element has been read yet.
            var section: String? = null
            while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // If section appears twice, the last value wins.
                    0 -> section = decodeStringElement(descriptor, 0)
                    else -> throw UnknownFieldException(idx)
                }
            }
            // 缺少 section 时使用默认值
            if (section != null) Feed(section = section) else Feed()
        }

    /**
     * This must list one serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
