/*
 * Hand-written kotlinx.serialization serializer for Payment<T>. It is built from the serializer of
 * T, which it uses to make the TargetType<T> serializer for the targetType element. The descriptor
 * fixes five elements in order, and serialize and deserialize address them by the indexes 0 to 4,
 * so all three must change together. Decoding accepts elements in any order and records each one
 * read in a bitmask. It fails unless the first four all arrived; detail may be absent and then
 * stays null.
 */
package app.entity2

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

class PaymentSerializer<T : TargetEntity>(private val typeSerial0: KSerializer<T>):KSerializer<Payment<T>> {
    /**
     * T's descriptor is attached as the type parameter, and the element order below defines the
     * indexes used by serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.common.Payment", typeSerial0.descriptor) {
        element<Long>("userId")
        element("targetType", TargetType.serializer(typeSerial0).descriptor)
        element<Long>("targetId")
        element<Float>("amount")
        element<String?>("detail", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Payment<T>) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor,0,value.userId)
            encodeSerializableElement(descriptor,1,TargetType.serializer(typeSerial0),value.targetType)
            encodeLongElement(descriptor,2,value.targetId)
            encodeFloatElement(descriptor,3,value.amount)
            // detail is written only when it is non-null or the format asks for default values to
            // be encoded, so a null detail is normally left out of the output.
            if (shouldEncodeElementDefault(descriptor,4) || value.detail!=null)
                encodeNullableSerializableElement(descriptor,4, String.serializer(),value.detail)
        }
    }


    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): Payment<T> {
        return decoder.decodeStructure(descriptor) {
            // Bit n of seen marks element n as read; reading userId, targetType and amount gives 1
            // or 2 or 8 = 11.
            var seen = 0
            var userId: Long = 0
            var targetType: TargetType<T>? = null
            var targetId: Long = 0
            // Placeholder values that the decoded elements overwrite; the mask check below rejects
            // input that leaves any of the first four unset.
            var amount: Float = 0.0f
            var detail: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        userId = decodeLongElement(descriptor,0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The current targetType is passed as the previous value, so a repeated
                        // element is decoded with the earlier result available to the decoder.
                        targetType=decodeSerializableElement(descriptor,1,TargetType.serializer(typeSerial0),targetType)
                        seen = seen or 2
                    }
                    2 -> {
                        targetId=decodeLongElement(descriptor,2)
                        seen = seen or 4
                    }
                    3 -> {
                        amount=decodeFloatElement(descriptor,3)
                        seen = seen or 8
                    }
                    4 -> {
                        detail=decodeNullableSerializableElement(descriptor,4,String.serializer(),detail)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // 前四个字段必须出现，detail 可缺省
            if ((seen and 15) != 15) {
                // The detail bit is ignored by the mask 15; with seen = 11 (targetId absent), 11
                // and 15 is 11, so this throws and names the missing element from the descriptor.
                throwMissingFieldException(seen, 15, descriptor)
            }
            // Bit 2 passed the check above, so targetType was assigned by a decode and the
            // non-null assertion holds.
            return@decodeStructure Payment(userId, targetType!!, targetId, amount,detail)
        }
    }
}
