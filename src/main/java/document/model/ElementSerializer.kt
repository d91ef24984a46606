/*
 * Serializes TextNode as a two-element structure: a string named text at index 0 and an attribute
 * map at index 1. Decoding reads element indexes until the decoder reports the end, records each
 * field it has seen in a bit mask, and throws a missing-field error unless both fields arrived;
 * only then does it build the TextNode. Decoding, encoding and childSerializers all take the
 * attribute serializer from slot 1 of TextNode.childSerializers, while text always uses the plain
 * string serializer.
 */
package document.model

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

object ElementSerializer : GeneratedSerializer<TextNode> {

    override fun  deserialize(decoder: Decoder): TextNode {

        return decoder.run {
            var text: String? = null
            var attributes : Map<String, String>? = null
            // bit 0: text, bit 1: attributes
            var seen = 0
            val descriptor = this@ElementSerializer.descriptor
            val compositeDecoder: CompositeDecoder = beginStructure(descriptor)
            val lazySerializers = TextNode.childSerializers
            loop@ while (true){
                var index: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        // -1 is the composite decoder's end-of-structure marker.
                        break@loop
                    }
                    0 -> {
                        text = compositeDecoder.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        // The current attributes value is passed in as the previous value, so a
                        // repeated index 1 hands the earlier map to the serializer.
                        attributes = (compositeDecoder
                            .decodeSerializableElement(descriptor, index, lazySerializers[1]!!.value, attributes)
                                as Map<String, String>)
                        seen = seen or 2
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
            compositeDecoder.endStructure(descriptor)
            // Both bits must be set: input with only text leaves seen at 1, 1 and 3 is 1, which is
            // not 3, so the missing-field error is thrown.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }
            // The non-null assertions hold because the mask check above has already thrown if
            // either field was absent.
            TextNode(text!!, attributes!!)
        }
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.soltanix.article.model.interfaces.BaseText2",
        generatedSerializer = this,
        elementsCount = 2
    ).apply{
        addElement("text", false)
        addElement("attributes", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = TextNode.childSerializers
        return arrayOf<KSerializer<*>>(StringSerializer, lazySerializers[1]!!.value as KSerializer<*>)
    }

    override fun serialize(encoder: Encoder, value: TextNode) {
        encoder.run {
            val serialDesc = descriptor
            // Both elements are written in index order on the composite encoder before
            // endStructure closes it.
            beginStructure(descriptor).apply {
                encodeStringElement(serialDesc,0, value.text)
                val serializers = TextNode.childSerializers
                encodeSerializableElement(
                    serialDesc,
                    1,
                    serializers[1]!!.value,
                    value.attributes
                )
                endStructure(serialDesc)
            }
        }
    }

}
