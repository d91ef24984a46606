/*
 * Converts TestRecord to and from a structured encoding with nine indexed elements. descriptor
 * fixes the element names and order, and childSerializers gives one serializer per index in that
 * same order. deserialize and serialize address elements by the same indices 0–8. Decoding records
 * which elements arrived in a bit mask passed to TestRecord. Encoding always writes nickname,
 * while the other elements may be left out when they hold their default.
 */
package app.content

import app.dispatch.KSerializer
import jc.UnknownFieldException
import lc.SerialDescriptor
import mc.CompositeDecoder
import mc.Decoder
import mc.Encoder
import app.dispatch.GeneratedSerializer
import app.dispatch.IntSerializer
import app.dispatch.LongSerializer
import app.dispatch.PluginGeneratedSerialDescriptor
import app.dispatch.StringSerializer

object TestSerializer : GeneratedSerializer<TestRecord> {
    /**
     * There are nine elements, index 0 to 8. nickname is the only one added with false, and it is
     * also the only element serialize writes without a condition.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.data.Test", this, 9).apply {
        addElement("id", true)
        addElement("nickname", false)
        addElement("des", true)
        addElement("creationTime", true)
        addElement("state", true)
        addElement("content", true)
        addElement("content2", true)
        addElement("content3", true)
        addElement("content4", true)
    }

    /**
     * Entry i is the serializer for element i. Entries 2 and 4–8 are wrapped in Nc.a_2.A and are
     * exactly the elements decoded as nullable below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer,
        Nc.a_2.A(StringSerializer),
        app.dispatch.H_2,
        Nc.a_2.A(IntSerializer),
        Nc.a_2.A(StringSerializer),
        Nc.a_2.A(StringSerializer),
        Nc.a_2.A(StringSerializer),
        Nc.a_2.A(StringSerializer),
    )

    override fun deserialize(decoder: Decoder): TestRecord = decoder.beginStructure(descriptor).run {
        var id = 0L
        var nickname: String? = null
        var des: String? = null
        var creationTime: Jb.e_2? = null
        var state: Int? = null
        var content: String? = null
        var content2: String? = null
        var content3: String? = null
        var content4: String? = null
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        // Element indices are read until DECODE_DONE and may arrive in any order; each sets bit 1
        // shl index. Input with only id and nickname yields seen = 3, and all nine yield 0x1FF
        // (511).
        while (reading) {
            val index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    nickname = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    des = decodeNullableSerializableElement(descriptor, 2, StringSerializer, des)
                    seen = seen or 4
                }
                3 -> {
                    // creationTime is decoded with the non-nullable call, unlike the other
                    // optional elements.
                    creationTime = decodeSerializableElement(descriptor, 3, app.dispatch.H_2, creationTime)
                    seen = seen or 0x8
                }
                4 -> {
                    state = decodeNullableSerializableElement(descriptor, 4, IntSerializer, state)
                    seen = seen or 0x10
                }
                5 -> {
                    content = decodeNullableSerializableElement(descriptor, 5, StringSerializer, content)
                    seen = seen or 0x20
                }
                6 -> {
                    content2 = decodeNullableSerializableElement(descriptor, 6, StringSerializer, content2)
                    seen = seen or 0x40
                }
                7 -> {
                    content3 = decodeNullableSerializableElement(descriptor, 7, StringSerializer, content3)
                    seen = seen or 0x80
                }
                8 -> {
                    content4 = decodeNullableSerializableElement(descriptor, 8, StringSerializer, content4)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // seen goes first, so TestRecord receives which fields came from the input. Fields never
        // decoded keep their initial values above: 0 for id, null for the rest.
        TestRecord(seen, id, nickname, des, creationTime, state, content, content2, content3, content4)
    }

    override fun serialize(encoder: Encoder, value: TestRecord) = encoder.beginStructure(descriptor).run {
        with(value) {
            // When m(descriptor) is true, every element is written; otherwise id is written only
            // when it is non-zero.
            if (m(descriptor) || id != 0L) encodeLongElement(descriptor, 0, id)
            val nicknameNotNull = nickname
            val content4Nullable = content4
            val content3Nullable = content3
            val content2Nullable = content2
            val contentNullable = content
            val stateNullable = state
            val creationTimeNotNull = creationTime
            val desNullable = des
            // nickname has no condition and is written on every call.
            encodeStringElement(descriptor, 1, nicknameNotNull)
            if (m(descriptor) || desNullable != null) encodeNullableSerializableElement(descriptor, 2, StringSerializer, desNullable)
            // With m(descriptor) false, creationTime is skipped when it equals Jb.g.a.g(); with it
            // true, creationTime is always written.
            if (!m(descriptor)) {
                W9.l_2.a
                if (creationTimeNotNull != Jb.g.a.g()) encodeSerializableElement(descriptor, 3, app.dispatch.H_2, creationTimeNotNull)
            } else {
                encodeSerializableElement(descriptor, 3, app.dispatch.H_2, creationTimeNotNull)
            }
            // Elements 4 to 8 follow the same rule as des: each is skipped when null unless
            // m(descriptor) is true.
            if (m(descriptor) || stateNullable != null) encodeNullableSerializableElement(descriptor, 4, IntSerializer, stateNullable)
            if (m(descriptor) || contentNullable != null) encodeNullableSerializableElement(descriptor, 5, StringSerializer, contentNullable)
            if (m(descriptor) || content2Nullable != null) encodeNullableSerializableElement(descriptor, 6, StringSerializer, content2Nullable)
            if (m(descriptor) || content3Nullable != null) encodeNullableSerializableElement(descriptor, 7, StringSerializer, content3Nullable)
            if (m(descriptor) || content4Nullable != null) encodeNullableSerializableElement(descriptor, 8, StringSerializer, content4Nullable)
        }
        endStructure(descriptor)
    }
}
