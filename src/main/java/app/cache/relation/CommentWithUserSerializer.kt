/*
 * Custom kotlinx serializer for CommentWithUser. Its third element, key, is optional because the
 * class derives it from the comment and user keys. serialize leaves key out whenever it equals
 * that derived value and the format does not ask for defaults. deserialize calls the two-argument
 * constructor when key is absent, so the same derivation fills it in. The derivation here must
 * match the data class's default exactly, or keys would be written needlessly or rebuilt
 * differently.
 */
package app.cache.relation

import app.entity.Comment
import app.entity.CommentSerializer
import app.entity.UserEntity
import app.entity.UserSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CommentWithUserSerializer:GeneratedSerializer<CommentWithUser> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.base.CommentWithUser", this, 3).apply {
            addElement("comment", isOptional = false)
            addElement("user", isOptional = false)
            addElement("key", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: CommentWithUser) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, CommentSerializer,value.comment)
            encodeSerializableElement(descriptor, 1, UserSerializer,value.user)
            // Example: comment key 7 and user key 42 give the default "7-42". A key of exactly
            // "7-42" is skipped, and any other string is written.
            if (shouldEncodeElementDefault(descriptor, 2) ||   value.key != (value.comment.key.run{"$this-"}+value.user.key)) encodeStringElement(descriptor, 2, value.key)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CommentWithUser {
        var bitField = 0
        var comment:Comment? = null
        var user: UserEntity? = null
        var key:String? =null
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // Bits 0 to 2 record which elements arrived. Only bits 0 and 1 are required,
                    // hence the mask 3 passed when a field is missing.
                    0 -> {bitField = bitField or 0x00000001; comment=decodeSerializableElement(descriptor, 0, CommentSerializer,comment)
                    }
                    1 -> {bitField = bitField or 0x00000002;user=decodeSerializableElement(descriptor, 1,UserSerializer,user)
                    }
                    2 -> {bitField = bitField or 0x00000004;key=decodeStringElement(descriptor, 2)
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // A null key means the element never arrived, so the constructor default rebuilds it from
        // the decoded comment and user.
        return if (key==null) CommentWithUser(
            comment?:throwMissingFieldException(bitField,3,descriptor),
            user?:throwMissingFieldException(bitField,3,descriptor)

        )
                else CommentWithUser(
        comment?:throwMissingFieldException(bitField,3,descriptor),
        user?:throwMissingFieldException(bitField,3,descriptor),
            key
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CommentSerializer,
            UserSerializer,
            String.serializer()
        )
}
