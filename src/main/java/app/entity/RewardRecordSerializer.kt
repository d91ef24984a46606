/*
 * Reads and writes RewardRecord as a structure of fourteen elements, indexed 0 to 13, under a
 * fixed serial name. Decoding takes the elements in any order and marks each one in a bit mask. It
 * then demands elements 1 to 9, so id, storeFront, detail, createTime and state may be absent.
 * Encoding writes the elements in index order. It skips each optional element whose value equals
 * its constructor default, unless the format asks for defaults. The file-level suppression and the
 * opt-in expose the library's throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RewardRecordSerializer : KSerializer<RewardRecord> {
    /**
     * Indices 0 and 10 to 13 are optional; all others are required. The numeric cases in
     * deserialize and serialize, and the mask 0x3fe, depend on this order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.soltanix.entity.RewardRecord") {
            element<Long>("id", isOptional = true)
            element<Long>("userId")
            element<Short>("targetType")
            element<Long>("targetId")
            element<Byte>("payMethod")
            element<String>("transactionId")
            element<Byte>("type")
            element<Int>("amount")
            element<Int>("totalAmount")
            element<String>("currency")
            element<String?>("storeFront", isOptional = true)
            element<String?>("detail", isOptional = true)
            element<Long>("createTime", isOptional = true)
            element<Int>("state", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): RewardRecord {
        // Bit n is set when element n is read. For example, currency (index 9) sets 0x200 and
        // state (index 13) sets 0x2000.
        var seen = 0
        var id: Long = 0
        var userId: Long = 0
        var targetType: Short = 0
        var targetId: Long = 0
        var payMethod: Byte = 0
        var transactionId: String = ""
        var type: Byte = 0
        var amount: Int = 0
        var totalAmount: Int = 0
        var currency: String = ""
        var storeFront: String? = null
        var detail: String? = null
        var createTime: Long = 0
        // state starts at 100, the same as the constructor default. A record without a state
        // element therefore decodes with 100, not 0.
        var state: Int = 100

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> { id = decodeLongElement(descriptor, 0); seen = seen or 0x1 }
                    // userId is a non-null Long, so it is read as a plain long, unlike the
                    // nullable userId in LogSerializer.
                    1 -> { userId = decodeLongElement(descriptor, 1); seen = seen or 0x2 }
                    2 -> { targetType = decodeShortElement(descriptor, 2); seen = seen or 0x4 }
                    3 -> { targetId = decodeLongElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { payMethod = decodeByteElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { transactionId = decodeStringElement(descriptor, 5); seen = seen or 0x20 }
                    6 -> { type = decodeByteElement(descriptor, 6); seen = seen or 0x40 }
                    7 -> { amount = decodeIntElement(descriptor, 7); seen = seen or 0x80 }
                    8 -> { totalAmount = decodeIntElement(descriptor, 8); seen = seen or 0x100 }
                    9 -> { currency = decodeStringElement(descriptor, 9); seen = seen or 0x200 }
                    // The previous value, null at first, is passed along for formats that merge
                    // repeated elements.
                    10 -> { storeFront = decodeNullableSerializableElement(descriptor, 10, String.serializer(), storeFront); seen = seen or 0x400 }
                    11 -> { detail = decodeNullableSerializableElement(descriptor, 11, String.serializer(), detail); seen = seen or 0x800 }
                    12 -> { createTime = decodeLongElement(descriptor, 12); seen = seen or 0x1000 }
                    13 -> { state = decodeIntElement(descriptor, 13); seen = seen or 0x2000 }
                    // The break exits the loop so decodeStructure can finish. An unexpected index
                    // raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // elements 1..9 are required
        if ((seen and 0x3fe) != 0x3fe) {
            // The mask 0x3fe is bits 1 to 9, from 0x2 to 0x200. If only currency (0x200) is
            // missing, seen and 0x3fe gives 0x1fe, and the missing field is reported by name.
            throwMissingFieldException(seen, 0x3fe, descriptor)
        }

        // This is reached only after the mask check, so the empty-string placeholders for
        // transactionId and currency never get into a record.
        return RewardRecord(
            id = id,
            userId = userId,
            targetType = targetType,
            targetId = targetId,
            payMethod = payMethod,
            transactionId = transactionId,
            type = type,
            amount = amount,
            totalAmount = totalAmount,
            currency = currency,
            storeFront = storeFront,
            detail = detail,
            createTime = createTime,
            state = state,
        )
    }

    override fun serialize(encoder: Encoder, value: RewardRecord) {
        encoder.encodeStructure(descriptor) {
            // Under the usual setting an id of 0 is omitted, and decoding restores it as 0.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)
                encodeLongElement(descriptor, 0, value.id)
            encodeLongElement(descriptor, 1, value.userId)
            encodeShortElement(descriptor, 2, value.targetType)
            encodeLongElement(descriptor, 3, value.targetId)
            encodeByteElement(descriptor, 4, value.payMethod)
            encodeStringElement(descriptor, 5, value.transactionId)
            encodeByteElement(descriptor, 6, value.type)
            encodeIntElement(descriptor, 7, value.amount)
            encodeIntElement(descriptor, 8, value.totalAmount)
            encodeStringElement(descriptor, 9, value.currency)
            // storeFront and detail are written only when non-null, unless defaults are requested.
            // When omitted, they decode back to null.
            if (shouldEncodeElementDefault(descriptor, 10) || value.storeFront != null)
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.storeFront)
            if (shouldEncodeElementDefault(descriptor, 11) || value.detail != null)
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.detail)
            if (shouldEncodeElementDefault(descriptor, 12) || value.createTime != 0L)
                encodeLongElement(descriptor, 12, value.createTime)
            // Only the default 100 is skipped. Any other state, including 0, is written, so that
            // decoding does not replace it with 100.
            if (shouldEncodeElementDefault(descriptor, 13) || value.state != 100)
                encodeIntElement(descriptor, 13, value.state)
        }
    }
}
