/*
 * Converts NewComment to and from a structure holding one required Long, userId. The decode loop
 * reads element indices until -1, stores userId and sets bit 1 on each hit, then builds NewComment
 * from the mask and the value. Encoding writes userId unconditionally.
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

internal object NewCommentSerializer: GeneratedSerializer<NewComment> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.NewComment", this, 1).apply {
    addElement("userId", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

  override fun deserialize(decoder: Decoder): NewComment = decoder.beginStructure(descriptor).run {
    var index: Int
    var userId = 0L
    var flags = 0
    loop@ while (true) {
      // Indices arrive in whatever order the format reports them, and a repeated userId overwrites
      // the earlier one.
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
    // Example: userId 42 in the input gives flags 1 and 42, and a missing userId gives flags 0 and
    // 0L.
    NewComment(flags, userId)
  }

  override fun serialize(encoder: Encoder, value: NewComment) {
    encoder.beginStructure(descriptor).apply {
      encodeLongElement(descriptor, 0, value.userId)
      endStructure(descriptor)
    }
  }
}
