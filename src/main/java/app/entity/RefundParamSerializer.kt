// The plugin's descriptor, primitive serializers and exceptions are library-internal API.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes RefundParam as seven indexed elements; the first five are required, while order
 * and isSandbox are optional with the values 1 and false.
 */
internal object RefundParamSerializer : GeneratedSerializer<RefundParam> {
    /**
     * The serial name keeps the com.soltanix.entity prefix rather than this package name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.RefundParam", this, 7).apply {
        // These indices fix the positions used by serialize, deserialize and childSerializers, so
        // reordering these lines means updating all three.
        addElement("id", false)
        addElement("transactionId", false)
        addElement("payMethod", false)
        addElement("amount", false)
        addElement("isFull", false)
        addElement("order", true)
        addElement("isSandbox", true)
    }

    override fun serialize(encoder: Encoder, value: RefundParam) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeLongElement(descriptor, 0, value.id)
        encoder.encodeStringElement(descriptor, 1, value.transactionId)
        encoder.encodeByteElement(descriptor, 2, value.payMethod)
        encoder.encodeIntElement(descriptor, 3, value.amount)
        encoder.encodeBooleanElement(descriptor, 4, value.isFull)
        // order is skipped when it equals 1 and the format is not asked to write defaults;
        // decoding then falls back to the initial 1 in deserialize.
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.order != 1) {
            encoder.encodeIntElement(descriptor, 5, value.order)
        }
        // isSandbox is written only when true, unless defaults are requested; an absent element
        // decodes as false.
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.isSandbox) {
            encoder.encodeBooleanElement(descriptor, 6, value.isSandbox)
        }
        encoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RefundParam {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Each required element sets bit 2 to the power of its index in seen, so indices 0 to 4
        // set 1, 2, 4, 8 and 16.
        var seen = 0
        var id = 0L
        var transactionId = ""
        var payMethod: Byte = 0
        var amount = 0
        var isFull = false
        var order = 1
        var isSandbox = false

        // Decoding follows the decoder's order of elements until DECODE_DONE; a repeated element
        // overwrites the earlier value, and an index outside 0..6 throws.
        mainLoop@ while(true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@mainLoop
                0 -> {
                    id = decoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    transactionId = decoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    payMethod = decoder.decodeByteElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    amount = decoder.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    isFull = decoder.decodeBooleanElement(descriptor, 4)
                    seen = seen or 16
                }
                // order and isSandbox set no bits, since their absence is allowed.
                5 -> order = decoder.decodeIntElement(descriptor, 5)
                6 -> isSandbox = decoder.decodeBooleanElement(descriptor, 6)
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // the first five elements are required
        if ((seen and 31) != 31) {
            // 31 covers bits 0 to 4. For example, input lacking amount gives seen 1+2+4+16 = 23,
            // and 23 and 31 is 23, so decoding throws here instead of building a refund with
            // amount 0.
            throwMissingFieldException(seen, 31, descriptor)
        }
        // Arguments follow RefundParam's constructor order and are all passed, so the class's own
        // defaults play no part in decoding.
        return RefundParam(id, transactionId, payMethod, amount, isFull, order, isSandbox)
    }

    /**
     * Entry order must match the element indices, with a Byte serializer for payMethod and
     * Booleans at indices 4 and 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, StringSerializer, ByteSerializer, IntSerializer, BooleanSerializer, IntSerializer, BooleanSerializer)
    }
}
