/*
 * Serializes Visit values through an eleven-element descriptor that mixes required nullable
 * elements with optional ones. serialize always writes id, platformId, deviceId, os, osRelease,
 * osSDKInt and clientVersion, even when the nullable ones are null. It writes userId, ip, location
 * and createTime only when they differ from null or 0L, or when the format encodes defaults.
 * deserialize reads elements in the order the decoder gives them, sets one mask bit per index, and
 * throws if any of the seven required elements is absent. So platformId present with a null value
 * is accepted, but an absent platformId is not.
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

object VisitSerializer : GeneratedSerializer<Visit> {

    /**
     * Only userId, ip, location and createTime are flagged optional, so platformId, osRelease and
     * osSDKInt must appear in input even though their values may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.soltanix.entity.Visit", this, 11
    ).apply {
        addElement("id", false)
        addElement("platformId", false)
        addElement("userId", true)
        addElement("deviceId", false)
        addElement("os", false)
        addElement("osRelease", false)
        addElement("osSDKInt", false)
        addElement("clientVersion", false)
        addElement("ip", true)
        addElement("location", true)
        addElement("createTime", true)
    }

    /**
     * The list is in index order, and the nullable entries (1, 2, 5, 6, 8, 9) match the elements
     * written with encodeNullableSerializableElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = LongSerializer
        val stringSerializer = StringSerializer
        return arrayOf(
            longSerializer, stringSerializer.nullable, LongSerializer.nullable, stringSerializer,
            IntSerializer, stringSerializer.nullable, IntSerializer.nullable,
            stringSerializer, stringSerializer.nullable, stringSerializer.nullable, longSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: Visit) {
        val output = encoder.beginStructure(descriptor)
        with(value) {
            output.encodeLongElement(descriptor, 0, id)
            // platformId is required, so it is written even when null, as an explicit null.
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, platformId)
            // userId is optional: a null userId is left out unless the format encodes defaults.
            if (output.shouldEncodeElementDefault(descriptor, 2) || userId != null) {
                output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, userId)
            }
            output.encodeStringElement(descriptor, 3, deviceId)
            output.encodeIntElement(descriptor, 4, os)
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, osRelease)
            output.encodeNullableSerializableElement(descriptor, 6, IntSerializer, osSDKInt)
            output.encodeStringElement(descriptor, 7, clientVersion)
            if (output.shouldEncodeElementDefault(descriptor, 8) || ip != null) {
                output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, ip)
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || location != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, location)
            }
            // createTime is omitted when 0L under default settings; for example, createTime = 1500
            // is written as element 10.
            if (output.shouldEncodeElementDefault(descriptor, 10) || createTime != 0L) {
                output.encodeLongElement(descriptor, 10, createTime)
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * The locals start at the values omitted optional elements decode to: null for userId, ip and
     * location, and 0L for createTime. Every other local is overwritten whenever the mask check
     * passes.
     */
    override fun deserialize(decoder: Decoder): Visit = decoder.beginStructure(descriptor).run {
        var id = 0L
        var platformId: String? = null
        var userId: Long? = null
        var deviceId = ""
        var os = 0
        var osRelease: String? = null
        var osSDKInt: Int? = null
        var clientVersion = ""
        var ip: String? = null
        var location: String? = null
        var createTime = 0L

        // Bits 0 to 10 follow the element indices; bit 2 is userId.
        var bitMask = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decodeLongElement(descriptor, 0)
                    bitMask = bitMask or 0b0000000000000001
                }
                1 -> {
                    platformId = decodeNullableSerializableElement(descriptor, 1, StringSerializer, platformId)
                    bitMask = bitMask or 0b0000000000000010
                }
                2 -> {
                    userId = decodeNullableSerializableElement(descriptor, 2, LongSerializer, userId)
                    bitMask = bitMask or 0b0000000000000100
                }
                3 -> {
                    deviceId = decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 0b0000000000001000
                }
                4 -> {
                    os = decodeIntElement(descriptor, 4)
                    bitMask = bitMask or 0b0000000000010000
                }
                5 -> {
                    osRelease = decodeNullableSerializableElement(descriptor, 5, StringSerializer, osRelease)
                    bitMask = bitMask or 0b0000000000100000
                }
                6 -> {
                    osSDKInt = decodeNullableSerializableElement(descriptor, 6, IntSerializer, osSDKInt)
                    bitMask = bitMask or 0b0000000001000000
                }
                7 -> {
                    clientVersion = decodeStringElement(descriptor, 7)
                    bitMask = bitMask or 0b0000000010000000
                }
                8 -> {
                    ip = decodeNullableSerializableElement(descriptor, 8, StringSerializer, ip)
                    bitMask = bitMask or 0b0000000100000000
                }
                9 -> {
                    location = decodeNullableSerializableElement(descriptor, 9, StringSerializer, location)
                    bitMask = bitMask or 0b0000001000000000
                }
                10 -> {
                    createTime = decodeLongElement(descriptor, 10)
                    bitMask = bitMask or 0b0000010000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)
        // All non-optional elements must have been read
        if ((bitMask and 0b0000000011111011) != 0b0000000011111011) {
            // 0b0000000011111011 is bits 0, 1 and 3 through 7, leaving out userId (bit 2) and bits
            // 8 to 10. For example, input lacking osSDKInt leaves bit 6 clear and throws a
            // MissingFieldException, even though osSDKInt may be null.
            throwMissingFieldException(bitMask, 0b0000000011111011, descriptor)
        }
        // Arguments are passed positionally in descriptor index order.
        Visit(
            id, platformId, userId, deviceId, os, osRelease, osSDKInt, clientVersion,
            ip, location, createTime
        )
    }
}
