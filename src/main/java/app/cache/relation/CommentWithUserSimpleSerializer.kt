/*
 * Serializes CommentWithUserSimple with kotlinx in the same way CommentWithUserSerializer handles
 * the full-user variant, but it uses UserSimpleSerializer for the user. comment and user are
 * required. key is optional and is left out of the output when it equals the comment key, a dash
 * and the user key, unless the format encodes defaults. On reading, a missing key is left to the
 * class's default, so it is derived again from the decoded parts.
 */
package app.cache.relation

import app.entity.Comment
import app.entity.CommentSerializer
import app.entity.UserSimple
import app.entity.UserSimpleSerializer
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
object CommentWithUserSimpleSerializer:GeneratedSerializer<CommentWithUserSimple> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.base.CommentWithUserSimple", this, 3).apply {
            addElement("comment", isOptional = false)
            addElement("user", isOptional = false)
            addElement("key", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: CommentWithUserSimple) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, CommentSerializer,value.comment)
            encodeSerializableElement(descriptor, 1, UserSimpleSerializer,value.user)
            // The derived value is recomputed here rather than read from the class, so it must
            // track the default in CommentWithUserSimple. For comment key a and user key b it is
            // "a-b".
            if (shouldEncodeElementDefault(descriptor, 2) ||   value.key != (value.comment.key.run{"$this-"}+value.user.key)) encodeStringElement(descriptor, 2, value.key)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CommentWithUserSimple {
        var bitField = 0
        var comment:Comment? = null
        var user: UserSimple? = null
        var key:String? =null
        decoder.beginStructure(descriptor).run {
            while (true) {
                // Each branch sets its element's bit. If an element repeats, the current value is
                // handed to the decoder as previousValue.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {bitField = bitField or 0x00000001; comment=decodeSerializableElement(descriptor, 0, CommentSerializer,comment)
                    }
                    1 -> {bitField = bitField or 0x00000002;user=decodeSerializableElement(descriptor, 1,UserSimpleSerializer,user)
                    }
                    2 -> {bitField = bitField or 0x00000004;key=decodeStringElement(descriptor, 2)
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        // If comment or user never arrived, throwMissingFieldException is raised with the required
        // mask 3, whichever branch is taken.
        return if (key==null) CommentWithUserSimple(
            comment?:throwMissingFieldException(bitField,3,descriptor),
            user?:throwMissingFieldException(bitField,3,descriptor)

        )
                else CommentWithUserSimple(
        comment?:throwMissingFieldException(bitField,3,descriptor),
        user?:throwMissingFieldException(bitField,3,descriptor),
            key
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CommentSerializer,
            UserSimpleSerializer,
            String.serializer()
        )
}
