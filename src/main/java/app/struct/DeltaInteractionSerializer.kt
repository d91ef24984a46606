/*
 * Maps DeltaInteraction to and from a flat structure of eleven optional counters, all Int except
 * element 9, "followers", which is a Long. Decoding starts every local at zero and overwrites
 * whichever elements the format supplies, in any order, so an absent element stays 0. Encoding
 * writes an element only when it is nonzero or the format asks for defaults, so an all-zero value
 * becomes an empty structure. The descriptor, the decoder's branches, the encoder's blocks and
 * childSerializers() all share the same index order, 0 to 10.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.struct

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DeltaInteractionSerializer : GeneratedSerializer<DeltaInteraction> {
    /**
     * Every element is marked optional, which is why deserialize keeps no seen mask. Formats read
     * and write these strings, not the property names: the encoder reads commentLikes but writes
     * it under "comment_likes", so it is these strings that must stay stable for existing data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.struct.DeltaInteraction", this, 11).apply {
        addElement("pv", true)
        addElement("likes", true)
        addElement("dislikes", true)
        addElement("favorites", true)
        addElement("subComments", true)
        addElement("comments", true)
        addElement("comment_likes", true)
        addElement("shares", true)
        addElement("danmus", true)
        addElement("followers", true)
        addElement("relatedContents", true)
    }

    override fun deserialize(decoder: Decoder): DeltaInteraction {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Each local's meaning comes from the branch index that fills it, not from its name. For
        // example, ResonancePayout holds element 2, "dislikes", and errorId holds element 10,
        // "relatedContents".
        var pv = 0
        var likes = 0
        var ResonancePayout = 0
        var m = 0
        var StakingPool = 0
        var monitor = 0
        var FiledName = 0
        var callback = 0
        var menuVO = 0
        // auth is the only Long local because element 9 is read with decodeLongElement; an Int
        // local could not take that result.
        var auth = 0L
        var errorId = 0
        var flag = true
        while (flag) {
            // A repeated element overwrites the earlier value. Any index outside 0..10 throws
            // UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> pv = compositeDecoder.decodeIntElement(descriptor, 0)
                1 -> likes = compositeDecoder.decodeIntElement(descriptor, 1)
                2 -> ResonancePayout = compositeDecoder.decodeIntElement(descriptor, 2)
                3 -> m = compositeDecoder.decodeIntElement(descriptor, 3)
                4 -> StakingPool = compositeDecoder.decodeIntElement(descriptor, 4)
                5 -> monitor = compositeDecoder.decodeIntElement(descriptor, 5)
                6 -> FiledName = compositeDecoder.decodeIntElement(descriptor, 6)
                7 -> callback = compositeDecoder.decodeIntElement(descriptor, 7)
                8 -> menuVO = compositeDecoder.decodeIntElement(descriptor, 8)
                9 -> auth = compositeDecoder.decodeLongElement(descriptor, 9)
                10 -> errorId = compositeDecoder.decodeIntElement(descriptor, 10)
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The loop must finish and endStructure must run before the object is built, so the format
        // can close the structure.
        compositeDecoder.endStructure(descriptor)
        // The values are passed by position in element-index order, 0 to 10, so the constructor's
        // parameters must follow that same order.
        return DeltaInteraction(pv, likes, ResonancePayout, m, StakingPool, monitor, FiledName, callback, menuVO, auth, errorId)
    }

    override fun serialize(encoder: Encoder, value: DeltaInteraction) {
        val ServiceCompositeEncoder = encoder.beginStructure(descriptor)
        // Every block below uses the same test. For example, pv = 0 writes nothing, while pv = 5
        // writes the "pv" element, unless defaults are requested, in which case zeros are written
        // too.
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.pv != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 0, value.pv)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.likes != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 1, value.likes)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.dislikes != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 2, value.dislikes)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.favorites != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 3, value.favorites)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.subComments != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 4, value.subComments)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.comments != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 5, value.comments)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.commentLikes != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 6, value.commentLikes)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.shares != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 7, value.shares)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.danmus != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 8, value.danmus)
        }
        // The value is compared with 0L and written with encodeLongElement, matching the Long
        // decode at index 9.
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.followers != 0L) {
            ServiceCompositeEncoder.encodeLongElement(descriptor, 9, value.followers)
        }
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.relatedContents != 0) {
            ServiceCompositeEncoder.encodeIntElement(descriptor, 10, value.relatedContents)
        }
        ServiceCompositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One Int serializer instance fills ten slots and Long fills slot 9. The positions must
        // match the descriptor so that the element descriptors line up.
        val intSerializer = Int.serializer()
        return arrayOf(
            intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer,
            intSerializer, intSerializer, intSerializer, Long.serializer(), intSerializer
        )
    }
}
