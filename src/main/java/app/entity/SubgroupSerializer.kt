/*
 * Converts Subgroup values, three Long ids, to and from kotlinx.serialization formats. All three
 * elements are required. serialize writes them in index order. deserialize reads them in any
 * order, records each one in a bit mask and throws if any is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SubgroupSerializer : GeneratedSerializer<Subgroup> {
    /**
     * Indices 0 to 2 here match the encode calls, the decode branches and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.Subgroup", this, 3).apply {
        addElement("groupId", false)
        addElement("userId", false)
        addElement("associateGroupId", false)
    }

    override fun serialize(encoder: Encoder, value: Subgroup) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.groupId)
        composite.encodeLongElement(descriptor, 1, value.userId)
        composite.encodeLongElement(descriptor, 2, value.associateGroupId)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Subgroup {
        val composite = decoder.beginStructure(descriptor)
        var groupId = 0L
        var userId = 0L
        var associateGroupId = 0L
        var bitMask0 = 0
        do {
            // Any index outside 0 to 2 other than DECODE_DONE raises UnknownFieldException, and a
            // repeated index overwrites the earlier value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    groupId = composite.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    userId = composite.decodeLongElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    associateGroupId = composite.decodeLongElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        } while (true)
        composite.endStructure(descriptor)
        // All three elements are required
        if ((bitMask0 and 0x7) != 0x7) {
            // 0x7 covers all three indices; input without associateGroupId leaves the mask at 0x3
            // and fails here.
            throwMissingFieldException(bitMask0, 0x7, descriptor)
        }
        // Arguments are positional, so their order must follow Subgroup's constructor parameters.
        return Subgroup(groupId, userId, associateGroupId)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), Long.serializer(), Long.serializer())
}
