/*
 * Serializes HistoryLog<T> for any UserColumn type T. It takes T's serializer as a constructor
 * argument so that the generic entityType and fieldIndex elements can be handled. The descriptor
 * fixes twelve elements, and childSerializers and both methods use the same index order.
 * deserialize loops over whatever element indices the decoder reports, storing each value in a
 * local that starts at the value used when that element is absent, and then builds the object.
 * serialize writes the required elements unconditionally and skips each optional element that
 * still holds that start value, unless the encoder asks for defaults, so a skipped element decodes
 * back unchanged.
 */
package app.entity

import app.entity2.IndexedColumnBase
import app.entity2.UserColumn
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * typeSerial0 is used directly for fieldIndex and is wrapped by IndexedColumnBase.serializer for
 * entityType, so one argument covers both generic elements.
 */
@OptIn(InternalSerializationApi::class)
class HistoryLogSerializer<T : UserColumn>(val typeSerial0: KSerializer<T>) : GeneratedSerializer<HistoryLog<T>> {
    /**
     * Bit n of seed records that element n was read.
     */
    override fun deserialize(decoder: Decoder): HistoryLog<T> {
        // The property is copied into a local once and reused by every element call in the loop
        // below.
        val descriptor = descriptor
        var seed = 0b0000_0000_0000
        var id = 0L
        var operatorId = 0L
        // The two generic elements have no usable start value, so they begin as null and are
        // forced non-null when the object is built.
        var entityType: IndexedColumnBase<T>? = null
        var entityId = 0L
        var fieldIndex: T? = null
        var parentId: Long? = null
        var sessionId: Int? = null
        var oldValue: String? = null
        var newValue: String? = null
        var createTime = 0L
        var reason: Int? = null
        var msg: String? = null
        decoder.decodeStructure(descriptor) {
            loop@while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeLongElement(descriptor, 0)
                        seed = seed or 0b0000_0000_0000_0000_0000_0001
                    }
                    1 -> {
                        operatorId = decodeLongElement(descriptor, 1)
                        seed = seed or 0b0000_0000_0000_0000_0000_0010
                    }
                    2 -> {
                        // The value read so far is passed back as previousValue, which lets the
                        // element serializer merge an element that appears more than once.
                        entityType = decodeSerializableElement(descriptor, 2, IndexedColumnBase.serializer(typeSerial0), entityType)
                        seed = seed or 0b0000_0000_0000_0000_0000_0100
                    }
                    3 -> {
                        entityId = decodeLongElement(descriptor, 3)
                        seed = seed or 0b0000_0000_0000_0000_0000_1000
                    }
                    4 -> {
                        fieldIndex = decodeSerializableElement(descriptor, 4, typeSerial0, fieldIndex)
                        seed = seed or 0b0000_0000_0000_0000_0001_0000
                    }
                    5 -> {
                        parentId = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), parentId)
                        seed = seed or 0b0000_0000_0000_0000_0010_0000
                    }
                    6 -> {
                        sessionId = decodeNullableSerializableElement(descriptor, 6, Int.serializer(), sessionId)
                        seed = seed or 0b0000_0000_0000_0000_0100_0000
                    }
                    7 -> {
                        oldValue = decodeNullableSerializableElement(descriptor, 7, String.serializer(), oldValue)
                        seed = seed or 0b0000_0000_0000_0000_1000_0000
                    }
                    8 -> {
                        newValue = decodeNullableSerializableElement(descriptor, 8, String.serializer(), newValue)
                        seed = seed or 0b0000_0000_0000_0001_0000_0000
                    }
                    9 -> {
                        createTime = decodeLongElement(descriptor, 9)
                        seed = seed or 0b0000_0000_0000_0010_0000_0000
                    }
                    10 -> {
                        reason = decodeNullableSerializableElement(descriptor, 10, Int.serializer(), reason)
                        seed = seed or 0b0000_0000_0000_0100_0000_0000
                    }
                    11 -> {
                        msg = decodeNullableSerializableElement(descriptor, 11, String.serializer(), msg)
                        seed = seed or 0b0000_0000_0000_1000_0000_0000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The !! operators throw NullPointerException when entityType or fieldIndex was absent
        // from the input; every other element falls back to the start value of its local.
        return HistoryLog(id, operatorId, entityType!!, entityId, fieldIndex!!, parentId, sessionId, oldValue, newValue, createTime, reason, msg)
    }

    /**
     * Exposes T's serializer so the descriptor can describe the type parameter of HistoryLog.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)

    override fun serialize(encoder: Encoder, value: HistoryLog<T>): Unit = with(encoder) {
        val id = value.id
        val operatorId = value.operatorId
        val msg = value.msg
        val reason = value.reason
        val createTime = value.createTime
        val sessionId = value.sessionId
        val parentId = value.parentId
        beginStructure(descriptor).apply {
            // For example, with id = 0L and an encoder that skips defaults, element 0 is omitted;
            // deserialize then keeps its 0L start value, so the round trip gives back the same id.
            if (shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
                encodeLongElement(descriptor, 0, id)
            }
            encodeLongElement(descriptor, 1, operatorId)
            encodeSerializableElement(descriptor, 2, IndexedColumnBase.serializer(typeSerial0), value.entityType)
            encodeLongElement(descriptor, 3, value.entityId)
            encodeSerializableElement(descriptor, 4, typeSerial0, value.fieldIndex)
            if (shouldEncodeElementDefault(descriptor, 5) || parentId != null) {
                encodeNullableSerializableElement(descriptor, 5, Long.serializer(), parentId)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || sessionId != null) {
                encodeNullableSerializableElement(descriptor, 6, Int.serializer(), sessionId)
            }
            // oldValue and newValue are non-optional in the descriptor, so they are written every
            // time, even when null.
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.oldValue)
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.newValue)
            if (shouldEncodeElementDefault(descriptor, 9) || createTime != 0L) {
                encodeLongElement(descriptor, 9, createTime)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || reason != null) {
                encodeNullableSerializableElement(descriptor, 10, Int.serializer(), reason)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || msg != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), msg)
            }
            endStructure(descriptor)
        }
    }

    /**
     * The order mirrors the descriptor indices 0 to 11: nullable elements use .nullable wrappers,
     * and the generic elements reuse typeSerial0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer(), IndexedColumnBase.serializer(typeSerial0), Long.serializer(), typeSerial0, Long.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Long.serializer(), Int.serializer().nullable, String.serializer().nullable)

    /**
     * Passing this lets the descriptor get its element descriptors from childSerializers. A true
     * flag marks an element whose absence is allowed and which serialize may skip when it holds
     * its default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.entity.HistoryLog", this, 12).apply {
        addElement("id", true)
        addElement("operatorId", false)
        addElement("entityType", false)
        addElement("entityId", false)
        addElement("fieldIndex", false)
        addElement("parentId", true)
        addElement("sessionId", true)
        addElement("oldValue", false)
        addElement("newValue", false)
        addElement("createTime", true)
        addElement("reason", true)
        addElement("msg", true)
    }
}
