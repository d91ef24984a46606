/*
 * Converts ReEditVideo to and from a structure with a required Long, contentId, and an optional
 * nullable Long, hashTagId. Decoding loops until -1, sets bit 1 for contentId and bit 2 for
 * hashTagId, and passes the mask to ReEditVideo's seen constructor. That constructor rejects input
 * without contentId and nulls hashTagId when it was not seen. Encoding always writes contentId,
 * and writes hashTagId when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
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

internal object ReEditVideoSerializer: GeneratedSerializer<ReEditVideo> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.ReEditVideo", this, 2).apply {
    addElement("contentId", false)
    // Passing true marks hashTagId as optional, so its absence is not an error.
    addElement("hashTagId", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer().nullable)

  override fun deserialize(decoder: Decoder): ReEditVideo = decoder.beginStructure(descriptor).run {
    var index: Int
    var flags = 0
    var contentId = 0L
    var hashTagId: Long? = null
    loop@ while (true) {
      when (decodeElementIndex(descriptor).also { index = it }) {
        -1 -> break@loop
        0 -> {
          contentId = decodeLongElement(descriptor, 0)
          flags = flags or 1
        }
        1 -> {
          // An explicit null in the input still sets bit 2, so ReEditVideo keeps the decoded null.
          hashTagId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), hashTagId)
          flags = flags or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    endStructure(descriptor)
    ReEditVideo(flags, contentId, hashTagId)
  }

  override fun serialize(encoder: Encoder, value: ReEditVideo) {
    encoder.beginStructure(descriptor).apply {
      encodeLongElement(descriptor, 0, value.contentId)
      // Example: a null hashTagId is omitted unless shouldEncodeElementDefault is true, and
      // hashTagId 9 is always written.
      if (shouldEncodeElementDefault(descriptor, 1) || value.hashTagId != null) encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.hashTagId)
      endStructure(descriptor)
    }
  }
}
