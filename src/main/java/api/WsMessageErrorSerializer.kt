/*
 * Reads and writes WsMessageError as three fields: an optional nullable uuid, a required msg and
 * an optional permanent flag. deserialize accepts the fields in any order, marks each one it reads
 * in a bit mask, and fails only when msg is absent. serialize leaves out uuid when it is null and
 * permanent when it is false, unless the format encodes defaults. The descriptor, both methods and
 * childSerializers share the element order uuid, msg, permanent.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object WsMessageErrorSerializer : GeneratedSerializer<WsMessageError> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.soltanix.constant.WSMessageError", this, 3).apply {
      addElement("uuid", true)
      addElement("msg", false)
      addElement("permanent", true)
    }

  override fun deserialize(decoder: Decoder): WsMessageError {
    var uuid: String?
    var msg: String?
    var permanent: Boolean
    var bitmask: Int
    val composite = decoder.beginStructure(descriptor)
    run {
      // These starting values are what absent fields decode to: uuid becomes null and permanent
      // becomes false.
      var decodedPermanent = false
      var decodedMsg: String? = null
      var decodedUuid: String? = null
      var mask = 0
      var cont = true
      while (cont) {
        val element = composite.decodeElementIndex(descriptor)
        when (element) {
          0x0 -> {
            decodedUuid = composite.decodeNullableSerializableElement(descriptor, 0x0, StringSerializer, decodedUuid)
            mask = mask or 0x1
          }
          0x1 -> {
            decodedMsg = composite.decodeStringElement(descriptor, 0x1)
            mask = mask or 0x2
          }
          0x2 -> {
            decodedPermanent = composite.decodeBooleanElement(descriptor, 0x2)
            mask = mask or 0x4
          }
          -1 -> cont = false
          else -> throw UnknownFieldException(element)
        }
      }
      uuid = decodedUuid
      msg = decodedMsg
      permanent = decodedPermanent
      bitmask = mask
    }
    composite.endStructure(descriptor)
    // Only bit 0x2, msg, is required. Example: input with uuid and permanent gives mask 0x5, and
    // 0x5 and 0x2 is 0, so the call throws.
    if (0x2 != (bitmask and 0x2)) throwMissingFieldException(bitmask, 0x2, descriptor)
    // msg cannot be null here because its bit passed the check above.
    return WsMessageError(uuid, msg!!, permanent)
  }

  override fun serialize(encoder: Encoder, value: WsMessageError) {
    val composite = encoder.beginStructure(descriptor)
    if (composite.shouldEncodeElementDefault(descriptor, 0x0) || value.uuid != null) {
      composite.encodeNullableSerializableElement(descriptor, 0x0, StringSerializer, value.uuid)
    }
    composite.encodeStringElement(descriptor, 0x1, value.msg)
    // A false flag is skipped; when it is absent on decode, it comes back as false.
    if (composite.shouldEncodeElementDefault(descriptor, 0x2) || value.permanent) {
      composite.encodeBooleanElement(descriptor, 0x2, value.permanent)
    }
    composite.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer.nullable, StringSerializer, BooleanSerializer)
}
