/*
 * Singleton EntityType tagged INTERACTION, built on NumericColumn with value 600 and tied to
 * InteractionEntityData.
 */
package app.entity2

import app.entity.InteractionEntityData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("INTERACTION")
object InteractionEntity : EntityType<NumericColumn>(600) {
  val targetClass = InteractionEntityData::class
}
