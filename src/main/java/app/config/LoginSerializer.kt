/*
 * Serializes LoginRequest as a structure with four optional fields. Decoding starts from the
 * defaults autoBack=true, both ids null and phoneArea=86. It then overwrites whatever elements
 * arrive and throws on unknown indices. Encoding skips a field that still equals its default
 * unless the format asks for defaults. The descriptor indices, the childSerializers order and the
 * when branches in both directions must stay aligned.
 */
package app.config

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

/**
 * 登录请求序列化器
 * 支持自动判空字段（如 userId、phoneNum 为空时不输出）
 */
@OptIn(InternalSerializationApi::class)
internal object LoginSerializer : GeneratedSerializer<LoginRequest> {
    /**
     * The true flag marks each element optional, so a missing key is accepted on decode instead of
     * raising MissingFieldException.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.Login", this, 4).apply {
        addElement("autoBack", true)
        addElement("userId", true)
        addElement("phoneNum", true)
        addElement("phoneArea", true)
    }

    /**
     * The order matches element indices 0 to 3; the id and area serializers are nullable so an
     * explicit JSON null decodes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Long.serializer().nullable,
        Long.serializer().nullable,
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): LoginRequest {
        val input = decoder.beginStructure(descriptor)
        // 未出现的字段保持默认值
        var autoBack = true
        var userId: Long? = null
        var phoneNum: Long? = null
        // 86 must equal the value serialize compares against, or an omitted area would decode to a
        // different value.
        var phoneArea: Int? = 86
        var complete = true

        while (complete) {
            // decodeElementIndex returns -1 once no elements remain; a repeated key simply
            // overwrites the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> autoBack = input.decodeBooleanElement(descriptor, 0)
                1 -> userId = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), userId)
                2 -> phoneNum = input.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), phoneNum)
                3 -> phoneArea = input.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), phoneArea)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return LoginRequest(autoBack, userId, phoneNum, phoneArea)
    }

    override fun serialize(encoder: Encoder, value: LoginRequest) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || !value.autoBack) {
            output.encodeBooleanElement(descriptor, 0, value.autoBack)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.userId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.userId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.phoneNum != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.phoneNum)
        }
        // Example: phoneArea 86 is omitted and later restored by the decode default, while 44 is
        // written as-is and null is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.phoneArea != 86) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.phoneArea)
        }
        output.endStructure(descriptor)
    }

}
