/*
 * Converts UserEntity to and from a structure of 22 indexed elements: identity, profile text and
 * media, counters, a run of byte-sized state and privilege flags, and finally a key string.
 * deserialize collects the elements into locals along with a bitmask of the indices it saw, then
 * hands both to the UserEntity constructor. serialize writes nickname every time and writes every
 * other element only when output.m(descriptor) is true or the value differs from the default it is
 * compared with. The descriptor, the when branches, the encode indices and childSerializers share
 * one index order and must stay aligned.
 */
package app.entity

import Nc.nullable
import Yb.o_2
import ec.d_2
import app.dispatch.KSerializer
import jc.UnknownFieldException
import mc.Decoder
import mc.Encoder
import lc.SerialDescriptor
import app.dispatch.ByteSerializer
import app.dispatch.GeneratedSerializer
import app.dispatch.IntSerializer
import app.dispatch.LongSerializer
import app.dispatch.PluginGeneratedSerialDescriptor
import app.dispatch.ShortSerializer
import app.dispatch.StringSerializer

object UserSerializer : GeneratedSerializer<UserEntity> {
    /**
     * Only nickname, at index 2, is marked non-optional; every other element may be absent from
     * the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.User", this, 22).apply {
        addElement("id", isOptional = true)
        addElement("openId", isOptional = true)
        addElement("nickname", isOptional = false)
        addElement("avatar", isOptional = true)
        addElement("intro", isOptional = true)
        addElement("voice", isOptional = true)
        addElement("gender", isOptional = true)
        addElement("birthday", isOptional = true)
        addElement("deviceNum", isOptional = true)
        addElement("following", isOptional = true)
        addElement("followers", isOptional = true)
        addElement("createTime", isOptional = true)
        addElement("type", isOptional = true)
        addElement("nicknameState", isOptional = true)
        addElement("avatarState", isOptional = true)
        addElement("introState", isOptional = true)
        addElement("voiceState", isOptional = true)
        addElement("commentPrivilegeState", isOptional = true)
        addElement("publishPrivilegeState", isOptional = true)
        addElement("rewardPrivilegeState", isOptional = true)
        addElement("state", isOptional = true)
        addElement("key", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): UserEntity {
        // These locals are placeholders for elements absent from the input; the seen mask passed
        // to UserEntity records which ones were actually read.
        var id = 0L
        var openId: String? = null
        var nickname: String? = null
        var avatar: String? = null
        var intro: String? = null
        var voice: String? = null
        var gender: String? = null
        var birthday: o_2? = null
        var deviceNum = 0
        var following = 0.toShort()
        var followers = 0L
        var createTime = 0L
        var type = 0
        var nicknameState = 0.toByte()
        var avatarState = 0.toByte()
        var introState = 0.toByte()
        var voiceState = 0.toByte()
        var commentPrivilegeState = 0.toByte()
        var publishPrivilegeState = 0.toByte()
        var rewardPrivilegeState = 0.toByte()
        var state = 0
        var key: String? = null
        // Bit i marks element i as read. For example, 0x100000 is element 20 (state) and 0x200000
        // is element 21 (key); with all 22 elements present, the mask is 0x3FFFFF.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        decodeLoop@ while (true) {
            // decodeElementIndex returning -1 ends the loop, and any index outside 0..21 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@decodeLoop
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    // Nullable string elements go through the nullable serializer and receive the
                    // current local as the previous value, so an explicit null decodes to null.
                    openId = composite.decodeNullableSerializableElement(
                        descriptor, 1, StringSerializer, openId
                    )
                    seen = seen or 0x2
                }
                2 -> {
                    // nickname is read as a plain string, so the decoded value is not null even
                    // though the local is typed as nullable.
                    nickname = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    avatar = composite.decodeNullableSerializableElement(
                        descriptor, 3, StringSerializer, avatar
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    intro = composite.decodeNullableSerializableElement(
                        descriptor, 4, StringSerializer, intro
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    voice = composite.decodeNullableSerializableElement(
                        descriptor, 5, StringSerializer, voice
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    gender = composite.decodeNullableSerializableElement(
                        descriptor, 6, StringSerializer, gender
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    // birthday is decoded with d_2, the same serializer that serialize uses for
                    // index 7.
                    birthday = composite.decodeNullableSerializableElement(
                        descriptor, 7, d_2, birthday
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    deviceNum = composite.decodeIntElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    // following is a Short and followers is a Long, matching ShortSerializer and
                    // LongSerializer at indices 9 and 10 in childSerializers.
                    following = composite.decodeShortElement(descriptor, 9)
                    seen = seen or 0x200
                }
                10 -> {
                    followers = composite.decodeLongElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11 -> {
                    createTime = composite.decodeLongElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12 -> {
                    type = composite.decodeIntElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                13 -> {
                    nicknameState = composite.decodeByteElement(descriptor, 13)
                    seen = seen or 0x2000
                }
                14 -> {
                    avatarState = composite.decodeByteElement(descriptor, 14)
                    seen = seen or 0x4000
                }
                15 -> {
                    introState = composite.decodeByteElement(descriptor, 15)
                    seen = seen or 0x8000
                }
                16 -> {
                    voiceState = composite.decodeByteElement(descriptor, 16)
                    seen = seen or 0x10000
                }
                17 -> {
                    commentPrivilegeState = composite.decodeByteElement(descriptor, 17)
                    seen = seen or 0x20000
                }
                18 -> {
                    publishPrivilegeState = composite.decodeByteElement(descriptor, 18)
                    seen = seen or 0x40000
                }
                19 -> {
                    rewardPrivilegeState = composite.decodeByteElement(descriptor, 19)
                    seen = seen or 0x80000
                }
                20 -> {
                    state = composite.decodeIntElement(descriptor, 20)
                    seen = seen or 0x100000
                }
                21 -> {
                    // key is read as a non-null string; when it is absent, the local stays null
                    // and UserEntity receives null along with a mask that lacks bit 0x200000.
                    key = composite.decodeStringElement(descriptor, 21)
                    seen = seen or 0x200000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // seen comes first, followed by the 22 values in descriptor order.
        return UserEntity(
            seen,
            id, openId, nickname, avatar, intro, voice, gender, birthday, deviceNum, following, followers,
            createTime, type, nicknameState, avatarState, introState, voiceState, commentPrivilegeState, publishPrivilegeState, rewardPrivilegeState, state, key
        )
    }

    override fun serialize(encoder: Encoder, value: UserEntity) {
        // Every field is copied to a local first, because the key default below is rebuilt from
        // the id, nickname, avatar and state locals.
        val id = value.id
        val openId = value.openId
        val nickname = value.nickname
        val avatar = value.avatar
        val intro = value.intro
        val voice = value.voice
        val gender = value.gender
        val birthday = value.birthday
        val deviceNum = value.deviceNum
        val following = value.following
        val followers = value.followers
        val createTime = value.createTime
        val type = value.type
        val nicknameState = value.nicknameState
        val avatarState = value.avatarState
        val introState = value.introState
        val voiceState = value.voiceState
        val commentPrivilegeState = value.commentPrivilegeState
        val publishPrivilegeState = value.publishPrivilegeState
        val rewardPrivilegeState = value.rewardPrivilegeState
        val state = value.state
        val key = value.key
        val output = encoder.beginStructure(descriptor)
        // Each optional element is written when output.m(descriptor) is true or the value differs
        // from its default; for example, an id of 0 and a null openId are both left out when m is
        // false.
        if (output.m(descriptor) || id != 0L) {
            output.encodeLongElement(descriptor, 0, id)
        }
        if (output.m(descriptor) || openId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, openId)
        }
        // nickname is the only element written without any check.
        output.encodeStringElement(descriptor, 2, nickname)
        if (output.m(descriptor) || avatar != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, avatar)
        }
        if (output.m(descriptor) || intro != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, intro)
        }
        if (output.m(descriptor) || voice != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, voice)
        }
        if (output.m(descriptor) || gender != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, gender)
        }
        if (output.m(descriptor) || birthday != null) {
            output.encodeNullableSerializableElement(descriptor, 7, d_2, birthday)
        }
        // deviceNum is compared with 1, not 0: a user whose deviceNum is 1 leaves index 8 out
        // unless m returns true, while a user with 2 has it written.
        if (output.m(descriptor) || deviceNum != 1) {
            output.D(8, deviceNum, descriptor)
        }
        // Short and Byte values are widened with toInt() before being compared with 0; a following
        // count of 0 is skipped while 3 is written.
        if (output.m(descriptor) || following.toInt() != 0) {
            output.encodeShortElement(descriptor, 9, following)
        }
        if (output.m(descriptor) || followers != 0L) {
            output.encodeLongElement(descriptor, 10, followers)
        }
        if (output.m(descriptor) || createTime != 0L) {
            output.encodeLongElement(descriptor, 11, createTime)
        }
        if (output.m(descriptor) || type != 0) {
            output.D(12, type, descriptor)
        }
        // Each of the seven byte flags at indices 13 to 19 is checked on its own, so when m is
        // false only flags holding non-zero values appear in the output.
        if (output.m(descriptor) || nicknameState.toInt() != 0) {
            output.encodeByteElement(descriptor, 13, nicknameState)
        }
        if (output.m(descriptor) || avatarState.toInt() != 0) {
            output.encodeByteElement(descriptor, 14, avatarState)
        }
        if (output.m(descriptor) || introState.toInt() != 0) {
            output.encodeByteElement(descriptor, 15, introState)
        }
        if (output.m(descriptor) || voiceState.toInt() != 0) {
            output.encodeByteElement(descriptor, 16, voiceState)
        }
        if (output.m(descriptor) || commentPrivilegeState.toInt() != 0) {
            output.encodeByteElement(descriptor, 17, commentPrivilegeState)
        }
        if (output.m(descriptor) || publishPrivilegeState.toInt() != 0) {
            output.encodeByteElement(descriptor, 18, publishPrivilegeState)
        }
        if (output.m(descriptor) || rewardPrivilegeState.toInt() != 0) {
            output.encodeByteElement(descriptor, 19, rewardPrivilegeState)
        }
        if (output.m(descriptor) || state != 0) {
            output.D(20, state, descriptor)
        }
        // key is only written when it differs from its computed default
        if (output.m(descriptor) || key != "$id-$nickname-$avatar-$nicknameState-$avatarState-$state") {
            // With id 7, nickname "ann", a null avatar and all three states at zero, the computed
            // default is "7-ann-null-0-0-0"; a key equal to that string is omitted, and any other
            // key is written.
            output.encodeStringElement(descriptor, 21, key)
        }
        output.endStructure(descriptor)
    }

    /**
     * Returns 22 serializers in descriptor index order; nickname and key use the non-null
     * StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable String serializer is reused for openId, avatar, intro, voice and gender
        // (indices 1 and 3 to 6), while birthday is wrapped separately with d_2.nullable.
        val nullable = StringSerializer.nullable
        return arrayOf(LongSerializer, nullable, StringSerializer, nullable, nullable, nullable
            , nullable, d_2.nullable, IntSerializer, ShortSerializer, LongSerializer
            , LongSerializer, IntSerializer, ByteSerializer, ByteSerializer, ByteSerializer, ByteSerializer
            , ByteSerializer, ByteSerializer, ByteSerializer, IntSerializer, StringSerializer
        )
    }
}
