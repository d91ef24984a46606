/*
 * Custom serializer for PermissionEntity with eight elements; managerId, userId and feature at
 * indices 1 to 3 are required, and the rest are optional with defaults of 0 or null. The
 * deserialize method starts every local at its default, sets the bit 1 shl index in token for each
 * element it reads, and checks mask 14 for the required ones. The serialize method writes the
 * required elements unconditionally and each optional one only when it is non-default or the
 * encoder asks for defaults. Descriptor indices, when branches, encode calls and childSerializers
 * must stay aligned.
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
object PermissionSerializer : GeneratedSerializer<PermissionEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.Permission", this, 8).apply {
            // id at index 0 is optional, so a record without id decodes with id 0.
            addElement("id", true)
            addElement("managerId", false)
            addElement("userId", false)
            addElement("feature", false)
            addElement("note", true)
            addElement("createTime", true)
            addElement("updateTime", true)
            addElement("state", true)
        }

    override fun deserialize(decoder: Decoder): PermissionEntity {
        var id: Long = 0
        // managerId is nullable yet marked required, so its key must be present although its value
        // may be null.
        var managerId: Int? = null
        var userId: Long = 0
        var feature: Int = 0
        var note: String? = null
        var createTime: Long = 0
        var updateTime: Long? = null
        var state: Int = 0
        var token: Int = 0

        def(decoder) { index ->
            when (index) {
                0 -> {
                    id = decodeLongElement(descriptor, 0)
                    token = token or 1
                }

                1 -> {
                    managerId =
                        decodeNullableSerializableElement(descriptor, 1, Int.serializer(), managerId)
                    token = token or 2
                }

                2 -> {
                    userId = decodeLongElement(descriptor, 2)
                    token = token or 4
                }

                3 -> {
                    feature = decodeIntElement(descriptor, 3)
                    token = token or 8
                }

                4 -> {
                    note = decodeNullableSerializableElement(descriptor, 4, String.serializer(), note)
                    token = token or 16
                }

                5 -> {
                    createTime = decodeLongElement(descriptor, 5)
                    token = token or 32
                }

                6 -> {
                    updateTime =
                        decodeNullableSerializableElement(descriptor, 6, Long.serializer(), updateTime)
                    token = token or 64
                }

                7 -> {
                    state = decodeIntElement(descriptor, 7)
                    token = token or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // managerId, userId and feature are required
        if ((token and 14) != 14) {
            // Mask 14 is 2 plus 4 plus 8, for indices 1, 2 and 3. For example, userId and feature
            // present without managerId give token 12, and 12 and 14 is 12, so this throws.
            throwMissingFieldException(token, 14, descriptor)
        }
        return PermissionEntity(
            id, managerId, userId, feature, note, createTime, updateTime, state
        )
    }

    override fun serialize(encoder: Encoder, value: PermissionEntity) {
        val output = encoder.beginStructure(descriptor)
        val dst_id = value.id
        if (output.shouldEncodeElementDefault(descriptor, 0) || dst_id != 0L) {
            output.encodeLongElement(descriptor, 0, dst_id)
        }
        // Required elements are written without a default check, and managerId is written even
        // when null, so output from this method passes the required check on decode.
        output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.managerId)
        output.encodeLongElement(descriptor, 2, value.userId)
        output.encodeIntElement(descriptor, 3, value.feature)
        val dst_note = value.note
        if (output.shouldEncodeElementDefault(descriptor, 4) || dst_note != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), dst_note)
        }
        val dst_createTime = value.createTime
        if (output.shouldEncodeElementDefault(descriptor, 5) || dst_createTime != 0L) {
            output.encodeLongElement(descriptor, 5, dst_createTime)
        }
        val dst_updateTime = value.updateTime
        if (output.shouldEncodeElementDefault(descriptor, 6) || dst_updateTime != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), dst_updateTime)
        }
        val dst_state = value.state
        // A state of 0 is treated as the default and omitted unless defaults are requested;
        // decoding an absent state gives 0 again.
        if (output.shouldEncodeElementDefault(descriptor, 7) || dst_state != 0) {
            output.encodeIntElement(descriptor, 7, dst_state)
        }
        output.endStructure(descriptor)
    }

    /**
     * Entry i must match element i; managerId, note and updateTime use nullable serializers, and
     * the rest are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Int.serializer().nullable,
            Long.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            Long.serializer(),
            Long.serializer().nullable,
            Int.serializer()
        )
    }
}
