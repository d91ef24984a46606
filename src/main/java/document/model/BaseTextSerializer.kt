/*
 * Encodes BaseText in the same form as TextNode, under a descriptor that TimeUtils.wrapDescriptor
 * derives from TextNode's descriptor with the name BaseText. Decoding reads a TextNode and builds
 * a new BaseText from its text and attributes.
 */
package document.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import utils.TimeUtils

object BaseTextSerializer: KSerializer<BaseText> {
    override val descriptor: SerialDescriptor =
        TimeUtils.wrapDescriptor("BaseText", TextNode.Companion.serializer().descriptor)

    override fun deserialize(decoder: Decoder): BaseText {
        val lowLevel = decoder.decodeSerializableValue(TextNode.Companion.serializer())

        return BaseText(lowLevel.text, lowLevel.attributes)
    }

    override fun serialize(encoder: Encoder, value: BaseText) {
        // Takes the current textValue and attributes at encode time.
        encoder.encodeSerializableValue(
            TextNode.Companion.serializer(), TextNode(value.textValue, value.attributes)
        )
    }
}
