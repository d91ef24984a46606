/*
 * Serializes UserFollow as a single optional Int element, initialPage. Decoding starts from 0 and
 * overwrites it when the element appears, so missing input yields 0. Encoding skips the element
 * when it equals 0, unless the format requests defaults. That omission round-trips, because the
 * decoder's starting value is the same 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object UserFollowSerializer : GeneratedSerializer<UserFollow> {
    /**
     * Element 0 is optional, so its absence is not an error when decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor ( "com.soltanix.UserFollow", this, 1 ).also {
        it.addElement ( "initialPage", true )
    }

    override fun deserialize(decoder: Decoder): UserFollow {
        val descriptor = descriptor

        val composite = decoder.beginStructure ( descriptor )
        var loop = true
        var initialPage = 0

        while ( loop ) {
            // Any index other than -1 or 0 throws UnknownFieldException.
            val index = composite.decodeElementIndex ( descriptor )

            when (index) {
                -1 -> loop = false
                0 -> initialPage = composite.decodeIntElement(descriptor,0)
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure ( descriptor )

        return UserFollow (
            initialPage
        )
    }

    override fun serialize(encoder: Encoder, value: UserFollow) {
        val descriptor = descriptor

        val composite = encoder.beginStructure ( descriptor )
        val initialPage = value.initialPage

        // For example, initialPage 2 is always written, while 0 is written only when
        // shouldEncodeElementDefault returns true.
        if ( composite.shouldEncodeElementDefault ( descriptor, 0 ) || initialPage != 0 ) {
            composite.encodeIntElement(descriptor,0, initialPage )
        }

        composite.endStructure ( descriptor )
    }

    /**
     * A single Int serializer, matching the one descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
}
