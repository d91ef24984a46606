/*
 * Converts UserStateRecordObject to and from a three-element structure by hand. The descriptor
 * fixes the element order. serialize writes record, operator and reason at indexes 0 to 2, and
 * deserialize reads them in whatever order the decoder reports them. A bitmask records which
 * indexes arrived, and decoding fails unless all three did.
 */
package app.userstate

import app.entity.HistoryLogSimple
import app.entity.HistoryLogSimpleSerializer
import app.entity.ReportReason
import app.entity.ReportReasonSerializer
import app.entity.UserEntity
import app.entity.UserSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserStateRecordObjectSerializer : GeneratedSerializer<UserStateRecordObject> {
    /**
     * These element indexes must match the numbers used in deserialize, serialize and
     * childSerializers; marking each element non-optional means even reason has to appear in the
     * input, if only as null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.data.base.UserStateRecordObject", this, 3)
            .apply {
                addElement("record", false)
                addElement("operator", false)
                addElement("reason", false)
            }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserStateRecordObject {
        var logSimple: HistoryLogSimple? = null
        var operator: UserEntity? = null
        var reason: ReportReason? = null
        // Bit 1 marks record, bit 2 marks operator and bit 4 marks reason, so a value of 7 means
        // every element was read.
        var seen = 0
        decoder.run {
            val dec = beginStructure(descriptor)
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        logSimple = dec.decodeSerializableElement(
                            descriptor,
                            i,
                            HistoryLogSimpleSerializer,
                            logSimple
                        )
                        seen = seen or 1
                    }

                    1 -> {
                        operator = dec.decodeSerializableElement(
                            descriptor,
                            i,
                            UserSerializer,
                            operator
                        )
                        seen = seen or 2
                    }

                    // Reason is read through the nullable path, so an explicit null in the input
                    // is accepted and still sets its bit.
                    2 -> {
                        reason = dec.decodeNullableSerializableElement(
                            descriptor,
                            i,
                            ReportReasonSerializer,
                            reason
                        )
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            dec.endStructure(descriptor)
        }
        // all three fields are required
        if (seen and 7 != 7) {
            // For example, with reason absent seen is 3, and 3 and 7 gives 3, not 7, so this call
            // reports the missing element; infix and binds tighter than !=.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // Passing the bit check means record and operator were both assigned, so the non-null
        // assertions hold; reason may still be null.
        return UserStateRecordObject(logSimple!!, operator!!, reason)
    }

    override fun serialize(encoder: Encoder, value: UserStateRecordObject) {
        val comp = encoder.beginStructure(descriptor)
        comp.encodeSerializableElement(
            descriptor,
            0,
            HistoryLogSimpleSerializer,
            value.record
        )
        comp.encodeSerializableElement(
            descriptor,
            1,
            UserSerializer,
            value.operator
        )
        // Writing reason through the nullable path emits null explicitly, which deserialize needs
        // because the element is not optional.
        comp.encodeNullableSerializableElement(
            descriptor,
            2,
            ReportReasonSerializer,
            value.reason
        )
        comp.endStructure(descriptor)
    }

    /**
     * The order mirrors the descriptor indexes, with reason wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HistoryLogSimpleSerializer,
            UserSerializer,
            ReportReasonSerializer.nullable
        )
    }
}
