/*
 * Hand-written kotlinx serializer for UserCashOut. It writes optional elements only when they
 * differ from their defaults or the format asks for defaults, and on decoding it checks a bitmask
 * to confirm the required elements arrived. descriptor lists fifteen elements, and serialize,
 * deserialize and childSerializers all address them by the same indices, so the four must agree.
 * childSerializers supplies the per-element serializers that the runtime uses alongside the
 * descriptor.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * UserCashOut 的序列化器，默认值的字段只在需要时写出
 */
@OptIn(InternalSerializationApi::class)
object UserCashOutSerializer : GeneratedSerializer<UserCashOut> {
    /**
     * Elements 1, 2, 4 and 5 are always written. Every other element is skipped when it equals the
     * default that deserialize starts from, so decoding restores the same value.
     */
    override fun serialize(output: Encoder, obj: UserCashOut) {
        val serialDesc = descriptor
        output.encodeStructure(serialDesc) {
            // shouldEncodeElementDefault is true when the format is configured to encode defaults.
            // Otherwise an id of 0 produces no id entry, while an id of 42 is written.
            if (shouldEncodeElementDefault(serialDesc, 0) || obj.id != 0L) {
                encodeLongElement(serialDesc, 0, obj.id)
            }
            encodeLongElement(serialDesc, 1, obj.userId)
            encodeIntElement(serialDesc, 2, obj.amount)
            if (shouldEncodeElementDefault(serialDesc, 3) || obj.refundAmount != 0) {
                encodeIntElement(serialDesc, 3, obj.refundAmount)
            }
            encodeByteElement(serialDesc, 4, obj.payMethod)
            encodeLongElement(serialDesc, 5, obj.accountId)
            // For the four string elements the empty string counts as the default, so a blank
            // identity is left out of the output.
            if (shouldEncodeElementDefault(serialDesc, 6) || obj.identity != "") {
                encodeStringElement(serialDesc, 6, obj.identity)
            }
            if (shouldEncodeElementDefault(serialDesc, 7) || obj.identityType != "") {
                encodeStringElement(serialDesc, 7, obj.identityType)
            }
            if (shouldEncodeElementDefault(serialDesc, 8) || obj.name != "") {
                encodeStringElement(serialDesc, 8, obj.name)
            }
            if (shouldEncodeElementDefault(serialDesc, 9) || obj.orderId != "") {
                encodeStringElement(serialDesc, 9, obj.orderId)
            }
            // Nullable elements go through encodeNullableSerializableElement, so an explicit null
            // can still be written when defaults are encoded.
            if (shouldEncodeElementDefault(serialDesc, 10) || obj.detail != null) {
                encodeNullableSerializableElement(serialDesc, 10, String.serializer(), obj.detail)
            }
            if (shouldEncodeElementDefault(serialDesc, 11) || obj.reason != null) {
                encodeNullableSerializableElement(serialDesc, 11, String.serializer(), obj.reason)
            }
            if (shouldEncodeElementDefault(serialDesc, 12) || obj.createTime != 0L) {
                encodeLongElement(serialDesc, 12, obj.createTime)
            }
            if (shouldEncodeElementDefault(serialDesc, 13) || obj.updateTime != null) {
                encodeNullableSerializableElement(serialDesc, 13, Long.serializer(), obj.updateTime)
            }
            if (shouldEncodeElementDefault(serialDesc, 14) || obj.state != 0) {
                encodeIntElement(serialDesc, 14, obj.state)
            }
        }
    }

