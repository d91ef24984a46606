/*
 * Custom serializer for Award under the serial name "award", with a single required string
 * element, algoVersion. Decoding throws on any index other than 0 and on input without
 * algoVersion, while encoding always writes the element.
 */
package app.entity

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
object AwardSerializer : GeneratedSerializer<Award> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("award", this, 1).apply {
            addElement("algoVersion", false)
        }

    override fun deserialize(decoder: Decoder): Award {
        var algoVersion: String? = null
        var token = 0

        def(decoder) { index ->
            when (index) {
                0 -> {
                    algoVersion = decodeStringElement(descriptor, 0)
                    // With only one element, token is set to 1 directly instead of combining bits;
                    // a missing algoVersion leaves it at 0, and the check below throws.
                    token = 1
                }

                else -> throw UnknownFieldException(index)
            }

        }
        // algoVersion is required
        if ((token and 1) != 1) {
            throwMissingFieldException(token, 1, descriptor)
        }
        return Award(algoVersion!!)
    }

    /**
     * Entry 0 must match element 0 of the descriptor, which is the string algoVersion.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: Award) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.algoVersion)
        output.endStructure(descriptor)
    }
}
