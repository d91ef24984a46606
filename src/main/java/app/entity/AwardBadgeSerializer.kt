/*
 * Converts AwardBadge to and from a kotlinx.serialization structure named "award_badge" with one
 * optional element, "awards". Decoding loops until the decoder reports that no elements remain.
 * Encoding skips "awards" when it equals an empty list, unless the format encodes defaults. Both
 * take the list serializer from position 0 of AwardBadge.childSerializers, so that table must stay
 * aligned with the descriptor's index 0.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The unchecked casts narrow the shared child serializer entries to the list type, so a mismatch
 * would only fail at run time.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
public object AwardBadgeSerializer : GeneratedSerializer<AwardBadge> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("award_badge", this, 1).apply {
            addElement("awards", true)
        }

    override fun deserialize(decoder: Decoder): AwardBadge {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 records whether "awards" was present; the mask is not checked here, since
        // "awards" is optional.
        var i = 0
        var valueAwards: List<AwardItem>? = null
        var notEnd = true
        while (notEnd) {
            // -1 means no elements remain, and any index other than -1 or 0 throws
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> notEnd = false
                0 -> {
                    valueAwards = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        index,
                        AwardBadge.childSerializers[index].value as KSerializer<List<AwardItem>>,
                        valueAwards
                    )
                    i = i or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing "awards" leaves valueAwards null and takes AwardBadge's default, an empty list.
        return AwardBadge(valueAwards ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: AwardBadge) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val valueAwards = value.awards
        // The comparison is structural, so any empty list is left out unless the format encodes
        // defaults, and a non-empty list is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || valueAwards != emptyList<AwardItem>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                AwardBadge.childSerializers[0].value as KSerializer<List<AwardItem>>,
                valueAwards
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Element serializers in descriptor order, taken from the same table that deserialize and
     * serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AwardBadge.childSerializers[0].value as KSerializer<List<AwardItem>>)
    }
}
