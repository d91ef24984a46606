/*
 * Converts AutoLogin values to and from any kotlinx.serialization format as a fixed eight-element
 * structure. The descriptor fixes each element's name and index, and whether input may leave it
 * out. serialize writes the elements in index order. deserialize reads them in whatever order the
 * format yields and records each index it sees in a bit mask. childSerializers lists the
 * per-element serializers in that same index order. Only createTime may be absent; the other seven
 * must be present, though phoneArea and phoneNum may carry null.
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
object AutoLoginSerializer : GeneratedSerializer<AutoLogin> {
    /**
     * The element count 8 and each index here must match the indices used in serialize,
     * deserialize and childSerializers; the second addElement argument marks whether the element
     * may be missing from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.AutoLogin", this, 8).apply {
        addElement("userId", false)
        addElement("phoneArea", false)
        addElement("phoneNum", false)
        addElement("accessToken", false)
        addElement("refreshToken", false)
        addElement("isLogin", false)
        addElement("deviceId", false)
        addElement("createTime", true)
    }

    override fun serialize(encoder: Encoder, value: AutoLogin) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.userId)
        // phoneArea is nullable but not optional, so it is always written, possibly as null;
        // phoneNum below follows the same rule.
        composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.phoneArea)
        composite.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.phoneNum)
        composite.encodeSerializableElement(descriptor, 3, TokenSerializer, value.accessToken)
        composite.encodeStringElement(descriptor, 4, value.refreshToken)
        composite.encodeBooleanElement(descriptor, 5, value.isLogin)
        composite.encodeStringElement(descriptor, 6, value.deviceId)
        // createTime is written when the format asks for defaults or when it is not 0; with a
        // value of 0 and defaults off the element is skipped, and decoding then restores 0 from
        // the local's initial value.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.createTime != 0L) {
            composite.encodeLongElement(descriptor, 7, value.createTime)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AutoLogin {
        val composite = decoder.beginStructure(descriptor)
        var userId = 0L
        var phoneArea: Int? = null
        var phoneNum: Long? = null
        var accessToken: Token? = null
        var refreshToken: String? = null
        var isLogin = false
        var deviceId: String? = null
        var createTime = 0L
        var bitMask0 = 0
        // Loops until the format signals DECODE_DONE; a repeated index simply overwrites the
        // earlier value and sets the same bit again.
        do {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    userId = composite.decodeLongElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // The current local is passed as the previous value, which formats that merge
                    // input may use; on a first read it is still null.
                    phoneArea = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), phoneArea)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    phoneNum = composite.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), phoneNum)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    accessToken = composite.decodeSerializableElement(descriptor, 3, TokenSerializer, accessToken)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    refreshToken = composite.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    isLogin = composite.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    deviceId = composite.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    createTime = composite.decodeLongElement(descriptor, 7)
                    bitMask0 = bitMask0 or 0x80
                }

                // Any index other than 0 to 7 or DECODE_DONE falls to the else branch and raises
                // UnknownFieldException.
                DECODE_DONE -> break

                else -> throw UnknownFieldException(index)
            }
        } while (true)
        composite.endStructure(descriptor)
        // Every element except createTime is required
        if ((bitMask0 and 0x7F) != 0x7F) {
            // 0x7F covers bits 0 to 6, the seven required elements; if deviceId is missing but
            // createTime was read, the mask is 0xBF, its low seven bits give 0x3F, and the
            // exception reports the missing element.
            throwMissingFieldException(bitMask0, 0x7F, descriptor)
        }
        // Once the mask check passes, accessToken, refreshToken and deviceId have each been
        // assigned, so checkNotNull only narrows their types to non-null.
        return AutoLogin(userId = userId, phoneArea = phoneArea, phoneNum = phoneNum, accessToken = checkNotNull(accessToken), refreshToken = checkNotNull(refreshToken), isLogin = isLogin, deviceId = checkNotNull(deviceId), createTime = createTime)
    }

    /**
     * One serializer per element in descriptor index order, with nullable wrappers for the two
     * phone fields; reordering this list would pair elements with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer(),
            Int.serializer().nullable,
            Long.serializer().nullable,
            TokenSerializer,
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Long.serializer()
        )
}
