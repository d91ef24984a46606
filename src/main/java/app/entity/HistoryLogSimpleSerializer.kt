/*
 * Reads and writes HistoryLogSimple as a twelve-element structure through kotlinx.serialization,
 * with entityType and fieldIndex carried as Shorts. The descriptor fixes each element's name,
 * index and optionality. Deserialize walks the indices the decoder reports, records each one it
 * sees in a bit mask, and checks the six required bits before it builds the object. Serialize
 * always writes the required elements and writes the optional ones only when they differ from
 * their defaults or the format asks for defaults. The file-level suppression lets the code reach
 * the library's internal descriptor class and its missing-field helper.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * 历史记录日志精简版本（HistoryLogSimple）的序列化器。<br></br>
 * 主键id<br></br>
 * 操作人id<br></br>
 * 操作的实体类型<br></br>
 * 操作的实体id<br></br>
 * 操作的字段索引<br></br>
 * 父项ID<br></br>
 * 会话ID<br></br>
 * 操作前的值<br></br>
 * 操作后的值<br></br>
 * 记录生成时的时间戳<br></br>
 * 变更原因<br></br>
 * 修改此值时的备注
 */
@OptIn(InternalSerializationApi::class)
object HistoryLogSimpleSerializer : GeneratedSerializer<HistoryLogSimple> {
    /**
     * Element order here is the contract: the index passed to every decode and encode call, and
     * the bit used in the mask below, must match the position given by addElement. A true flag
     * marks an element optional, meaning it may be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.HistoryLogSimple", this, 12).apply {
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

    /**
     * The optional fields start at the same defaults serialize leaves out (id 0, createTime 0,
     * nullable fields null), so an element missing from the input comes back as the value that
     * caused it to be skipped. The non-null required fields start at 0 only to give them a value;
     * the mask check rejects any input that leaves them unset.
     */
    override fun deserialize(decoder: Decoder): HistoryLogSimple {
        val plugin_input = decoder.beginStructure(descriptor)
        var id: Long = 0
        var operatorId: Long = 0
        var entityType: Short = 0
        var entityId: Long = 0
        var fieldIndex: Short = 0
        var parentId: Long? = null
        var sessionId: Int? = null
        var oldValue: String? = null
        var newValue: String? = null
        var createTime: Long = 0L
        var reason: Int? = null
        var msg: String? = null
        // Bit n is set once element n has been decoded; for example, reading only operatorId and
        // entityType gives 0b110.
        var plugin_mask0: Int = 0b0
        loop@ while (true) {
            // The decoder may report elements in any order. An element seen twice keeps the later
            // value, and an index outside 0..11 raises UnknownFieldException.
            when (val index = plugin_input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = plugin_input.decodeLongElement(descriptor, 0)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 0)
                }
                1 -> {
                    operatorId = plugin_input.decodeLongElement(descriptor, 1)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 1)
                }
                2 -> {
                    entityType = plugin_input.decodeShortElement(descriptor, 2)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 2)
                }
                3 -> {
                    entityId = plugin_input.decodeLongElement(descriptor, 3)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 3)
                }
                4 -> {
                    fieldIndex = plugin_input.decodeShortElement(descriptor, 4)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 4)
                }
                5 -> {
                    // The current value is passed as the previous one. The serializer is the
                    // non-null Long one because the nullable element call itself handles an
                    // explicit null.
                    parentId = plugin_input.decodeNullableSerializableElement(descriptor, 5, Long.serializer(), parentId)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 5)
                }
                6 -> {
                    sessionId = plugin_input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), sessionId)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 6)
                }
                7 -> {
                    oldValue = plugin_input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), oldValue)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 7)
                }
                8 -> {
                    newValue = plugin_input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), newValue)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 8)
                }
                9 -> {
                    createTime = plugin_input.decodeLongElement(descriptor, 9)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 9)
                }
                10 -> {
                    reason = plugin_input.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), reason)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 10)
                }
                11 -> {
                    msg = plugin_input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), msg)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 11)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        plugin_input.endStructure(descriptor)
        // 必填字段缺失时抛出 MissingFieldException
        if ((plugin_mask0 and 0x19e) != 0x19e) throwMissingFieldException(plugin_mask0, 0x19e, descriptor)
        // Reaching this point means every bit of 0x19e is set: bits 1–4, 7 and 8, the elements
        // flagged false. For example, a record without newValue leaves 0x100 clear, the masked
        // value is 0x9e, and the check above throws instead. Arguments are passed in descriptor
        // order.
        return HistoryLogSimple(id, operatorId, entityType, entityId, fieldIndex, parentId, sessionId, oldValue, newValue, createTime, reason, msg)
    }

    /**
     * Required elements are always written, including oldValue and newValue when they are null, so
     * a later read sets their mask bits. Optional ones are skipped when they equal their default,
     * unless shouldEncodeElementDefault says the format wants defaults.
     */
    override fun serialize(encoder: Encoder, value: HistoryLogSimple) {
        val plugin_output = encoder.beginStructure(descriptor)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0.toLong()) plugin_output.encodeLongElement(descriptor, 0, value.id)
        plugin_output.encodeLongElement(descriptor, 1, value.operatorId)
        plugin_output.encodeShortElement(descriptor, 2, value.entityType)
        plugin_output.encodeLongElement(descriptor, 3, value.entityId)
        plugin_output.encodeShortElement(descriptor, 4, value.fieldIndex)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 5) || value.parentId != null) plugin_output.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.parentId)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 6) || value.sessionId != null) plugin_output.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.sessionId)
        plugin_output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.oldValue)
        plugin_output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.newValue)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 9) || value.createTime != 0L) plugin_output.encodeLongElement(descriptor, 9, value.createTime)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 10) || value.reason != null) plugin_output.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), value.reason)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 11) || value.msg != null) plugin_output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.msg)
        plugin_output.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element in descriptor index order, with nullable wrappers
     * matching the nullable fields. entityType and fieldIndex use the Short serializer, the same
     * primitive the encode and decode calls use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Long.serializer(),
            Short.serializer(),
            Long.serializer(),
            Short.serializer(),
            Long.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable
        )
    }
}
