/*
 * Serializes UserProfileCheck as one required Short element. Decoding loops over element indices
 * and uses a flag to record whether index 0 was read. If it never was, it throws
 * MissingFieldException after the structure ends, and any other index throws
 * UnknownFieldException. Encoding always writes the value, including 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

//region ========== UserProfileCheck 序列化 ==========
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object UserProfileCheckSerializer : GeneratedSerializer<UserProfileCheck> {
    /**
     * The "field" element is not optional, so missing input fails with a missing-field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor ( "com.soltanix.UserProfileCheck", this, 1 ).also {
        it.addElement ( "field", false )
    }

    override fun deserialize(decoder: Decoder): UserProfileCheck {
        val descriptor = descriptor

        val composite = decoder.beginStructure ( descriptor )
        var loop = true
        // Starts at 0; absence of the field is reported after decoding.
        var fieldValue: Short = 0
        // A separate flag is needed because a decoded 0 and an absent field leave fieldValue the
        // same.
        var fieldSeen = false

        while ( loop ) {
            val index = composite.decodeElementIndex ( descriptor )

            when (index) {
                -1 -> loop = false
                0 -> { fieldValue = composite.decodeShortElement(descriptor,0); fieldSeen = true }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure ( descriptor )

        // Checked after endStructure, so the whole structure is read before failing.
        if ( !fieldSeen ) throw MissingFieldException ( "field" )

        return UserProfileCheck (
            fieldValue
        )
    }

    override fun serialize(encoder: Encoder, value: UserProfileCheck) {
        val descriptor = descriptor

        val composite = encoder.beginStructure ( descriptor )

        // Written unconditionally, with no shouldEncodeElementDefault check, because the element
        // is required.
        composite.encodeShortElement(descriptor,0,value.field)

        composite.endStructure ( descriptor )
    }

    /**
     * A single Short serializer, matching the one descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Short.serializer())
}
//endregion
