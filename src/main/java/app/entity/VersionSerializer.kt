/*
 * Converts Version to and from a ten-element structure whose product element uses a Platform
 * serializer taken from Version.childSerializers(). Deserialize fills locals from whatever element
 * indices the decoder reports, sets bit n in a mask for element n, and requires bits 1 through 6
 * before building the object. Serialize always writes those six elements and writes id,
 * createTime, updateTime and state only when they differ from their defaults or the format asks
 * for defaults. Descriptor positions, decode indices, mask bits and the childSerializers array
 * must all stay aligned.
 */
package app.entity

import app.config.Platform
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

@OptIn(InternalSerializationApi::class)
object VersionSerializer : GeneratedSerializer<Version> {
    /**
     * Elements flagged false (adminId through minDes) must be present in the input. adminId must
     * appear even though its value may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.Version", this, 10).apply {
            addElement("id", true)
            addElement("adminId", false)
            addElement("product", false)
            addElement("latest", false)
            addElement("min", false)
            addElement("latestDes", false)
            addElement("minDes", false)
            addElement("createTime", true)
            addElement("updateTime", true)
            addElement("state", true)
        }

    override fun deserialize(decoder: Decoder): Version {
        val plugin_input = decoder.beginStructure(descriptor)
        val plugin_serializers = Version.childSerializers()
        // id, createTime, updateTime and state start at the values serialize leaves out, so
        // omitted elements come back unchanged. The nullable locals for required fields stay null
        // only until the mask check rejects input that lacks them.
        var id: Int = 0
        var adminId: Long? = null
        var product: Platform? = null
        var latest: String? = null
        var min: String? = null
        var latestDes: String? = null
        var minDes: String? = null
        var createTime: Long = 0L
        var updateTime: Long? = null
        var state: Int = 0
        var plugin_mask0: Int = 0b0
        loop@ while (true) {
            when (val index = plugin_input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = plugin_input.decodeIntElement(descriptor, 0)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 0)
                }
                1 -> {
                    adminId = plugin_input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), adminId)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 1)
                }
                2 -> {
                    // The current product is passed as the previous value. The serializer is
                    // element 2 of Version.childSerializers(), read through .value and cast to
                    // KSerializer<Platform>.
                    product = plugin_input.decodeSerializableElement(descriptor, 2, plugin_serializers[2].value as KSerializer<Platform>, product)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 2)
                }
                3 -> {
                    // latest, min, latestDes and minDes use the non-nullable string reads, unlike
                    // adminId and updateTime, which go through the nullable path.
                    latest = plugin_input.decodeStringElement(descriptor, 3)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 3)
                }
                4 -> {
                    min = plugin_input.decodeStringElement(descriptor, 4)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 4)
                }
                5 -> {
                    latestDes = plugin_input.decodeStringElement(descriptor, 5)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 5)
                }
                6 -> {
                    minDes = plugin_input.decodeStringElement(descriptor, 6)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 6)
                }
                7 -> {
                    createTime = plugin_input.decodeLongElement(descriptor, 7)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 7)
                }
                8 -> {
                    updateTime = plugin_input.decodeNullableSerializableElement(descriptor, 8, Long.serializer(), updateTime)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 8)
                }
                9 -> {
                    state = plugin_input.decodeIntElement(descriptor, 9)
                    plugin_mask0 = plugin_mask0 or (0b1 shl 9)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        plugin_input.endStructure(descriptor)
        // 必填字段（adminId 到 minDes）缺失时抛出 MissingFieldException
        if ((plugin_mask0 and 0x7e) != 0x7e) throwMissingFieldException(plugin_mask0, 0x7e, descriptor)
        // The !! calls depend on the check above: 0x7e covers bits 1–6, so when it passes,
        // product, latest, min, latestDes and minDes were each decoded. Example: input without
        // minDes gives a mask missing 0x40, the masked value is 0x3e, and
        // throwMissingFieldException fires before this line.
        return Version(id, adminId, product!!, latest!!, min!!, latestDes!!, minDes!!, createTime, updateTime, state)
    }

    override fun serialize(encoder: Encoder, value: Version) {
        val plugin_output = encoder.beginStructure(descriptor)
        val plugin_serializers = Version.childSerializers()
        if (plugin_output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0) plugin_output.encodeIntElement(descriptor, 0, value.id)
        // adminId is written even when it is null, so a later read sets its required bit.
        plugin_output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.adminId)
        plugin_output.encodeSerializableElement(descriptor, 2, plugin_serializers[2].value as KSerializer<Platform>, value.product)
        plugin_output.encodeStringElement(descriptor, 3, value.latest)
        plugin_output.encodeStringElement(descriptor, 4, value.min)
        plugin_output.encodeStringElement(descriptor, 5, value.latestDes)
        plugin_output.encodeStringElement(descriptor, 6, value.minDes)
        // The omitted defaults are createTime 0, updateTime null and state 0, matching the
        // starting values in deserialize.
        if (plugin_output.shouldEncodeElementDefault(descriptor, 7) || value.createTime != 0L) plugin_output.encodeLongElement(descriptor, 7, value.createTime)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 8) || value.updateTime != null) plugin_output.encodeNullableSerializableElement(descriptor, 8, Long.serializer(), value.updateTime)
        if (plugin_output.shouldEncodeElementDefault(descriptor, 9) || value.state != 0) plugin_output.encodeIntElement(descriptor, 9, value.state)
        plugin_output.endStructure(descriptor)
    }

    /**
     * Entries follow descriptor order. Index 2 reuses the same Platform serializer that encode and
     * decode take from Version.childSerializers().
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val plugin_serializers = Version.childSerializers()
        return arrayOf(
            Int.serializer() as KSerializer<*>,
            Long.serializer().nullable as KSerializer<*>,
            plugin_serializers[2].value as KSerializer<Platform>,
            String.serializer() as KSerializer<*>,
            String.serializer() as KSerializer<*>,
            String.serializer() as KSerializer<*>,
            String.serializer() as KSerializer<*>,
            Long.serializer() as KSerializer<*>,
            Long.serializer().nullable as KSerializer<*>,
            Int.serializer() as KSerializer<*>
        )
    }
}
