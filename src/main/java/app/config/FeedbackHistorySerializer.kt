/*
 * Converts FeedbackHistory to and from a structure with one required Long element, userId.
 * Decoding loops over element indices until the end marker, sets bit 1 when userId arrives and
 * passes the mask to FeedbackHistory. Encoding always writes userId.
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

internal object FeedbackHistorySerializer: GeneratedSerializer<FeedbackHistory> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.FeedbackHistory", this, 1).apply {
    // Passing false marks userId as required, so a format can report it as missing when it is
    // absent.
    addElement("userId", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  override fun deserialize(decoder: Decoder): FeedbackHistory = decoder.beginStructure(descriptor).run {
    var index: Int
    var userId = 0L
    var flags = 0
    loop@ while (true) {
      // Any index other than 0 or the end marker -1 aborts decoding with UnknownFieldException.
      when (decodeElementIndex(descriptor).also { index = it }) {
        -1 -> break@loop
        0 -> {
          userId = decodeLongElement(descriptor, 0)
          flags = flags or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    endStructure(descriptor)
    // With empty input, flags stays 0 and userId keeps the placeholder 0L, so the mask is the only
    // sign that userId was absent.
    FeedbackHistory(flags, userId)
  }

  override fun serialize(encoder: Encoder, value: FeedbackHistory) {
    encoder.beginStructure(descriptor).apply {
      encodeLongElement(descriptor, 0, value.userId)
      endStructure(descriptor)
    }
  }
}
