/*
 * Reads and writes AuthorityData as a five-field structure through kotlinx.serialization's
 * generated-serializer interface. deserialize takes fields in whatever order the format gives
 * them, sets one bit in a mask for each field it reads, and checks that every required field
 * arrived before it builds the object. serialize writes the fields by index in descriptor order
 * and leaves out a null comment unless the format encodes defaults. childSerializers lists the
 * serializer for each field in the same index order as the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AuthorityDataSerializer : GeneratedSerializer<AuthorityData> {
  /**
   * Element indexes 0 to 4 are the indexes used in deserialize, serialize and childSerializers.
   * Only comment is flagged optional, so parent must be present in the input even when its value
   * is null.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.soltanix.constant.AuthorityData", this, 5).apply {
      addElement("value", false)
      addElement("name", false)
      addElement("depth", false)
      addElement("comment", true)
      addElement("parent", false)
    }

  override fun deserialize(decoder: Decoder): AuthorityData {
    var value: Int
    var name: String?
    var depth: Int
    var comment: String? = null
    var parent: Int? = null
    // Bit i is set when element i has been read: 0x1 value, 0x2 name, 0x4 depth, 0x8 comment, 0x10
    // parent.
    var bitmask: Int
    val composite = decoder.beginStructure(descriptor)
    run {
      var decodedDepth = 0
      var decodedValue = 0
      name = null
      var mask = 0
      var cont = true
      while (cont) {
        // decodeElementIndex returns -1 when the structure ends, and any index outside 0..4 throws
        // UnknownFieldException.
        val element = composite.decodeElementIndex(descriptor)
        when (element) {
          0x0 -> {
            decodedValue = composite.decodeIntElement(descriptor, 0x0)
            mask = mask or 0x1
          }
          0x1 -> {
            name = composite.decodeStringElement(descriptor, 0x1)
            mask = mask or 0x2
          }
          0x2 -> {
            decodedDepth = composite.decodeIntElement(descriptor, 0x2)
            mask = mask or 0x4
          }
          0x3 -> {
            comment = composite.decodeNullableSerializableElement(descriptor, 0x3, StringSerializer, comment)
            mask = mask or 0x8
          }
          0x4 -> {
            parent = composite.decodeNullableSerializableElement(descriptor, 0x4, IntSerializer, parent)
            mask = mask or 0x10
          }
          -1 -> cont = false
          else -> throw UnknownFieldException(element)
        }
      }
      value = decodedValue
      bitmask = mask
      depth = decodedDepth
    }
    composite.endStructure(descriptor)
    // 0x17 covers every bit except comment's 0x8. Example: input with only value, name and depth
    // gives mask 0x7, and 0x7 and 0x17 is 0x7, not 0x17, so the call throws and reports parent as
    // missing.
    if (0x17 != (bitmask and 0x17)) throwMissingFieldException(bitmask, 0x17, descriptor)
    // name cannot be null here because its bit 0x2 passed the check above. An absent comment
    // reaches the constructor as null, the starting value of its local, and not as the class
    // default.
    return AuthorityData(value, name!!, depth, comment, parent)
  }

  override fun serialize(encoder: Encoder, value: AuthorityData) {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeIntElement(descriptor, 0x0, value.value)
    composite.encodeStringElement(descriptor, 0x1, value.name)
    composite.encodeIntElement(descriptor, 0x2, value.depth)
    // A null comment is skipped unless the format encodes defaults, which matches its optional
    // flag in the descriptor.
    if (composite.shouldEncodeElementDefault(descriptor, 0x3) || value.comment != null) {
      composite.encodeNullableSerializableElement(descriptor, 0x3, StringSerializer, value.comment)
    }
    // parent is always written, even when it is null, because deserialize requires its bit.
    composite.encodeNullableSerializableElement(descriptor, 0x4, IntSerializer, value.parent)
    composite.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(IntSerializer, StringSerializer, IntSerializer, StringSerializer.nullable, IntSerializer.nullable)
}
