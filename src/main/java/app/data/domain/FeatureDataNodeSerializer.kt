/*
 * Converts FeatureDataNode to and from any kotlinx.serialization format as a two-element
 * structure: a required "data" and an optional "children" list. Decoding handles elements in
 * whatever order the format reports them, records each one it sees in a bit mask, and rejects a
 * node that has no "data". Encoding always writes "data" and leaves out an empty child list unless
 * the format asks for defaults. The children are handled by the Lazy in
 * FeatureDataNode.childSerializers slot 1, cast to a list serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.data.domain

import api.FeatureData
import api.FeatureDataSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeatureDataNodeSerializer : GeneratedSerializer<FeatureDataNode> {
    /**
     * The count 2 must equal the number of addElement calls and match the order used in
     * childSerializers(). The false marks "data" as required; the true lets "children" be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.data.domain.FeatureDataNode", this, 2).apply {
        addElement("data", false)
        addElement("children", true)
    }

    override fun deserialize(decoder: Decoder): FeatureDataNode {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // Despite its name, index is a mask of seen elements: 1 for "data", 2 for "children", so a
        // node with both ends at 3.
        var index = 0
        var data: FeatureData? = null
        var children: List<FeatureDataNode>? = null
        // Slot 1 resolves on first use. In PUBLICATION mode the initializer may run more than once
        // under contention, but only one value is kept.
        val ServiceCaller = FeatureDataNode.childSerializers
        while (flag) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // Passing the earlier value lets a format merge a repeated element.
                    data =
                        compositeDecoder.decodeSerializableElement(descriptor, 0, FeatureDataSerializer, data)
                    index = index or 1
                }

                1 -> {
                    children =
                        compositeDecoder.decodeSerializableElement(descriptor, 1, ServiceCaller[1]!!.value as KSerializer<List<FeatureDataNode>>, children)
                    index = index or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "data" is required
        if (1 != (index and 1)) {
            // For example, input with only "children" leaves index at 2, and 2 and 1 is 0, so this
            // throws and reports "data" as missing.
            throwMissingFieldException(index, 1, descriptor)
        }
        // data!! cannot throw after the mask check. Absent children become a new empty ArrayList,
        // the same as the constructor default.
        return FeatureDataNode(data!!, children ?: ArrayList())
    }

    override fun serialize(encoder: Encoder, value: FeatureDataNode) {
        val ServiceCompositeEncoder = encoder.beginStructure(descriptor)
        val ServiceCaller = FeatureDataNode.childSerializers
        ServiceCompositeEncoder.encodeSerializableElement(descriptor, 0, FeatureDataSerializer, value.data)
        // The check uses list equality, so any empty list is left out; a leaf writes only "data",
        // and decoding restores the empty list.
        if (ServiceCompositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.children != ArrayList<FeatureDataNode>()) {
            ServiceCompositeEncoder.encodeSerializableElement(descriptor, 1, ServiceCaller[1]!!.value as KSerializer<List<FeatureDataNode>>, value.children)
        }
        ServiceCompositeEncoder.endStructure(descriptor)
    }

    /**
     * Gives one serializer per element, in descriptor order. The library builds the element
     * descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        FeatureDataNode.childSerializers.let { serializers -> arrayOf(FeatureDataSerializer, serializers[1]!!.value as KSerializer<*>) }
}
