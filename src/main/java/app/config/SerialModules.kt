/*
 * Builds one shared Json instance whose serializers module registers four ColumnSource subclasses.
 * ColumnSource values can then be encoded with a type discriminator and decoded back to the
 * matching subclass.
 */
package app.config

import app.entity2.ColumnSource
import app.entity2.UserTarget
import app.entity2.ColumnSetSerializer
import app.entity2.UserColumnsSerializer
import app.entity2.MessageTarget
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

class SerialModules {
    companion object {
        val serializersModule =
            SerializersModule {
                polymorphic<ColumnSource> {
                    // Each entry pairs a KClass with its generated serializer, and that class's
                    // serial name becomes the discriminator value in the JSON.
                    subclass(UserTarget::class, UserTarget.serializer())
                    subclass(ColumnSetSerializer::class, ColumnSetSerializer.serializer())
                    subclass(UserColumnsSerializer::class, UserColumnsSerializer.serializer())
                    subclass(MessageTarget::class, MessageTarget.serializer())
                }
            }

        val json = Json { serializersModule = SerialModules.serializersModule }
    }
}
