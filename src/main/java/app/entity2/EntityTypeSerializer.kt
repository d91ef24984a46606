/*
 * Builds a polymorphic serializer for the sealed EntityType hierarchy. It lists twelve subtypes
 * and pairs each with its generated serializer, so values are encoded with a type discriminator
 * under the given serial name.
 */
package app.entity2

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
fun serializer(typeSerial0: KSerializer<*>): KSerializer<*> {
  // Position matters: each class here is matched by index with the serializer in the same slot
  // below, so both arrays must keep the same length and order.
  val subclasses: Array<KClass<out EntityType<*>>> = arrayOf(CommentTarget::class,
      MediaTarget::class,
      FeedbackEntity::class,
      InteractionEntity::class,
      MessageTarget::class,
      ArticleTarget::class,
      UserTarget::class,
      ProfileTarget::class,
      GroupTarget::class,
      UserColumnsSerializer::class,
      ColumnSource::class,
      RevenueColumnsSerializer::class)
  val subclassSerializers: Array<KSerializer<out EntityType<*>>> = arrayOf(CommentTarget.serializer(),
      MediaTarget.serializer(), FeedbackEntity.serializer(), InteractionEntity.serializer(),
      MessageTarget.serializer(), ArticleTarget.serializer(),
      UserTarget.serializer(), ProfileTarget.serializer(), GroupTarget.serializer(),
      UserColumnsSerializer.serializer(), ColumnSource.serializer(), RevenueColumnsSerializer.serializer())
  return SealedClassSerializer("com.soltanix.entity.common.EntityType",
      EntityType::class, subclasses, subclassSerializers)
}
