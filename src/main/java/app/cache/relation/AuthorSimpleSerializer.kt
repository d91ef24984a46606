/*
 * Custom kotlinx serializer for AuthorSimple with two required elements: contributor at index 0
 * and user at index 1. serialize writes both in index order. deserialize loops over whatever
 * indices the format reports, records each one it sees in a bit mask, and fails if either element
 * is absent. The descriptor's element indices must stay in step with the when branches and with
 * childSerializers.
 */
package app.cache.relation

import app.entity.Contributor
import app.entity.ContributorSerializer
import app.entity.UserSimple
import app.entity.UserSimpleSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AuthorSimpleSerializer: GeneratedSerializer<AuthorSimple> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.soltanix.entity.base.AuthorSimple", this, 2).apply {
            addElement("contributor", isOptional = false)
            addElement("user", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: AuthorSimple) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, ContributorSerializer, value.contributor)
            encodeSerializableElement(descriptor, 1, UserSimpleSerializer, value.user)
            endStructure(descriptor)
        }
    }

    /**
     * Bit 0 marks contributor as seen and bit 1 marks user. The mask goes to
     * throwMissingFieldException with the required mask 3, so the missing element can be reported;
     * for example, a mask of 1 reports user.
     */
    override fun deserialize(decoder: Decoder): AuthorSimple {
        var bitField = 0
        var contributor: Contributor? = null
        var user: UserSimple? = null

        decoder.beginStructure(descriptor).run {
            while (true) {
                // A format may report elements in any order, so each branch is chosen by index
                // rather than by position.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        bitField =
                            bitField or 0x00000001; contributor = decodeSerializableElement(descriptor, 0, ContributorSerializer,contributor)
                    }
                    1 -> {
                        bitField =
                            bitField or 0x00000002
                        user = decodeSerializableElement(descriptor, 1,UserSimpleSerializer,user)
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        return AuthorSimple(
            contributor?:throwMissingFieldException(bitField,3,descriptor),
            user?:throwMissingFieldException(bitField,3,descriptor)
        )
    }

    /**
     * Lists the element serializers in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ContributorSerializer,
            UserSimpleSerializer
        )
}
