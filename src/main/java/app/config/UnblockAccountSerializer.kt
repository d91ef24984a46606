/*
 * Serializes UnblockAccount as a structure with one required Long element, userId. Decoding reads
 * elements until the decoder reports the end, throws on unknown indices and checks for presence
 * after the loop. Encoding writes userId unconditionally.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object UnblockAccountSerializer : GeneratedSerializer<UnblockAccount> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.soltanix.UnblockAccount", this, 1).apply {
        // false marks userId as not optional in the descriptor.
        addElement("userId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun deserialize(decoder: Decoder): UnblockAccount {
        // A primitive Long cannot signal absence, so the separate seen bit records whether userId
        // arrived.
        var userId = 0L
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    userId = input.decodeLongElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // userId 为必填字段
        if ((seen and 1) != 1) throw MissingFieldException("userId", descriptor.serialName)
        return UnblockAccount(userId)
    }

    override fun serialize(encoder: Encoder, value: UnblockAccount) {
        val output = encoder.beginStructure(descriptor)
        output.encodeLongElement(descriptor, 0, value.userId)
        output.endStructure(descriptor)
    }
}
