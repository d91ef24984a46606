/*
 * Converts Reward to and from a structure of two required Long elements, userId and contentId.
 * Decoding walks element indices to the -1 end marker, stores each value and sets bit 1 or bit 2,
 * then calls Reward with the values and the mask. Encoding writes userId and then contentId, with
 * no default check.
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

internal object RewardSerializer: GeneratedSerializer<Reward> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.Reward", this, 2).apply {
    addElement("userId", false)
    // Both elements are required, so serialize has no shouldEncodeElementDefault check.
    addElement("contentId", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer())

  override fun deserialize(decoder: Decoder): Reward = decoder.beginStructure(descriptor).run {
    var index: Int
    var userId = 0L
    var contentId = 0L
    var flags = 0
    loop@ while (true) {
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
    // Example: input with contentId 8 before userId 2 still gives userId 2, flags 3 and contentId
    // 8, because the order of arrival does not matter.
    Reward(userId, flags, contentId)
  }

  override fun serialize(encoder: Encoder, value: Reward) {
    encoder.beginStructure(descriptor).apply {
      encodeLongElement(descriptor, 0, value.userId)
      encodeLongElement(descriptor, 1, value.contentId)
      endStructure(descriptor)
    }
  }
}
