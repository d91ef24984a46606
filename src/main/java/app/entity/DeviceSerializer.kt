/*
 * Custom serializer for DeviceInfoData with six elements, of which only id at index 0 is required.
 * The serialize method always writes id and writes every other element only when it differs from
 * its default (null, or 0 for createTime) or the encoder requests defaults. The deserialize method
 * starts each optional local at that same default, records the indices it reads in the token bit
 * mask, and throws if the value 1 for id is missing. The descriptor, both methods and
 * childSerializers share one index order.
 */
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
object DeviceSerializer : GeneratedSerializer<DeviceInfoData> {
    /**
     * Element names and optional flags here define the keys; elements 1 to 5 are flagged optional,
     * which is what lets serialize skip them and deserialize accept their absence.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.Device", this, 6).apply {
            addElement("id", false)
            addElement("model", true)
            addElement("manufacturer", true)
            addElement("description", true)
            addElement("createTime", true)
            addElement("updateTime", true)
        }

    override fun serialize(encoder: Encoder, value: DeviceInfoData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.model != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.model)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.manufacturer != null) {
            output.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), value.manufacturer
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
            output.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), value.description
            )
        }
        // createTime is a non-null Long whose default is 0, so unlike the nullable fields it is
        // compared with 0L and written with encodeLongElement; a createTime of 0 is skipped unless
        // defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.createTime != 0L) {
            output.encodeLongElement(descriptor, 4, value.createTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.updateTime != null) {
            output.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.updateTime)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeviceInfoData {
        var id: String? = null
        var model: String? = null
        var manufacturer: String? = null
        var description: String? = null
        var createTime: Long = 0
        var updateTime: Long? = null
        // Bit values are id 1, model 2, manufacturer 4, description 8, createTime 16 and
        // updateTime 32; only the value 1 is checked afterwards.
        var token: Int = 0

        def(decoder) { index ->
            when (index) {
                0 -> {
                    id = decodeStringElement(descriptor, 0)
                    token = token or 1
                }

                1 -> {
                    model = decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), model
                    )
                    token = token or 2
                }

                2 -> {
                    manufacturer = decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), manufacturer
                    )
                    token = token or 4
                }

                3 -> {
                    description = decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), description
                    )
                    token = token or 8
                }

                4 -> {
                    createTime = decodeLongElement(descriptor, 4)
                    token = token or 16
                }

                5 -> {
                    updateTime =
                        decodeNullableSerializableElement(descriptor, 5, Long.serializer(), updateTime)
                    token = token or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // id is required
        if ((token and 1) != 1) {
            // Input with only model and createTime gives token 18, and 18 and 1 is 0, so this
            // throws before id!! runs.
            throwMissingFieldException(token, 1, descriptor)
        }
        // Arguments follow the descriptor index order 0 to 5, and absent optional elements keep
        // their starting defaults.
        return DeviceInfoData(
            id!!, model, manufacturer, description, createTime, updateTime,
        )
    }

    /**
     * Entry 4 is a non-null Long serializer because createTime defaults to 0 rather than null,
     * while the other optional entries are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer(),
            Long.serializer().nullable,
        )
    }
}
