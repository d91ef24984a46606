/*
 * Converts LoginRecord values to and from kotlinx.serialization formats as a seven-element
 * structure. id, userId, userDeviceId and clientVersion are required, while ip, location and
 * createTime are optional. serialize skips an optional element that holds its default unless the
 * format encodes defaults. deserialize reads elements in any order and marks each seen index in a
 * bit mask. It checks only the required four; absent optional elements keep null or 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LoginRecordSerializer : GeneratedSerializer<LoginRecord> {
    /**
     * Element indices 0 to 6 here must line up with the encode calls, the decode branches and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.LoginRecord", this, 7).apply {
        addElement("id", false)
        addElement("userId", false)
        addElement("userDeviceId", false)
        addElement("clientVersion", false)
        addElement("ip", true)
        addElement("location", true)
        addElement("createTime", true)
    }

    override fun serialize(encoder: Encoder, value: LoginRecord) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.id)
        composite.encodeLongElement(descriptor, 1, value.userId)
        // userDeviceId is required but nullable, so it is always written, possibly as null.
        composite.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.userDeviceId)
        composite.encodeStringElement(descriptor, 3, value.clientVersion)
        // A null ip is skipped with defaults off, but the empty string set by the one-argument
        // LoginRecord constructor is not null and is written.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.ip != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.ip)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.location != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.location)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.createTime != 0L) {
            composite.encodeLongElement(descriptor, 6, value.createTime)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LoginRecord {
        val composite = decoder.beginStructure(descriptor)
        var id = 0L
        var userId = 0L
        var userDeviceId: Long? = null
        var clientVersion: String? = null
        var ip: String? = null
        var location: String? = null
        var createTime = 0L
        var bitMask0 = 0
        do {
            // The bits 0x10, 0x20 and 0x40 for the optional elements are recorded but not checked
            // after the loop.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    userId = composite.decodeLongElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    userDeviceId = composite.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), userDeviceId)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    clientVersion = composite.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    ip = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), ip)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    location = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), location)
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    createTime = composite.decodeLongElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }

                DECODE_DONE -> break

                else -> throw UnknownFieldException(index)
            }
        } while (true)
        composite.endStructure(descriptor)
        // The first four elements are required
        if ((bitMask0 and 0xF) != 0xF) {
            // 0xF covers indices 0 to 3; a record lacking clientVersion leaves low bits 0x7, which
            // fails the check.
            throwMissingFieldException(bitMask0, 0xF, descriptor)
        }
        // clientVersion is always assigned once the check passes, so checkNotNull only narrows its
        // type.
        return LoginRecord(id = id, userId = userId, userDeviceId = userDeviceId, clientVersion = checkNotNull(clientVersion), ip = ip, location = location, createTime = createTime)
    }

    /**
     * Serializer order follows element indices, with nullable wrappers for userDeviceId, ip and
     * location.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer(),
            Long.serializer(),
            Long.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer()
        )
}
