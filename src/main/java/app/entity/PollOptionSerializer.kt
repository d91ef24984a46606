/*
 * Custom kotlinx.serialization serializer for ContentExtra.Poll.Option, mapping element indexes 0,
 * 1 and 2 to id, text and count. deserialize loops over whatever element indexes the decoder
 * yields and keeps one mask bit per element seen. It then rejects input that lacks id or text, and
 * count falls back to 0. serialize always writes id and text, and writes count only when it is
 * nonzero or the format asks for defaults. childSerializers lists the element serializers in that
 * same index order.
 */
package app.entity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PollOptionSerializer : GeneratedSerializer<ContentExtra.Poll.Option> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.ContentExtra.Poll.Option") {
        element<Int>("id", isOptional = false)
        element<String>("text", isOptional = false)
        // count is the only optional element, so input may omit it and decoding still succeeds
        // with count = 0.
        element<Int>("count", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ContentExtra.Poll.Option {
        val descr = descriptor
        val dec = decoder.beginStructure(descr)
        var id = 0
        var count = 0
        var text: String? = null
        // bit mask of the elements read so far
        var index = 0
        var complete = true
        while (complete) {
            // Indexes can come in any order or repeat; a repeat overwrites the earlier value and
            // sets the same bit again. Any index other than DECODE_DONE, 0, 1 or 2 throws.
            when (val i = dec.decodeElementIndex(descr)) {
                CompositeDecoder.DECODE_DONE -> complete = false
                0 -> {
                    id = dec.decodeIntElement(descr, 0)
                    index = index or 0b1
                }
                1 -> {
                    text = dec.decodeStringElement(descr, 1)
                    index = index or 0b10
                }
                2 -> {
                    count = dec.decodeIntElement(descr, 2)
                    index = index or 0b100
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descr)
        // id and text are required
        if ((index and 0b11) != 0b11) {
            throwMissingFieldException(index, 0b11, descr)
        }
        // The mask check above guarantees text was assigned, so the !! cannot fail here; for
        // example, input with id 3 and text Yes gives mask 0b11 and count 0.
        return ContentExtra.Poll.Option(id = id, text = text!!, count = count)
    }

    override fun serialize(encoder: Encoder, value: ContentExtra.Poll.Option) {
        val descr = descriptor
        val compositeOutput = encoder.beginStructure(descr)
        compositeOutput.encodeIntElement(descr, 0, value.id)
        compositeOutput.encodeStringElement(descr, 1, value.text)
        val count = value.count
        if (compositeOutput.shouldEncodeElementDefault(descr, 2) || count != 0) {
            compositeOutput.encodeIntElement(descr, 2, count)
        }
        compositeOutput.endStructure(descr)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer(), Int.serializer())
    }
}
