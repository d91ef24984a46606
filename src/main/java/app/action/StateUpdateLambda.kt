package app.action

import androidx.compose.runtime.MutableState
import app.entity.Feedback

class StateUpdateLambda(
  val `$tmp0_updatedItem`: Feedback,
  val `$feedbackId$delegate`: MutableState<Long?>,
  val `$count$delegate`: MutableState<Int>,
  val `$id`: Int,
) : Function2<List<Feedback>, Int, Unit> {
  /**
   * Both ids run the same update: store the edited item's feedbackId and take newCount as the new count;
   * feedbacks is ignored.
   */
  override operator fun invoke(feedbacks: List<Feedback>, newCount: Int) {
    when(`$id`) {
      0 -> {
        `$feedbackId$delegate`.value = `$tmp0_updatedItem`.feedbackId
        `$count$delegate`.value = newCount
      }
      else -> {
        `$feedbackId$delegate`.value = `$tmp0_updatedItem`.feedbackId
        `$count$delegate`.value = newCount
      }
    }
  }
}
