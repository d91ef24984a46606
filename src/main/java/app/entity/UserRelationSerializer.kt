/*
 * Custom serializer for UserRelation with seven elements; fromUserId, toUserId and follow at
 * indices 1 to 3 are required, while id, score, createTime and updateTime are optional with
 * defaults of 0, 0f, 0 and null. The serialize method always writes the required elements and
 * writes optional ones only when they differ from the default or the encoder requests defaults.
 * The deserialize method starts its locals at those defaults, tracks the indices it reads in token
 * and checks mask 14. Every index position is shared with childSerializers.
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
object UserRelationSerializer : GeneratedSerializer<UserRelation> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.UserRelation", this, 7).apply {
            addElement("id", true)
            addElement("fromUserId", false)
            addElement("toUserId", false)
            addElement("follow", false)
            addElement("score", true)
            addElement("createTime", true)
            addElement("updateTime", true)
        }

    override fun serialize(encoder: Encoder, value: UserRelation) {
        val output = encoder.beginStructure(descriptor)
        // These locals hold the optional fields for the default comparisons below.
        val id = value.id
        val createTime = value.createTime
        val updateTime = value.updateTime
        val score = value.score

        if (output.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            output.encodeLongElement(descriptor, 0, id)
        }
        output.encodeLongElement(descriptor, 1, value.fromUserId)
        output.encodeLongElement(descriptor, 2, value.toUserId)
        output.encodeIntElement(descriptor, 3, value.follow)
        // Float compareTo separates -0.0f from 0.0f and treats NaN as unequal to 0, so 0.0f is
        // omitted, while -0.0f compares as -1 and is written.
        if (output.shouldEncodeElementDefault(descriptor, 4) || score.compareTo(0F) != 0) {
            output.encodeFloatElement(descriptor, 4, value.score)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || createTime != 0L) {
            output.encodeLongElement(descriptor, 5, createTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || updateTime != null) {
            output.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), updateTime)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserRelation {
        var id: Long = 0
        var fromUserId: Long = 0
        var toUserId: Long = 0
        var follow = 0
        var score = 0f
        var createTime: Long = 0
        var updateTime: Long? = null
        // Bit values are id 1, fromUserId 2, toUserId 4, follow 8, score 16, createTime 32 and
        // updateTime 64.
        var token = 0

        def(decoder) { index ->
            when (index) {
                0 -> {
                    id = decodeLongElement(descriptor, 0)
                    token = token or 1
                }

                1 -> {
                    fromUserId = decodeLongElement(descriptor, 1)
                    token = token or 2
                }

                2 -> {
                    toUserId = decodeLongElement(descriptor, 2)
                    token = token or 4
                }

                3 -> {
                    follow = decodeIntElement(descriptor, 3)
                    token = token or 8
                }

                4 -> {
                    score = decodeFloatElement(descriptor, 4)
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

                else -> throw UnknownFieldException(index)
            }

        }
        // fromUserId, toUserId and follow are required
        if ((token and 14) != 14) {
            // fromUserId and toUserId present without follow give token 6, and 6 and 14 is 6, so
            // this throws; id alone gives 1, which also fails.
            throwMissingFieldException(token, 14, descriptor)
        }

        return UserRelation(id, fromUserId, toUserId, follow, score, createTime, updateTime)
    }

    /**
     * Entry 4 is the Float serializer for score, and only updateTime is nullable; the order must
     * match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Int.serializer(),
            Float.serializer(),
            Long.serializer(),
            Long.serializer().nullable,
        )
    }
}
