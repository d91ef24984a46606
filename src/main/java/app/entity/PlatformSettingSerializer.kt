/*
 * Converts PlatformSetting to and from a seven-element kotlinx.serialization structure whose
 * required elements are "id" (index 0) and "createTime" (index 6). The five nullable fields
 * between them are optional. Decoding records bit 1 for id and bit 0x40 for createTime in a mask
 * and fills the nullable locals starting from null. After the structure ends it checks the mask
 * against 65 before calling the constructor. Encoding always writes id and createTime, and writes
 * each nullable element only when it is non-null or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PlatformSettingSerializer : GeneratedSerializer<PlatformSetting> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.PlatformSetting", this, 7).apply {
            addElement("id", false)
            addElement("userId", true)
            addElement("setting", true)
            addElement("deltaSetting", true)
            addElement("des", true)
            addElement("version", true)
            addElement("createTime", false)
        }

    override fun deserialize(decoder: Decoder): PlatformSetting {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        // The 0 initial values for id and createTime are never returned, because without their
        // bits the mask check throws.
        var platformSettingId = 0
        var userId: Long? = null
        var setting: String? = null
        var deltaSetting: String? = null
        var des: String? = null
        var version: Int? = null
        var createTime = 0L
        var notEnd = true
        while (notEnd) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> notEnd = false
                0 -> {
                    platformSettingId = compositeDecoder.decodeIntElement(descriptor, index)
                    seen = seen or 1
                }
                // An explicit null in the input decodes to null here, just as an absent element
                // leaves the local at null.
                1 -> userId = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), userId)
                2 -> setting = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), setting)
                3 -> deltaSetting = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), deltaSetting)
                4 -> des = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), des)
                5 -> version = compositeDecoder.decodeNullableSerializableElement(descriptor, index, Int.serializer(), version)
                6 -> {
                    createTime = compositeDecoder.decodeLongElement(descriptor, index)
                    // 0x40 is bit 6, matching this element's index just as bit 1 matches index 0,
                    // so the mask 65 = 0x41 covers exactly the two required elements.
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "id" and "createTime" are required
        if ((seen and 65) != 65) {
            // For example, input with only "id" leaves seen = 1, and 1 and 65 = 1, which is not
            // 65, so this throws and names createTime as missing.
            throwMissingFieldException(seen, 65, descriptor)
        }
        return PlatformSetting(
            id = platformSettingId,
            userId = userId,
            setting = setting,
            deltaSetting = deltaSetting,
            des = des,
            version = version,
            createTime = createTime
        )
    }

    override fun serialize(encoder: Encoder, value: PlatformSetting) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // id and createTime have no default and are always written, so decoding what this writes
        // never fails the mask check.
        compositeEncoder.encodeIntElement(descriptor, 0, value.id)
        // Leaving out a null here is reversible, because deserialize starts these locals at null,
        // which is also the constructor default in PlatformSetting.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.userId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.userId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.setting != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.setting)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.deltaSetting != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.deltaSetting)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.des != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.des)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.version != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.version)
        }
        compositeEncoder.encodeLongElement(descriptor, 6, value.createTime)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Types in descriptor order: index 0 is Int, index 6 is Long, and indices 1 to 5 are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer()
        )
    }
}
