/*
 * Hand-written serializer for UserCredential covering seven elements. userId, phoneArea, phoneNum
 * and password are required, while lastPwd, createTime and updateTime are optional. The
 * suppression and opt-in at the top give access to the library's internal missing-field helper.
 * Deserialize collects keys in any order into local variables, sets a bit for each required key
 * and checks the mask after endStructure. Serialize mirrors the descriptor: it always writes the
 * four required elements, and writes the three optional ones only when they are non-default or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.entity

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

object UserCredentialSerializer : GeneratedSerializer<UserCredential> {
    /**
     * Positions 0 to 6 here are shared by the decode branches, the encode calls and
     * childSerializers, so reordering one means reordering all of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.UserCredential", this, 7).apply {
        addElement("userId", false)
        addElement("phoneArea", false)
        addElement("phoneNum", false)
        addElement("password", false)
        addElement("lastPwd", true)
        addElement("createTime", true)
        addElement("updateTime", true)
    }

    override fun deserialize(decoder: Decoder): UserCredential {
        val dec = decoder.beginStructure(descriptor)
        var seen = 0
        var userId = 0L
        // phoneArea, phoneNum and password are nullable yet required: the key must be present, but
        // its value may be null.
        var phoneArea: Int? = null
        var phoneNum: Long? = null
        var password: String? = null
        var lastPwd: String? = null
        var createTime = 0L
        var updateTime: Long? = null
        while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    userId = dec.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    phoneArea = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), phoneArea)
                    seen = seen or 2
                }
                2 -> {
                    phoneNum = dec.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), phoneNum)
                    seen = seen or 4
                }
                3 -> {
                    password = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), password)
                    seen = seen or 8
                }
                4 -> lastPwd = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), lastPwd)
                5 -> createTime = dec.decodeLongElement(descriptor, 5)
                6 -> updateTime = dec.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), updateTime)
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // userId, phoneArea, phoneNum and password are required
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        return UserCredential(userId, phoneArea, phoneNum, password, lastPwd, createTime, updateTime)
    }

    override fun serialize(encoder: Encoder, value: UserCredential) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeLongElement(descriptor, 0, value.userId)
        // The nullable required elements are passed to the encoder even when null, matching their
        // required status on decode.
        enc.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.phoneArea)
        enc.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.phoneNum)
        enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.password)
        // lastPwd and updateTime are skipped when null, and createTime when 0, unless
        // shouldEncodeElementDefault returns true.
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.lastPwd != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.lastPwd)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.createTime != 0L) {
            enc.encodeLongElement(descriptor, 5, value.createTime)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.updateTime != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.updateTime)
        }
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(), Int.serializer().nullable, Long.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable, Long.serializer(), Long.serializer().nullable
    )
}
