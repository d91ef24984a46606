/*
 * Turns a VideoDraftPack into seven structured elements and back, using the element order fixed by
 * descriptor. deserialize reads elements in whatever order the decoder yields them, keeps each one
 * in a local, and builds the pack once the structure ends; serialize writes the elements in index
 * order. Element serializers come from childSerializers, with the authors list serializer taken
 * from VideoDraftPack.childSerializers so that both directions use the same one.
 */
package app.publish

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VideoDraftPackSerializer : GeneratedSerializer<VideoDraftPack> {
    /**
     * The 7 must match the number of addElement calls below; indexes follow the call order, and
     * only config is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.meifeng.ui.publish.VideoDraftPack", VideoDraftPackSerializer, 7).apply {
        addElement("thumbnail", false)
        addElement("authors", false)
        addElement("isOriginal", false)
        addElement("reward", false)
        addElement("titleValid", false)
        addElement("hashTagId", false)
        addElement("config", true)
    }

    public override fun deserialize(decoder: Decoder): VideoDraftPack {
        var config: String? = null
        // Bit i is set when field i is read, so 1 through 64 stand for the fields in descriptor
        // order.
        var bitMask: Int = 0
        var decoding: Boolean = true
        val serialDescriptor: SerialDescriptor = VideoDraftPackSerializer.descriptor
        // beginStructure has to come before any element read, and endStructure below closes the
        // structure after the loop.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = VideoDraftPack.childSerializers
        var thumbnail: String? = null
        var authors: List<Media>? = null
        // Absent elements keep these starting values: false for each flag, and null for thumbnail
        // and hashTagId.
        var isOriginal: Boolean = false
        var reward: Boolean = false
        var titleValid: Boolean = false
        var hashTagId: Long? = null
        while (decoding) {
            // DECODE_DONE ends the loop; any index outside 0..6, such as one a format returns for
            // an unknown key, reaches the UnknownFieldException branch.
            val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // The current value is passed as the previous one, and the read value replaces
                    // it, so a repeated key overwrites the earlier value.
                    thumbnail = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), thumbnail)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The authors serializer is read from the lazy list at index 1 and cast to
                    // accept Any?, and the result is cast back to List<Media>.
                    authors = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, lazySerializers[1].value as KSerializer<Any?>, authors) as List<Media>?
                    bitMask = bitMask or 2
                }
                2 -> {
                    isOriginal = compositeDecoder.decodeBooleanElement(serialDescriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    reward = compositeDecoder.decodeBooleanElement(serialDescriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    titleValid = compositeDecoder.decodeBooleanElement(serialDescriptor, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    hashTagId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, Long.serializer(), hashTagId)
                    bitMask = bitMask or 32
                }
                6 -> {
                    config = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), config)
                    bitMask = bitMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // An absent `config` keeps its initial null, which is the pack's default.
        return VideoDraftPack(thumbnail, authors!!, isOriginal, reward, titleValid, hashTagId, config)
    }

    public override fun serialize(encoder: Encoder, value: VideoDraftPack) {
        val serialDescriptor: SerialDescriptor = VideoDraftPackSerializer.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazySerializers = VideoDraftPack.childSerializers
        val thumbnail: String? = value.thumbnail
        val config: String? = value.config
        // thumbnail and hashTagId are always written, null included, through nullable element
        // calls.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), thumbnail)
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, lazySerializers[1].value as KSerializer<Any?>, value.authors)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 2, value.isOriginal)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 3, value.reward)
        compositeEncoder.encodeBooleanElement(serialDescriptor, 4, value.titleValid)
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, Long.serializer(), value.hashTagId)
        // config is skipped when null unless the format asks for defaults; with default settings a
        // null config is omitted and decodes back to null, so the round trip keeps it.
        if ((compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6)) || null != config) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), config)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = VideoDraftPack.childSerializers
        val booleanSerializer: KSerializer<Boolean> = Boolean.serializer()
        // The order must match the descriptor indexes; one Boolean serializer serves elements 2, 3
        // and 4, and the three nullable wrappers match the nullable decode and encode calls.
        return arrayOf<KSerializer<*>>(String.serializer().nullable, lazySerializers[1].value, booleanSerializer, booleanSerializer, booleanSerializer, Long.serializer().nullable, String.serializer().nullable)
    }
}
