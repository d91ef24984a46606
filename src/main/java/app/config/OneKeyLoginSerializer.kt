/*
 * Converts OneKeyLogin to and from a structure of two required fields, a Long phoneNum and an Int
 * phoneArea. Decoding accepts the elements in any order, sets bit 1 for phoneNum and bit 2 for
 * phoneArea, and hands the mask and both values to OneKeyLogin. Encoding writes both elements in
 * index order.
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

internal object OneKeyLoginSerializer: GeneratedSerializer<OneKeyLogin> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.OneKeyLogin", this, 2).apply {
    addElement("phoneNum", false)
    // Indices follow the addElement order, with phoneNum at 0 and phoneArea at 1, and this matches
    // the when branches and the encode calls.
    addElement("phoneArea", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), Int.serializer())

  override fun deserialize(decoder: Decoder): OneKeyLogin = decoder.beginStructure(descriptor).run {
    var index: Int
    var phoneNum = 0L
    var phoneArea = 0
    var flags = 0
    loop@ while (true) {
      when (decodeElementIndex(descriptor).also { index = it }) {
        -1 -> break@loop
        0 -> {
          phoneNum = decodeLongElement(descriptor, 0)
          flags = flags or 1
        }
        1 -> {
          phoneArea = decodeIntElement(descriptor, 1)
          flags = flags or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    endStructure(descriptor)
    // The arguments go in a different order from the elements, so any change to the constructor's
    // parameters must be mirrored here. Example: both fields present gives flags 3, and only
    // phoneArea gives 2.
    OneKeyLogin(flags, phoneArea, phoneNum)
  }

  override fun serialize(encoder: Encoder, value: OneKeyLogin) {
    encoder.beginStructure(descriptor).apply {
      encodeLongElement(descriptor, 0, value.phoneNum)
      encodeIntElement(descriptor, 1, value.phoneArea)
      endStructure(descriptor)
    }
  }
}
