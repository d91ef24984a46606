/*
 * Hand-written serializer for WechatPayPreOrder that writes and reads its five string fields as
 * elements 0 to 4 in descriptor order. Serializing always writes all five. Decoding accepts the
 * elements in any order, sets one bit per element in a mask, and throws a missing-field error
 * unless all five bits are set. The file-level suppression lets the code refer to library members
 * that Kotlin would otherwise treat as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

object WechatPayPreOrderSerializer : KSerializer<WechatPayPreOrder> {
    /**
     * The serial name and element order fix the indexes used by serialize and deserialize, so
     * reordering elements here changes both sides.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.common.WechatPayPreOrder") {
        element<String>("appid")
        element<String>("timestamp")
        element<String>("noncestr")
        element<String>("prepayid")
        element<String>("sign")
    }

    /**
     * Every field is written unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: WechatPayPreOrder) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.appid)
            encodeStringElement(descriptor, 1, value.timestamp)
            encodeStringElement(descriptor, 2, value.noncestr)
            encodeStringElement(descriptor, 3, value.prepayid)
            encodeStringElement(descriptor, 4, value.sign)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): WechatPayPreOrder {
        return decoder.decodeStructure(descriptor) {
            // Bits 1, 2, 4, 8 and 16 mark appid through sign, so a complete object gives 31.
            var seen = 0
            var appid: String? = null
            var timestamp: String? = null
            var noncestr: String? = null
            var prepayid: String? = null
            var sign: String? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        appid = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        timestamp = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        noncestr = decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        prepayid = decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        sign = decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // 五个字段都必须出现
            if ((seen and 31) != 31) {
                // If sign is absent, seen is 15, and 15 and 31 is 15, not 31, so this throws and
                // names sign.
                throwMissingFieldException(seen, 31, descriptor)
            }
            // The elvis fallbacks only satisfy the non-null constructor types; after the mask
            // check every variable has been assigned.
            return@decodeStructure WechatPayPreOrder(
                appid = appid?:"",
                timestamp = timestamp?:"",
                noncestr = noncestr?:"",
                prepayid = prepayid?:"",
                sign = sign?:""
            )
        }
    }
}
