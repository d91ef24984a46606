/*
 * Reads and writes AwardItem as a six-element structure in which awardType, period, rank, score
 * and tier are required and activityId is an optional nullable Long. Decoding stores each element
 * in a local and ORs one bit per required element into a mask. After the structure ends, it
 * compares the mask with 31 and only then builds the item. Encoding writes the five required
 * elements in index order, and adds activityId only when it is non-null or the format encodes
 * defaults. Descriptor indices, decode branches, encode calls and childSerializers must all stay
 * in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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
internal object AwardItemSerializer : GeneratedSerializer<AwardItem> {
    /**
     * The boolean after each name marks it optional; only activityId is optional, so the other
     * five form the required mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.ContentExtra.AwardBadge.AwardItem", this, 6).apply {
            addElement("awardType", false)
            addElement("period", false)
            addElement("rank", false)
            addElement("score", false)
            addElement("tier", false)
            addElement("activityId", true)
        }

    override fun deserialize(decoder: Decoder): AwardItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var awardType: String? = null
        var period: String? = null
        // rank and score start at 0 only so the locals are initialized; a missing value is caught
        // by the mask check, not given a default.
        var rank: Int = 0
        var score: Float = 0F
        var tier: String? = null
        var activityId: Long? = null
        var notEnd = true
        while (notEnd) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> notEnd = false
                0 -> {
                    awardType = compositeDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    period = compositeDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    rank = compositeDecoder.decodeIntElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    score = compositeDecoder.decodeFloatElement(descriptor, index)
                    seen = seen or 8
                }
                4 -> {
                    tier = compositeDecoder.decodeStringElement(descriptor, index)
                    seen = seen or 0x10
                }
                // activityId sets no bit, so if it is absent it stays null and never fails the
                // check.
                5 -> activityId = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), activityId)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // every element except "activityId" is required
        if ((seen and 31) != 31) {
            // For example, input without "tier" ends with seen = 1+2+4+8 = 15, and 15 and 31 = 15,
            // so this throws and names the missing field from the descriptor. Running the check
            // before the !! below makes a missing field a MissingFieldException rather than a
            // NullPointerException.
            throwMissingFieldException(seen, 31, descriptor)
        }
        return AwardItem(
            awardType = awardType!!,
            period = period!!,
            rank = rank,
            score = score,
            tier = tier!!,
            activityId = activityId
        )
    }

    override fun serialize(encoder: Encoder, value: AwardItem) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.awardType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.period)
        compositeEncoder.encodeIntElement(descriptor, 2, value.rank)
        compositeEncoder.encodeFloatElement(descriptor, 3, value.score)
        compositeEncoder.encodeStringElement(descriptor, 4, value.tier)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.activityId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.activityId)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Float.serializer(),
            String.serializer(),
            Long.serializer().nullable
        )
    }
}
