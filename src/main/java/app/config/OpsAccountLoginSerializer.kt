/*
 * Maps OpsAccountLogin to a structure with one optional, nullable String element named uid.
 * Decoding starts uid at null and overwrites it whenever the format yields index 0, so an input
 * without that element keeps the default. Encoding skips uid when it is null, unless the format
 * asks for default values to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object OpsAccountLoginSerializer : GeneratedSerializer<OpsAccountLogin> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.OpsAccountLogin", this, 1).apply {
    // Passing true marks uid as optional, so input that lacks it decodes without a missing-field
    // error.
    addElement("uid", true)
  }

  override fun deserialize(decoder: Decoder): OpsAccountLogin {
    val desc = descriptor
    val structure = decoder.beginStructure(desc)
    var uid: String? = null
    var index = 0
    var canContinue = true
    while (canContinue) {
      index = structure.decodeElementIndex(desc)
      when (index) {
        -1 -> canContinue = false
        0 -> uid = structure.decodeNullableSerializableElement(desc, 0, StringSerializer, uid)
        else -> throw UnknownFieldException(index)
      }
    }
    structure.endStructure(desc)
    val login = OpsAccountLogin(
      uid = uid,
    )
    return login
  }

  override fun serialize(encoder: Encoder, value: OpsAccountLogin) {
    val desc = descriptor
    val self = value
    val output = encoder.beginStructure(desc)
    // If uid is null and defaults are not required, nothing is written for it, and decoding that
    // output gives uid = null again.
    if (output.shouldEncodeElementDefault(desc, 0) || self.uid != null) output.encodeNullableSerializableElement(desc, 0, StringSerializer, self.uid)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)
}
