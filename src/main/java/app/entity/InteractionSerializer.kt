/*
 * Writes and reads an Interaction as a 15-element structure whose index order is shared by
 * descriptor, serialize, deserialize and childSerializers. serialize always writes userId,
 * targetType and targetId. It writes every other element only when it differs from its default or
 * the format asks for defaults. deserialize accepts elements in any order and records each index
 * in a bitmask. It rejects the record unless all three required elements arrived, then builds it
 * through the primary constructor. Renumbering one element means changing all four places
 * together.
 */
package app.entity

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Both opt-ins are needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * internal serialization API and Instant requires ExperimentalTime.
 */
@OptIn(InternalSerializationApi::class, ExperimentalTime::class)
object InteractionSerializer : GeneratedSerializer<Interaction> {
    /**
     * The element count is fixed at 15, and each addElement call's position becomes that element's
     * index; the boolean marks whether the element may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.Interaction", this, 15).apply {
        addElement("id", true)
        // userId, targetType and targetId, at indexes 1 to 3, are the only non-optional elements,
        // matching the three constructor parameters without defaults.
        addElement("userId", false)
        addElement("targetType", false)
        addElement("targetId", false)
        addElement("lk", true)
        addElement("likeTime", true)
        addElement("likeUpdateTime", true)
        addElement("directoryId", true)
        addElement("favorite", true)
        addElement("favoriteTime", true)
        addElement("favoriteUpdateTime", true)
        addElement("reward", true)
        addElement("rewardTime", true)
        addElement("rewardUpdateTime", true)
        addElement("rewardCount", true)
    }

    /**
     * Each optional element is tested against the same default the data class declares (0L, null
     * or 0), so a default-equal value is left out and is restored from the matching local default
     * in deserialize.
     */
    override fun serialize(encoder: Encoder, value: Interaction) {
        val output = encoder.beginStructure(descriptor)

        // Example: id 0L is skipped unless the encoder answers true here, as Json does with
        // encodeDefaults, while id 5L is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            output.encodeLongElement(descriptor, 0, value.id)
        }

        // Required elements are written without a default test, since deserialize rejects input
        // that lacks any of them.
        output.encodeLongElement(descriptor, 1, value.userId)
        output.encodeShortElement(descriptor, 2, value.targetType)
        output.encodeLongElement(descriptor, 3, value.targetId)