    /**
     * Elements are accepted in whatever order the decoder reports them, and every local starts at
     * the value serialize would have omitted. The object is built only after DECODE_DONE.
     */
    override fun deserialize(input: Decoder): UserCashOut {
        val serialDesc = descriptor
        return input.decodeStructure(serialDesc) {
            var id = 0L
            var userId = 0L
            var amount = 0
            var refundAmount = 0
            var payMethod = 0.toByte()
            var accountId = 0L
            var identity = ""
            var identityType = ""
            var name = ""
            var orderId = ""
            var detail: String? = null
            var reason: String? = null
            var createTime = 0L
            var updateTime: Long? = null
            var state = 0
            // 已读取字段的位掩码
            var seen = 0

            loop@ while (true) {
                // Any index outside 0..14 names an element this descriptor lacks, and
                // UnknownFieldException aborts decoding.
                when (val index = decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> { id = decodeLongElement(serialDesc, 0); seen = seen or 0x1 }
                    1 -> { userId = decodeLongElement(serialDesc, 1); seen = seen or 0x2 }
                    2 -> { amount = decodeIntElement(serialDesc, 2); seen = seen or 0x4 }
                    3 -> { refundAmount = decodeIntElement(serialDesc, 3); seen = seen or 0x8 }
                    4 -> { payMethod = decodeByteElement(serialDesc, 4); seen = seen or 0x10 }
                    5 -> { accountId = decodeLongElement(serialDesc, 5); seen = seen or 0x20 }
                    6 -> { identity = decodeStringElement(serialDesc, 6); seen = seen or 0x40 }
                    7 -> { identityType = decodeStringElement(serialDesc, 7); seen = seen or 0x80 }
                    8 -> { name = decodeStringElement(serialDesc, 8); seen = seen or 0x100 }
                    9 -> { orderId = decodeStringElement(serialDesc, 9); seen = seen or 0x200 }
                    // Passing the current detail as previousValue gives the decoder the earlier
                    // result when the key repeats.
                    10 -> { detail = decodeNullableSerializableElement(serialDesc, 10, String.serializer(), detail); seen = seen or 0x400 }
                    11 -> { reason = decodeNullableSerializableElement(serialDesc, 11, String.serializer(), reason); seen = seen or 0x800 }
                    12 -> { createTime = decodeLongElement(serialDesc, 12); seen = seen or 0x1000 }
                    13 -> { updateTime = decodeNullableSerializableElement(serialDesc, 13, Long.serializer(), updateTime); seen = seen or 0x2000 }
                    14 -> { state = decodeIntElement(serialDesc, 14); seen = seen or 0x4000 }
                    else -> throw UnknownFieldException(index)
                }
            }

            // userId、amount、payMethod、accountId 为必填字段
            if (0x36 != (seen and 0x36)) {
                // 0x36 is 0x2|0x4|0x10|0x20. If accountId never arrived, seen is 0x16, which masks
                // to 0x16 rather than 0x36, so the exception is thrown with the descriptor to
                // identify the absent elements.
                throwMissingFieldException(seen, 0x36, serialDesc)
            }

            // Arguments are passed by position in descriptor order. They land correctly only while
            // UserCashOut's parameters follow that order, since neighbours of the same type, such
            // as the four strings, would swap without a compile error.
            UserCashOut(
                id,
                userId,
                amount,
                refundAmount,
                payMethod,
                accountId,
                identity,
                identityType,
                name,
                orderId,
                detail,
                reason,
                createTime,
                updateTime,
                state
            )
        }
    }

    /**
     * Returns one serializer per element in index order. Entries 10, 11 and 13 are nullable to
     * match detail, reason and updateTime.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            Int.serializer(),
            Byte.serializer(),
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer(),
            Long.serializer().nullable,
            Int.serializer()
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.UserCashOut", this, 15).apply {
            // The second argument marks an element as optional. The four false entries are the
            // required elements checked by the 0x36 mask in deserialize.
            addElement("id", true)
            addElement("userId", false)
            addElement("amount", false)
            addElement("refundAmount", true)
            addElement("payMethod", false)
            addElement("accountId", false)
            addElement("identity", true)
            addElement("identityType", true)
            addElement("name", true)
            addElement("orderId", true)
            addElement("detail", true)
            addElement("reason", true)
            addElement("createTime", true)
            addElement("updateTime", true)
            addElement("state", true)
        }
}
