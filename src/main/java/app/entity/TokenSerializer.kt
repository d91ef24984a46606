/*
 * Serializes Token as a structure with one required string element, token. serialize always writes
 * it. deserialize loops over the element indices the decoder reports, remembers in bit 0 whether
 * token was seen, and fails with a MissingFieldException if it was not. As a result, a Token is
 * only built from input that carried the element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object TokenSerializer : GeneratedSerializer<Token> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.soltanix.entity.Token", this, 1
    ).apply {
        addElement("token", false)
    }

    /**
     * There is one serializer, for element index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: Token) {
        val output = encoder.beginStructure(descriptor)
        with(value) {
            output.encodeStringElement(descriptor, 0, token)
        }
        output.endStructure(descriptor)
    }

    /**
     * The starting value of token is never returned: if element 0 is missing, the mask check below
     * throws before Token is built.
     */
    override fun deserialize(decoder: Decoder): Token = decoder.beginStructure(descriptor).run {
        var token = ""

        var bitMask = 0

        while (true) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    token = decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0b00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }

        endStructure(descriptor)
        // The token element is required
        if ((bitMask and 0b00000001) != 0b00000001) {
            throwMissingFieldException(bitMask, 0b00000001, descriptor)
        }
        Token(token)
    }
}
