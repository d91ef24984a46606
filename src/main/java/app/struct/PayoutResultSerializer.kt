/*
 * Serializes PayoutResult as an eight-element structure in which only "result" is optional and may
 * be null. Decoding sets one bit per element seen, 1 through 0x80 in index order, then requires
 * every bit except 0x40 before building the object. Encoding writes the required elements every
 * time, and writes "result" only when it is non-null or the format asks for defaults. All three
 * methods take the serializer for "result" from the Lazy in PayoutResult.childSerializers slot 6,
 * and treat it as nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.struct

import kb.j_2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PayoutResultSerializer : GeneratedSerializer<PayoutResult> {
    /**
     * Only "result" is marked optional. Its absence decodes as null, while any other missing
     * element fails the mask check below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.struct.PayoutResult", this, 8).apply {
        addElement("maxId", false)
        addElement("total", false)
        addElement("success", false)
        addElement("skip", false)
        addElement("fail", false)
        addElement("isProcessing", false)
        addElement("result", true)
        addElement("time", false)
    }

    override fun deserialize(decoder: Decoder): PayoutResult {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n-1 of mask marks element n-1 as seen: "maxId" is 1, "result" is 0x40 and "time" is
        // 0x80.
        var mask = 0
        // The locals are named apart from their elements: capacity holds "maxId", OperationData
        // "total", index "success", count "skip", visible "fail" and elapsedTime "time".
        var capacity = 0L
        var OperationData = 0
        var index = 0
        var count = 0
        var visible = 0
        var isProcessing = false
        var payoutResult: j_2? = null
        var elapsedTime = 0
        // Slot 6 resolves on first use, and the casts below expect a serializer for j_2.
        val ServiceCaller = PayoutResult.childSerializers
        var flag = true
        while (flag) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    capacity = compositeDecoder.decodeLongElement(descriptor, 0)
                    mask = mask or 1
                }

                1 -> {
                    OperationData = compositeDecoder.decodeIntElement(descriptor, 1)
                    mask = mask or 2
                }

                2 -> {
                    index = compositeDecoder.decodeIntElement(descriptor, 2)
                    mask = mask or 4
                }

                3 -> {
                    count = compositeDecoder.decodeIntElement(descriptor, 3)
                    mask = mask or 8
                }

                4 -> {
                    visible = compositeDecoder.decodeIntElement(descriptor, 4)
                    mask = mask or 0x10
                }

                5 -> {
                    isProcessing = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    mask = mask or 0x20
                }

                6 -> {
                    // Decoding as nullable accepts an explicit null, and bit 0x40 is set even
                    // then. The previous value is passed so a format can merge a repeated element.
                    payoutResult = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, ServiceCaller[6]!!.value as KSerializer<j_2>, payoutResult)
                    mask = mask or 0x40
                }

                7 -> {
                    elapsedTime = compositeDecoder.decodeIntElement(descriptor, 7)
                    mask = mask or 0x80
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // every element except "result" is required
        if (191 != (mask and 0xbf)) {
            // 0xbf is 191, binary 10111111, which covers elements 0 to 5 and 7. Input lacking
            // "time" gives mask 0x7f; 0x7f and 0xbf is 63, not 191, so this throws and reports
            // "time". Input lacking only "result" gives 0xbf and passes.
            throwMissingFieldException(mask, 191, descriptor)
        }
        // The arguments follow element order 0 to 7, and payoutResult stays null when "result" was
        // absent.
        return PayoutResult(capacity, OperationData, index, count, visible, isProcessing, payoutResult, elapsedTime)
    }

    override fun serialize(encoder: Encoder, value: PayoutResult) {
        val ServiceCompositeEncoder = encoder.beginStructure(descriptor)
        val ServiceCaller = PayoutResult.childSerializers
        // Required elements are written unconditionally, whatever their value, including zero or
        // false.
        ServiceCompositeEncoder.encodeLongElement(descriptor, 0, value.maxId)
        ServiceCompositeEncoder.encodeIntElement(descriptor, 1, value.total)
        ServiceCompositeEncoder.encodeIntElement(descriptor, 2, value.success)
        ServiceCompositeEncoder.encodeIntElement(descriptor, 3, value.skip)
        ServiceCompositeEncoder.encodeIntElement(descriptor, 4, value.fail)
        ServiceCompositeEncoder.encodeBooleanElement(descriptor, 5, value.isProcessing)
        // A null result is skipped unless defaults are requested, in which case an explicit null
        // is written.
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.result != null) {
            ServiceCompositeEncoder.encodeNullableSerializableElement(descriptor, 6, ServiceCaller[6]!!.value as KSerializer<j_2>, value.result)
        }
        ServiceCompositeEncoder.encodeIntElement(descriptor, 7, value.time)
        ServiceCompositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor. Slot 6 is wrapped with .nullable so that its
        // element descriptor reports a nullable type.
        return PayoutResult.childSerializers.let { serializers ->
            arrayOf(
                Long.serializer(),
                Int.serializer(),
                Int.serializer(),
                Int.serializer(),
                Int.serializer(),
                Boolean.serializer(),
                (serializers[6]!!.value as KSerializer<j_2>).nullable,
                Int.serializer()
            )
        }
    }
}
