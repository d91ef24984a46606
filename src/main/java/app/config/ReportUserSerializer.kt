/*
 * Converts ReportUser to and from a structure of two required Longs, operatorId at index 0 and
 * userId at index 1. The decode loop sets bit 1 for operatorId and bit 2 for userId as they
 * arrive, in any order. It then passes both values and the mask to ReportUser. Encoding writes
 * both elements unconditionally.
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

internal object ReportUserSerializer: GeneratedSerializer<ReportUser> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.ReportUser", this, 2).apply {
    addElement("operatorId", false)
    addElement("userId", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Long.serializer())

  override fun deserialize(decoder: Decoder): ReportUser = decoder.beginStructure(descriptor).run {
    var index: Int
    var operatorId = 0L
    var userId = 0L
    var flags = 0
    loop@ while (true) {
      // The loop ends only when the decoder returns -1, and unexpected indices throw
      // UnknownFieldException before endStructure runs.
      when (decodeElementIndex(descriptor).also { index = it }) {
        -1 -> break@loop
        0 -> {
          operatorId = decodeLongElement(descriptor, 0)
          flags = flags or 1
        }
        1 -> {
          userId = decodeLongElement(descriptor, 1)
          flags = flags or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    endStructure(descriptor)
    // The mask sits between the two values here. Example: input with only operatorId 5 gives
    // operatorId 5, flags 1 and userId 0L.
    ReportUser(operatorId, flags, userId)
  }

  override fun serialize(encoder: Encoder, value: ReportUser) {
    encoder.beginStructure(descriptor).apply {
      encodeLongElement(descriptor, 0, value.operatorId)
      encodeLongElement(descriptor, 1, value.userId)
      endStructure(descriptor)
    }
  }
}
