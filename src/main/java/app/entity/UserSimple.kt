/*
 * Holds a user summary plus a key string built from its six fields. The internal constructor takes
 * a presence bitmask from UserSimpleSerializer, sets unseen state fields to zero, requires id,
 * nickname and avatar, and keeps a decoded key only when its bit is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = UserSimpleSerializer::class)
data class UserSimple(
        val id: Long,
        val nickname: String,
        val avatar: String?,
        val nicknameState: Byte,
        val avatarState: Byte,
        val state: Int
) {
    // Not part of equals/hashCode/toString; a decoded value replaces the computed one
    var key: String = "$id-$nickname-$avatar-$nicknameState-$avatarState-$state"
        /**
         * Only the decoding constructor reassigns key, so callers see either the computed string
         * or one read from input.
         */
        private set

    // Decoding constructor: each bit of seen marks a field present in the input
    @OptIn(InternalSerializationApi::class)
    internal constructor(
            seen: Int,
            id: Long,
            nickname: String,
            avatar: String?,
            nicknameState: Byte,
            avatarState: Byte,
            state: Int,
            key: String
    ) : this(
            id,
            nickname,
            avatar,
            if (seen and 0x08 == 0) 0.toByte() else nicknameState,
            if (seen and 0x10 == 0) 0.toByte() else avatarState,
            if (seen and 0x20 == 0) 0 else state
    ) {
        if (seen and 0x07 != 0x07) throwMissingFieldException(seen, 0x07, UserSimpleSerializer.descriptor)
        // Without bit 0x40 the computed key stays; for example, id 5, nickname "bob", a null
        // avatar and zero states give "5-bob-null-0-0-0".
        if (seen and 0x40 != 0) this.key = key
    }
}