        // Nullable elements go through the nullable wrapper of their serializer, so a null can
        // still be written when the format forces defaults.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.lk != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Byte.serializer().nullable, value.lk)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.likeTime != null) {
            output.encodeNullableSerializableElement(descriptor, 5, Instant.serializer().nullable, value.likeTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.likeUpdateTime != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Instant.serializer().nullable, value.likeUpdateTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.directoryId != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Long.serializer().nullable, value.directoryId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.favorite != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Byte.serializer().nullable, value.favorite)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.favoriteTime != null) {
            output.encodeNullableSerializableElement(descriptor, 9, Instant.serializer().nullable, value.favoriteTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.favoriteUpdateTime != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Instant.serializer().nullable, value.favoriteUpdateTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.reward != null) {
            output.encodeNullableSerializableElement(descriptor, 11, Long.serializer().nullable, value.reward)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.rewardTime != null) {
            output.encodeNullableSerializableElement(descriptor, 12, Instant.serializer().nullable, value.rewardTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.rewardUpdateTime != null) {
            output.encodeNullableSerializableElement(descriptor, 13, Instant.serializer().nullable, value.rewardUpdateTime)
        }
        // rewardCount is a non-null Byte, so it is compared with 0 and written with the plain byte
        // encoder instead of a nullable wrapper.
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.rewardCount != 0.toByte()) {
            output.encodeByteElement(descriptor, 14, value.rewardCount)
        }

        // Closes the structure opened by beginStructure and must follow the last element.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Interaction {
        val input = decoder.beginStructure(descriptor)
        // 已读取字段的位掩码
        var seen = 0
        // Optional locals start at the data class defaults, so an element absent from input yields
        // the value the constructor would give; the required ones hold 0 only as placeholders
        // until the mask check.
        var id = 0L
        var userId = 0L
        var targetType: Short = 0
        var targetId = 0L
        var lk: Byte? = null
        var likeTime: Instant? = null
        var likeUpdateTime: Instant? = null
        var directoryId: Long? = null
        var favorite: Byte? = null
        var favoriteTime: Instant? = null
        var favoriteUpdateTime: Instant? = null
        var reward: Long? = null
        var rewardTime: Instant? = null
        var rewardUpdateTime: Instant? = null
        var rewardCount: Byte = 0

        // Loops until the decoder reports DECODE_DONE; elements may arrive in any order, and for
        // primitive elements a repeated index overwrites the earlier value.
        while (true) {
            // Any index outside 0..14 other than DECODE_DONE throws a SerializationException
            // naming that index.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Each branch sets bit 1 shl index, so 0x1 marks id and 0x4000 marks rewardCount.
                0 -> { id = input.decodeLongElement(descriptor, 0); seen = seen or 0x1 }
                1 -> { userId = input.decodeLongElement(descriptor, 1); seen = seen or 0x2 }
                2 -> { targetType = input.decodeShortElement(descriptor, 2); seen = seen or 0x4 }
                3 -> { targetId = input.decodeLongElement(descriptor, 3); seen = seen or 0x8 }
                // The current value is passed as the previous value, which the decoder may use
                // when the same element appears again.
                4 -> { lk = input.decodeNullableSerializableElement(descriptor, 4, Byte.serializer().nullable, lk); seen = seen or 0x10 }
                5 -> { likeTime = input.decodeNullableSerializableElement(descriptor, 5, Instant.serializer().nullable, likeTime); seen = seen or 0x20 }
                6 -> { likeUpdateTime = input.decodeNullableSerializableElement(descriptor, 6, Instant.serializer().nullable, likeUpdateTime); seen = seen or 0x40 }
                7 -> { directoryId = input.decodeNullableSerializableElement(descriptor, 7, Long.serializer().nullable, directoryId); seen = seen or 0x80 }
                8 -> { favorite = input.decodeNullableSerializableElement(descriptor, 8, Byte.serializer().nullable, favorite); seen = seen or 0x100 }
                9 -> { favoriteTime = input.decodeNullableSerializableElement(descriptor, 9, Instant.serializer().nullable, favoriteTime); seen = seen or 0x200 }
                10 -> { favoriteUpdateTime = input.decodeNullableSerializableElement(descriptor, 10, Instant.serializer().nullable, favoriteUpdateTime); seen = seen or 0x400 }
                11 -> { reward = input.decodeNullableSerializableElement(descriptor, 11, Long.serializer().nullable, reward); seen = seen or 0x800 }
                12 -> { rewardTime = input.decodeNullableSerializableElement(descriptor, 12, Instant.serializer().nullable, rewardTime); seen = seen or 0x1000 }
                13 -> { rewardUpdateTime = input.decodeNullableSerializableElement(descriptor, 13, Instant.serializer().nullable, rewardUpdateTime); seen = seen or 0x2000 }
                14 -> { rewardCount = input.decodeByteElement(descriptor, 14); seen = seen or 0x4000 }
                else -> throw SerializationException("Unexpected index: $index")
            }
        }

        // endStructure runs before the required-field check, so a missing field is reported only
        // after the whole structure has been consumed.
        input.endStructure(descriptor)

        // userId、targetType、targetId 为必填字段
        if (seen and 14 != 14) {
            // Example: input with only id and userId gives seen 0x3, and 0x3 and 14 is 2, not 14,
            // so this throws a MissingFieldException naming targetType and targetId.
            throwMissingFieldException(seen, 14, descriptor)
        }

        return Interaction(
            id = id,
            userId = userId,
            targetType = targetType,
            targetId = targetId,
            lk = lk,
            likeTime = likeTime,
            likeUpdateTime = likeUpdateTime,
            directoryId = directoryId,
            favorite = favorite,
            favoriteTime = favoriteTime,
            favoriteUpdateTime = favoriteUpdateTime,
            reward = reward,
            rewardTime = rewardTime,
            rewardUpdateTime = rewardUpdateTime,
            rewardCount = rewardCount,
        )
    }

    /**
     * Holds the per-element serializers in index order. The descriptor built with this object
     * reads element descriptors from this array, so its 15 entries must match the addElement
     * calls. Entries 0, 1, 2, 3 and 14 are non-null serializers because those properties are
     * non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(), Long.serializer(), Short.serializer(), Long.serializer(),
        Byte.serializer().nullable, Instant.serializer().nullable, Instant.serializer().nullable, Long.serializer().nullable,
        Byte.serializer().nullable, Instant.serializer().nullable, Instant.serializer().nullable, Long.serializer().nullable,
        Instant.serializer().nullable, Instant.serializer().nullable, Byte.serializer(),
    )
}
