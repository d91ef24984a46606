// The plugin's descriptor, primitive serializers and exceptions are library-internal API.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps UserSessionId to fourteen indexed elements of which only userId is required; the ints start
 * at 0 and the four state bytes at null, and serialize leaves out any element still at that value
 * unless the format asks for defaults.
 */
internal object UserSessionIdSerializer : GeneratedSerializer<UserSessionId> {
    /**
     * The serial name stays "com.soltanix.entity.UserSessionId" even though the class lives in
     * app.entity, so formats that record the name keep matching it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.UserSessionId", this, 14).apply {
        // userId is the only element marked non-optional, matching the single bit that deserialize
        // checks.
        addElement("userId", false)
        addElement("nicknameSessionId", true)
        // The four state elements are nullable bytes, so they use the nullable serializable
        // element calls rather than a primitive byte call.
        addElement("nicknameSessionIdState", true)
        addElement("avatarSessionId", true)
        addElement("avatarSessionIdState", true)
        addElement("introSessionId", true)
        addElement("introSessionIdState", true)
        addElement("voiceSessionId", true)
        addElement("voiceSessionIdState", true)
        // Indices 9 to 13 have no paired state element, so from here on the elements no longer
        // alternate between id and state.
        addElement("commentPrivilegeSessionId", true)
        addElement("publishPrivilegeSessionId", true)
        addElement("rewardPrivilegeSessionId", true)
        addElement("livePrivilegeSessionId", true)
        addElement("stateSessionId", true)
    }

    override fun serialize(encoder: Encoder, value: UserSessionId) {
        val descriptor = descriptor
        // encoder now names the composite encoder opened for this descriptor; all element writes
        // must go through it before endStructure.
        val encoder = encoder.beginStructure(descriptor)
        // userId is always written, with no default check.
        encoder.encodeLongElement(descriptor, 0, value.userId)
        // For example, with defaults off, a nicknameSessionId of 0 is omitted, while 7 is written
        // as element 1.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.nicknameSessionId != 0) {
            encoder.encodeIntElement(descriptor, 1, value.nicknameSessionId)
        }
        // With defaults off, a null state is skipped; with defaults on, the null itself is written
        // through the nullable element call.
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.nicknameSessionIdState != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, ByteSerializer, value.nicknameSessionIdState)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.avatarSessionId != 0) {
            encoder.encodeIntElement(descriptor, 3, value.avatarSessionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.avatarSessionIdState != null) {
            encoder.encodeNullableSerializableElement(descriptor, 4, ByteSerializer, value.avatarSessionIdState)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.introSessionId != 0) {
            encoder.encodeIntElement(descriptor, 5, value.introSessionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.introSessionIdState != null) {
            encoder.encodeNullableSerializableElement(descriptor, 6, ByteSerializer, value.introSessionIdState)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.voiceSessionId != 0) {
            encoder.encodeIntElement(descriptor, 7, value.voiceSessionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 8) || value.voiceSessionIdState != null) {
            encoder.encodeNullableSerializableElement(descriptor, 8, ByteSerializer, value.voiceSessionIdState)
        }
        // The privilege and state session ids follow the same rule: each is written when non-zero
        // or when defaults are requested.
        if (encoder.shouldEncodeElementDefault(descriptor, 9) || value.commentPrivilegeSessionId != 0) {
            encoder.encodeIntElement(descriptor, 9, value.commentPrivilegeSessionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 10) || value.publishPrivilegeSessionId != 0) {
            encoder.encodeIntElement(descriptor, 10, value.publishPrivilegeSessionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 11) || value.rewardPrivilegeSessionId != 0) {
            encoder.encodeIntElement(descriptor, 11, value.rewardPrivilegeSessionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 12) || value.livePrivilegeSessionId != 0) {
            encoder.encodeIntElement(descriptor, 12, value.livePrivilegeSessionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 13) || value.stateSessionId != 0) {
            encoder.encodeIntElement(descriptor, 13, value.stateSessionId)
        }
        encoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserSessionId {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Only bit 0 of seen is ever set, for userId; the other elements are optional and need no
        // tracking.
        var seen = 0
        var userId = 0L
        // These initial values equal the values that serialize skips, so an omitted element
        // decodes back to the same value it had before encoding.
        var nicknameSessionId = 0
        var nicknameSessionIdState: Byte? = null
        var avatarSessionId = 0
        var avatarSessionIdState: Byte? = null
        var introSessionId = 0
        var introSessionIdState: Byte? = null
        var voiceSessionId = 0
        var voiceSessionIdState: Byte? = null
        var commentPrivilegeSessionId = 0
        var publishPrivilegeSessionId = 0
        var rewardPrivilegeSessionId = 0
        var livePrivilegeSessionId = 0
        var stateSessionId = 0

        // Elements are taken in whatever order the decoder yields them until DECODE_DONE; a
        // duplicate element overwrites the earlier one, and any index outside 0..13 throws
        // UnknownFieldException.
        mainLoop@ while(true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> {
                    userId = decoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> nicknameSessionId = decoder.decodeIntElement(descriptor, 1)
                // A decoded null stays null, leaving the state unset just as when the element is
                // missing.
                2 -> nicknameSessionIdState = decoder.decodeNullableSerializableElement(descriptor, 2, ByteSerializer, nicknameSessionIdState)
                3 -> avatarSessionId = decoder.decodeIntElement(descriptor, 3)
                4 -> avatarSessionIdState = decoder.decodeNullableSerializableElement(descriptor, 4, ByteSerializer, avatarSessionIdState)
                5 -> introSessionId = decoder.decodeIntElement(descriptor, 5)
                6 -> introSessionIdState = decoder.decodeNullableSerializableElement(descriptor, 6, ByteSerializer, introSessionIdState)
                7 -> voiceSessionId = decoder.decodeIntElement(descriptor, 7)
                8 -> voiceSessionIdState = decoder.decodeNullableSerializableElement(descriptor, 8, ByteSerializer, voiceSessionIdState)
                // Indices 9 to 13 are plain ints with no state partner.
                9 -> commentPrivilegeSessionId = decoder.decodeIntElement(descriptor, 9)
                10 -> publishPrivilegeSessionId = decoder.decodeIntElement(descriptor, 10)
                11 -> rewardPrivilegeSessionId = decoder.decodeIntElement(descriptor, 11)
                12 -> livePrivilegeSessionId = decoder.decodeIntElement(descriptor, 12)
                13 -> stateSessionId = decoder.decodeIntElement(descriptor, 13)
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the required check, so a missing userId is reported only
        // after all elements have been read.
        decoder.endStructure(descriptor)
        // userId is the only required element
        if ((seen and 1) != 1) {
            // For example, input holding only voiceSessionId 3 leaves seen at 0, and 0 and 1 is 0,
            // so this throws; input with userId 5 alone gives seen 1 and returns userId 5 with
            // every other field at 0 or null.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // All fourteen arguments are passed by position in constructor order; swapping two Int
        // values here would still compile but would exchange those session ids.
        return UserSessionId(userId, nicknameSessionId, nicknameSessionIdState, avatarSessionId, avatarSessionIdState, introSessionId, introSessionIdState, voiceSessionId, voiceSessionIdState, commentPrivilegeSessionId, publishPrivilegeSessionId, rewardPrivilegeSessionId, livePrivilegeSessionId, stateSessionId)
    }

    /**
     * Entry i describes element i: LongSerializer for userId, IntSerializer for each session id,
     * and ByteSerializer.nullable at indices 2, 4, 6 and 8 for the states.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, IntSerializer, ByteSerializer.nullable, IntSerializer, ByteSerializer.nullable, IntSerializer, ByteSerializer.nullable, IntSerializer, ByteSerializer.nullable, IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer)
    }
}
