/*
 * Converts a Group to and from two required Long elements, groupId at index 0 and userId at index
 * 1, through the structured encoder and decoder of kotlinx.serialization. Decoding takes elements
 * in whatever order the format yields them, records each one in a bit mask, and rejects the input
 * if either is missing. Encoding writes both in index order.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GroupSerializer : GeneratedSerializer<Group> {
  /**
   * The order of the addElement calls fixes the indices 0 and 1 that deserialize and serialize
   * use, and false marks both elements as required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.Group", this, 2).apply {
    addElement("groupId", false)
    addElement("userId", false)
  }

  override fun deserialize(decoder: Decoder): Group {
    val desc = descriptor
    val structure = decoder.beginStructure(desc)
    var groupId: Long = 0
    var userId: Long = 0
    // Bit 1 marks groupId and bit 2 marks userId, so a complete input leaves seen at 3; if only
    // groupId is present, seen is 1 and the check below fails.
    var seen = 0
    var decodeElementindex = 0
    var canContinue = true
    while (canContinue) {
      decodeElementindex = structure.decodeElementIndex(desc)
      // The value -1 means the decoder has no more elements, and any index above 1 stops decoding
      // with UnknownFieldException.
      when (decodeElementindex) {
        -1 -> canContinue = false
        0 -> {
          groupId = structure.decodeLongElement(desc, 0)
          seen = seen or 1
        }
        1 -> {
          userId = structure.decodeLongElement(desc, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(decodeElementindex)
      }
    }
    structure.endStructure(desc)
    // Both elements are required.
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, desc)
    val group = Group(
      groupId,
      seen,
      userId,
    )
    return group
  }

  override fun serialize(encoder: Encoder, value: Group) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeLongElement(desc, 0, value.groupId)
    output.encodeLongElement(desc, 1, value.userId)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, LongSerializer)
}
