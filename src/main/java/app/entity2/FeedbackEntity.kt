/*
 * Singleton EntityType tagged FEEDBACK, built on BlobColumn2 with value 500 and tied to Feedback.
 */
package app.entity2

import app.entity.Feedback
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FEEDBACK")
object FeedbackEntity : EntityType<BlobColumn2>(500) {
  val targetClass = Feedback::class
}
