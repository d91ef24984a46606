/*
 * Converts AllPages to and from a structure with one optional Int element, initialPage, whose
 * local default is 0. Decoding collects the element and a bit mask of what was seen, then builds
 * AllPages from both. Encoding leaves initialPage out when it equals 0, unless the format asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AllPagesSerializer: GeneratedSerializer<AllPages> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.AllPages", this, 1).apply {
    addElement("initialPage", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  override fun deserialize(decoder: Decoder): AllPages = decoder.beginStructure(descriptor).run {
    var index: Int
    var initialPage = 0
    var flags = 0
    loop@ while (true) {
      when (decodeElementIndex(descriptor).also { index = it }) {
        -1 -> break@loop
        0 -> {
          // Bit 1 records that initialPage came from the input rather than from the local default
          // of 0.
          initialPage = decodeIntElement(descriptor, 0)
          flags = flags or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    endStructure(descriptor)
    AllPages(flags, initialPage)
  }

  override fun serialize(encoder: Encoder, value: AllPages) {
    val initialPage = value.initialPage
    encoder.beginStructure(descriptor).apply {
      // Example: initialPage 0 is written only if shouldEncodeElementDefault is true, and
      // initialPage 3 is always written.
      if (shouldEncodeElementDefault(descriptor, 0) || initialPage != 0) encodeIntElement(descriptor, 0, initialPage)
      endStructure(descriptor)
    }
  }
}
