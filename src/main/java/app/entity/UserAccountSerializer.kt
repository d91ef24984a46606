/*
 * Converts UserAccount to and from a nine-element kotlinx.serialization structure by hand. The
 * descriptor sets element names, indices and which ones may be absent, childSerializers mirrors
 * that order, and both directions address elements by the same indices. Serialization writes
 * userId, type, account and name every time and the optional elements only when they differ from
 * their defaults or the format requests defaults; deserialization starts each field at that
 * default, so omitted elements come back unchanged. Both methods open the structure, work on the
 * returned composite, and close it with endStructure once every element is handled.
 */
package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UserAccountSerializer : GeneratedSerializer<UserAccount> {
    /**
     * Element order here defines the indices used below, id at 0 through state at 8.
     */
    override val descriptor = buildClassSerialDescriptor("com.soltanix.entity.UserAccount") {
        element("id", Long.serializer().descriptor, isOptional = true)
        element("userId", Long.serializer().descriptor)
        element("type", Byte.serializer().descriptor)
        element("account", String.serializer().descriptor)
        element("name", String.serializer().descriptor)
        element("extra", isOptional = true, descriptor = String.serializer().nullable.descriptor)
        element("createTime", isOptional = true, descriptor = Long.serializer().descriptor)
        // updateTime's descriptor is the nullable form of the same serializer that
        // childSerializers and both methods use at index 7.
        element("updateTime", isOptional = true, descriptor = app.dispatch.H_2.a.nullable.descriptor)
        element("state", isOptional = true, descriptor = Int.serializer().descriptor)
    }

    /**
     * Same order and nullability as the descriptor elements; reordering one side without the other
     * misaligns the indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        Long.serializer(),
        Byte.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Long.serializer(),
        app.dispatch.H_2.a.nullable,
        Int.serializer(),
    )


    /**
     * Loops over decodeElementIndex until DECODE_DONE, storing each element by its index, then
     * closes the structure and constructs UserAccount positionally.
     */
    override fun deserialize(decoder: Decoder): UserAccount {
        return decoder.beginStructure(descriptor).run {

            var id = 0L
            var userId: Long = 0
            var type: Byte = 0
            // account and name stay null unless read, so input missing either one fails at the !!
            // in the constructor call.
            var account: String? = null
            var name: String? = null
            var extra: String? = null
            var createTime: Long = 0
            var updateTime: Jb.e_2? = null
            var state: Int = 0
            // Bit n is set when element n is read, e.g. reading only id and state gives
            // 0b100000001.
            var bits = 0

            loop@ while (true) {
                val idx = decodeElementIndex(descriptor)

                when (idx) {
                    0 -> {
                        id = decodeLongElement(descriptor, 0)
                        bits = bits or 0b01
                    }
                    1 -> {
                        userId = decodeLongElement(descriptor, 1)
                        bits = bits or 0b010
                    }
                    2 -> {
                        type = decodeByteElement(descriptor, 2)
                        bits = bits or 0b0100
                    }
                    3 -> {
                        account = decodeStringElement(descriptor, 3)
                        bits = bits or 0b01000
                    }
                    4 -> {
                        name = decodeStringElement(descriptor, 4)
                        bits = bits or 0b010000
                    }
                    5 -> {
                        // Accepts an explicit null as well as a string value.
                        extra = decodeNullableSerializableElement(descriptor, 5, String.serializer(), extra)
                        bits = bits or 0b0100000
                    }
                    6 -> {
                        createTime = decodeLongElement(descriptor, 6)
                        bits = bits or 0b01000000
                    }
                    7 -> {
                        // May also decode an explicit null, leaving updateTime null.
                        updateTime = decodeNullableSerializableElement(descriptor, 7, app.dispatch.H_2.a, updateTime)
                        bits = bits or 0b010000000
                    }
                    8 -> {
                        state = decodeIntElement(descriptor, 8)
                        bits = bits or 0b0100000000
                    }
                    // No elements remain, so the loop ends and the structure is closed.
                    CompositeDecoder.DECODE_DONE -> break@loop

                    else -> throw SerializationException("Unexpected index: $idx")
                }
            }

            // Reached only after DECODE_DONE; an exception thrown inside the loop skips this call.
            endStructure(descriptor)
            // Absent optional fields keep the initial values above
            UserAccount(
                id,
                userId,
                type,
                account!!,
                name!!,
                extra,
                createTime,
                updateTime,
                state
            )
        }
    }

    /**
     * Writes elements in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: UserAccount) {

        encoder
            .beginStructure(descriptor)
            .run {
                // An id of 0 is dropped when the format skips defaults, and deserialize restores
                // it as 0; any other id is written.
                if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)
                    encodeLongElement(descriptor, 0, value.id)
                encodeLongElement(descriptor, 1, value.userId)
                encodeByteElement(descriptor, 2, value.type)
                encodeStringElement(descriptor, 3, value.account)
                encodeStringElement(descriptor, 4, value.name)

                if (shouldEncodeElementDefault(descriptor, 5) || value.extra != null)
                    encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.extra)

                if (shouldEncodeElementDefault(descriptor, 6) || value.createTime != 0L)
                    encodeLongElement(descriptor, 6, value.createTime)

                // A null updateTime is written as an explicit null only when the format encodes
                // defaults.
                if (shouldEncodeElementDefault(descriptor, 7) || value.updateTime != null)
                    encodeNullableSerializableElement(descriptor, 7, app.dispatch.H_2.a, value.updateTime)

                if (shouldEncodeElementDefault(descriptor, 8) || value.state != 0)
                    encodeIntElement(descriptor, 8, value.state)

                // Must follow the last element so the format can close the structure.
                endStructure(descriptor)
            }
    }
}
