/*
 * Hand-written kotlinx.serialization serializer for UserSpace, which carries a single required
 * Long, userId. deserialize loops over whatever element indices the format reports and rejects
 * unknown ones. It throws MissingFieldException when userId never arrived, and otherwise builds
 * the object. serialize always writes userId at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserSpaceSerializer : GeneratedSerializer<UserSpace> {

    /**
     * Index 0 here must match the decode branch, the encode call and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.UserSpace", this, 1).apply {
        addElement("userId", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): UserSpace = decoder.decodeStructure(descriptor) {
        var userId = 0L
        // The flag is checked instead of userId, since 0 may be a real id.
        var userIdSeen = false
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                0 -> {
                    userId = decodeLongElement(descriptor, 0)
                    userIdSeen = true
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        // Example: {"userId":42} decodes to UserSpace(42), while {} throws here naming userId and
        // the UserSpace serial name.
        if (!userIdSeen) throw MissingFieldException("userId", descriptor.serialName)
        UserSpace(userId)
    }

    override fun serialize(encoder: Encoder, value: UserSpace) = encoder.encodeStructure(descriptor) {
        encodeLongElement(descriptor, 0, value.userId)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())
}
