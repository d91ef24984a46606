/*
 * Custom serializer for VersionDistribution with four required elements. Two are lists, byLaunch
 * and byDevice, whose serializers come from entries 0 and 1 of
 * VersionDistribution.childSerializers, and two are ints, totalVisits and coveredVisits.
 * deserialize fills untyped list locals and ints, records each element in a bit mask, and throws
 * unless all four were seen; it then casts the lists into the constructor. serialize writes all
 * four unconditionally in index order. The descriptor, both directions and childSerializers read
 * the same two entries, so those entries must stay in step with this element order.
 */
package app.entity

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

@OptIn(InternalSerializationApi::class)
object VersionDistributionSerializer : GeneratedSerializer<VersionDistribution> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.soltanix.entity.VersionDistribution") {
        // The list element descriptors are taken from the serializers that encode them, so the
        // descriptor matches the list format those serializers produce.
        element("byLaunch", VersionDistribution.childSerializers[0]!!.value.descriptor, isOptional = false)
        element("byDevice", VersionDistribution.childSerializers[1]!!.value.descriptor, isOptional = false)
        element<Int>("totalVisits", isOptional = false)
        element<Int>("coveredVisits", isOptional = false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VersionDistribution {
        val descr = descriptor
        val dec = decoder.beginStructure(descr)
        val serializers = VersionDistribution.childSerializers
        // bit mask of the elements read so far
        var index = 0
        var totalVisits = 0
        var coveredVisits = 0
        var byLaunch: List<*>? = null
        var byDevice: List<*>? = null
        var complete = true
        while (complete) {
            when (val i = dec.decodeElementIndex(descr)) {
                CompositeDecoder.DECODE_DONE -> complete = false
                0 -> {
                    // The serializer is cast to KSerializer<List<*>> because the element type is
                    // not named here; these unchecked casts are why both methods suppress
                    // UNCHECKED_CAST.
                    byLaunch = dec.decodeSerializableElement(descr, 0, serializers[0]!!.value as KSerializer<List<*>>, byLaunch)
                    index = index or 0b1
                }
                1 -> {
                    byDevice = dec.decodeSerializableElement(descr, 1, serializers[1]!!.value as KSerializer<List<*>>, byDevice)
                    index = index or 0b10
                }
                2 -> {
                    totalVisits = dec.decodeIntElement(descr, 2)
                    index = index or 0b100
                }
                3 -> {
                    coveredVisits = dec.decodeIntElement(descr, 3)
                    index = index or 0b1000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descr)
        // every element is required
        if ((index and 0b1111) != 0b1111) {
            throwMissingFieldException(index, 0b1111, descr)
        }
        // The mask check guarantees both lists were assigned. Casting to List<Nothing> lets the
        // untyped lists pass as whatever element type the constructor expects, with no runtime
        // check of their elements.
        return VersionDistribution(
            byLaunch = byLaunch as List<Nothing>,
            byDevice = byDevice as List<Nothing>,
            totalVisits = totalVisits,
            coveredVisits = coveredVisits,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: VersionDistribution) {
        val descr = descriptor
        val compositeOutput = encoder.beginStructure(descr)
        val serializers = VersionDistribution.childSerializers
        // There is no default-skipping here: both ints are written even when 0, and both lists
        // even when empty.
        compositeOutput.encodeSerializableElement(descr, 0, serializers[0]!!.value as KSerializer<List<*>>, value.byLaunch)
        compositeOutput.encodeSerializableElement(descr, 1, serializers[1]!!.value as KSerializer<List<*>>, value.byDevice)
        compositeOutput.encodeIntElement(descr, 2, value.totalVisits)
        compositeOutput.encodeIntElement(descr, 3, value.coveredVisits)
        compositeOutput.endStructure(descr)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns the same list serializers that serialize and deserialize use, in descriptor
        // index order.
        val serializers = VersionDistribution.childSerializers
        return arrayOf(serializers[0]!!.value, serializers[1]!!.value, Int.serializer(), Int.serializer())
    }
}
