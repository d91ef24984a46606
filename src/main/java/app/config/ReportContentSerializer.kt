/*
 * Converts ReportContent to and from a structure of two required Longs, userId and contentId.
 * Decoding reads elements until the end marker, marks userId with bit 1 and contentId with bit 2,
 * and builds ReportContent from the values and the mask. Encoding writes both elements in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ReportContentSerializer: GeneratedSerializer<ReportContent> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.ReportContent", this, 2).apply {
    addElement("userId", false)
    addElement("contentId", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer())

  override fun deserialize(decoder: Decoder): ReportContent = decoder.beginStructure(descriptor).run {
    var index: Int
    var userId = 0L
    var contentId = 0L
    var flags = 0
    loop@ while (true) {
      // Any index above 1 stops decoding with UnknownFieldException before endStructure is
      // reached.
      when (decodeElementIndex(descriptor).also { index = it }) {
        -1 -> break@loop
        0 -> {
          userId = decodeLongElement(descriptor, 0)
          flags = flags or 1
        }
        1 -> {
          contentId = decodeLongElement(descriptor, 1)
          flags = flags or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    endStructure(descriptor)
    // The arguments run userId, flags, contentId, which is not the element order. Example: both
    // fields give flags 3, and only contentId gives flags 2 with userId left at 0L.
    ReportContent(userId, flags, contentId)
  }

  override fun serialize(encoder: Encoder, value: ReportContent) {
    encoder.beginStructure(descriptor).apply {
      encodeLongElement(descriptor, 0, value.userId)
      encodeLongElement(descriptor, 1, value.contentId)
      endStructure(descriptor)
    }
  }
}
