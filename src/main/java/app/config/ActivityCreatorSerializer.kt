/*
 * Converts PublishRecord to and from a structure whose single element, hashTagId, is an optional
 * nullable Long. Decoding reads element indices until the decoder reports the end, records in a
 * bit mask whether hashTagId arrived, and hands that mask and the value to PublishRecord. Encoding
 * skips a null hashTagId unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ActivityCreatorSerializer: GeneratedSerializer<PublishRecord> {
  /**
   * The only element is marked optional, so input that lacks hashTagId still decodes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.ActivityCreator", this, 1).apply {
    addElement("hashTagId", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer().nullable)

  override fun deserialize(decoder: Decoder): PublishRecord = decoder.beginStructure(descriptor).run {
    var index: Int
    var hashTagId: Long? = null
    var flags = 0
    loop@ while (true) {
      when (decodeElementIndex(descriptor).also { index = it }) {
        -1 -> break@loop
        0 -> {
          // A repeated key overwrites the earlier value, and bit 1 stays set.
          hashTagId = decodeNullableSerializableElement(descriptor, 0, Long.serializer(), hashTagId)
          flags = flags or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    endStructure(descriptor)
    // Example: hashTagId 7 in the input gives flags 1 and 7, and an empty structure gives flags 0
    // and null.
    PublishRecord(flags, hashTagId)
  }

  override fun serialize(encoder: Encoder, value: PublishRecord) {
    val hashTagId = value.hashTagId
    encoder.beginStructure(descriptor).apply {
      // Example: hashTagId 4 is always written, and null is written only when
      // shouldEncodeElementDefault returns true.
      if (shouldEncodeElementDefault(descriptor, 0) || hashTagId != null) encodeNullableSerializableElement(descriptor, 0, Long.serializer(), hashTagId)
      endStructure(descriptor)
    }
  }
}
