/*
 * Reads and writes VersionRecord as three elements in index order: version, count and pct.
 * Encoding always writes all three. Decoding accepts them in any order and does no presence check,
 * so an absent element simply keeps its start value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.entity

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

object VersionRecordSerializer : KSerializer<VersionRecord> {
    /**
     * None of the elements is marked optional, which tells formats that the serializer always
     * writes all three.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.soltanix.entity.VersionRecord") {
            element<String>("version")
            element<Int>("count")
            element<Int>("pct")
        }

    override fun deserialize(decoder: Decoder): VersionRecord {
        // If the input omits version, count or pct, the record gets "", 0 or 0 respectively
        // instead of an error.
        var version = ""
        var count = 0
        var pct = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> version = decodeStringElement(descriptor, 0)
                    1 -> count = decodeIntElement(descriptor, 1)
                    2 -> pct = decodeIntElement(descriptor, 2)
                    // The break ends the loop so decodeStructure can finish. An index other than 0
                    // to 2 raises UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return VersionRecord(
            version = version,
            count = count,
            pct = pct
        )
    }

    /**
     * The elements are written in descriptor order with no default check, so a count of 0 still
     * appears in the output.
     */
    override fun serialize(encoder: Encoder, value: VersionRecord) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.version)
            encodeIntElement(descriptor, 1, value.count)
            encodeIntElement(descriptor, 2, value.pct)
        }
    }
}
