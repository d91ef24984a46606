/*
 * Writes and reads Manager values for kotlinx.serialization formats through an eight-element
 * descriptor. serialize always emits adminId, userId and feature, and drops id, note, createTime,
 * updateTime and state when they equal Manager's own defaults, unless the format encodes defaults.
 * deserialize fills locals that start at those same defaults and tracks each element it reads in a
 * bit mask. It then rejects input lacking any of the three required elements before calling the
 * primary Manager constructor. The descriptor, childSerializers, serialize and deserialize share
 * one index order and must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ManagerSerializer : GeneratedSerializer<Manager> {

    /**
     * There are eight elements in constructor order, and true marks the five that have defaults in
     * Manager and may be missing from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.soltanix.entity.Manager", this, 8
    ).apply {
        addElement("id", true)
        addElement("adminId", false)
        addElement("userId", false)
        addElement("feature", false)
        addElement("note", true)
        addElement("createTime", true)
        addElement("updateTime", true)
        addElement("state", true)
    }

    /**
     * Index 4 (note) and index 6 (updateTime) are nullable to match their String? and Long? types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = LongSerializer
        val intSerializer = IntSerializer
        return arrayOf(
            intSerializer, longSerializer, longSerializer, intSerializer,
            StringSerializer.nullable, longSerializer, LongSerializer.nullable, intSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: Manager) {
        val output = encoder.beginStructure(descriptor)
        with(value) {
            // The skip tests mirror Manager's defaults: id 0, note null, createTime 0L, updateTime
            // null and state 0 are left out, while for example state = 2 is always written.
            if (output.shouldEncodeElementDefault(descriptor, 0) || id != 0) {
                output.encodeIntElement(descriptor, 0, id)
            }
            output.encodeLongElement(descriptor, 1, adminId)
            output.encodeLongElement(descriptor, 2, userId)
            output.encodeIntElement(descriptor, 3, feature)
            if (output.shouldEncodeElementDefault(descriptor, 4) || note != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, note)
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || createTime != 0L) {
                output.encodeLongElement(descriptor, 5, createTime)
            }
            // updateTime goes through the nullable path, so when defaults are encoded a null value
            // is emitted as an explicit null.
            if (output.shouldEncodeElementDefault(descriptor, 6) || updateTime != null) {
                output.encodeNullableSerializableElement(descriptor, 6, LongSerializer, updateTime)
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || state != 0) {
                output.encodeIntElement(descriptor, 7, state)
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * The locals hold Manager's default values, so an omitted optional element yields the same
     * field value serialize started from; for example, a record with no state element decodes with
     * state 0.
     */
    override fun deserialize(decoder: Decoder): Manager = decoder.beginStructure(descriptor).run {
        var id = 0
        var adminId = 0L
        var userId = 0L
        var feature = 0
        var note: String? = null
        var createTime = 0L
        var updateTime: Long? = null
        var state = 0

        // The mask keeps one bit per element index; bit 7 (0b10000000) is state.
        var bitMask = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decodeIntElement(descriptor, 0)
                    bitMask = bitMask or 0b00000001
                }
                1 -> {
                    adminId = decodeLongElement(descriptor, 1)
                    bitMask = bitMask or 0b00000010
                }
                2 -> {
                    userId = decodeLongElement(descriptor, 2)
                    bitMask = bitMask or 0b00000100
                }
                3 -> {
                    feature = decodeIntElement(descriptor, 3)
                    bitMask = bitMask or 0b00001000
                }
                4 -> {
                    note = decodeNullableSerializableElement(descriptor, 4, StringSerializer, note)
                    bitMask = bitMask or 0b00010000
                }
                5 -> {
                    createTime = decodeLongElement(descriptor, 5)
                    bitMask = bitMask or 0b00100000
                }
                6 -> {
                    updateTime = decodeNullableSerializableElement(descriptor, 6, LongSerializer, updateTime)
                    bitMask = bitMask or 0b01000000
                }
                7 -> {
                    state = decodeIntElement(descriptor, 7)
                    bitMask = bitMask or 0b10000000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)
        // All non-optional elements must have been read
        if ((bitMask and 0b00001110) != 0b00001110) {
            // 0b00001110 covers adminId, userId and feature. Input with only adminId and userId
            // leaves bit 3 clear and throws a MissingFieldException for feature.
            throwMissingFieldException(bitMask, 0b00001110, descriptor)
        }
        // Calls the primary constructor positionally in descriptor order, not the three-argument
        // secondary one.
        Manager(
            id, adminId, userId, feature, note, createTime, updateTime, state
        )
    }
}
