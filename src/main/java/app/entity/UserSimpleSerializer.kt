/*
 * Reads and writes UserSimple as a seven-element structure whose seventh element is its key
 * string. deserialize only gathers raw values and a presence bitmask. Validation and defaulting
 * happen in the UserSimple internal constructor that it calls, so the bit positions here must
 * match that constructor's masks. serialize always writes id, nickname and avatar, and writes the
 * state fields and key only when they differ from what decoding would rebuild on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UserSimpleSerializer : GeneratedSerializer<UserSimple> {
    /**
     * Each decoded field sets one bit in seen; the UserSimple decoding constructor uses those bits
     * to reject missing required fields and to apply defaults.
     */
    override fun deserialize(decoder: Decoder): UserSimple {
        var seen = 0b0000_0000
        var id = 0L
        var nickname = ""
        var avatar: String? = null
        var nicknameState: Byte = 0
        var avatarState: Byte = 0
        var state = 0
        // This placeholder reaches the constructor but is ignored there unless element 6 set bit
        // 0x40.
        var key = ""
        decoder.decodeStructure(descriptor) {
            loop@while (true) {
                val i = decodeElementIndex(descriptor)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeLongElement(descriptor, i)
                        seen = seen or 0b0000_0001
                    }
                    1 -> {
                        nickname = decodeStringElement(descriptor, i)
                        seen = seen or 0b0000_0010
                    }
                    2 -> {
                        avatar = decodeNullableSerializableElement(descriptor, i, String.serializer(), avatar)
                        seen = seen or 0b0000_0100
                    }
                    3 -> {
                        nicknameState = decodeByteElement(descriptor, i)
                        seen = seen or 0b0000_1000
                    }
                    4 -> {
                        avatarState = decodeByteElement(descriptor, i)
                        seen = seen or 0b0001_0000
                    }
                    5 -> {
                        state = decodeIntElement(descriptor, i)
                        seen = seen or 0b0010_0000
                    }
                    6 -> {
                        key = decodeStringElement(descriptor, i)
                        seen = seen or 0b0100_0000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // seen goes in first so that the constructor can reject missing required elements and
        // replace unseen ones with their defaults.
        return UserSimple(seen, id, nickname, avatar, nicknameState, avatarState, state, key)
    }

    /**
     * The order matches descriptor indices 0 to 6, and only avatar is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer(), String.serializer().nullable, Byte.serializer(), Byte.serializer(), Int.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: UserSimple): Unit = with(encoder) {
        val id = value.id
        val key = value.key
        val stateA = value.state
        val stateB = value.avatarState
        val stateC = value.nicknameState
        beginStructure(descriptor).apply {
            encodeLongElement(descriptor, 0, id)
            encodeStringElement(descriptor, 1, value.nickname)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.avatar)
            // Zero state values are omitted, matching the zero that the decoding constructor
            // substitutes when bit 0x08, 0x10 or 0x20 is clear.
            if (shouldEncodeElementDefault(descriptor, 3) || stateC != 0.toByte()) encodeByteElement(descriptor, 3, stateC)
            if (shouldEncodeElementDefault(descriptor, 4) || stateB != 0.toByte()) encodeByteElement(descriptor, 4, stateB)
            if (shouldEncodeElementDefault(descriptor, 5) || stateA != 0) encodeIntElement(descriptor, 5, stateA)
            // key is written only if it no longer equals the string rebuilt from the fields. A new
            // UserSimple(1, "a", null, 0, 0, 0) has key "1-a-null-0-0-0", so element 6 is skipped
            // and the decoder recomputes the same text.
            if (shouldEncodeElementDefault(descriptor, 6) || key != "$id-${value.nickname}-${value.avatar}-$stateC-$stateB-$stateA") encodeStringElement(descriptor, 6, key)
            endStructure(descriptor)
        }
    }

    /**
     * avatar is non-optional even though it is nullable, so it is always written, and its absence
     * fails the 0x07 check in the constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.UserSimple", this, 7).apply {
        addElement("id", false)
        addElement("nickname", false)
        addElement("avatar", false)
        addElement("nicknameState", true)
        addElement("avatarState", true)
        addElement("state", true)
        addElement("key", true)
    }
}
