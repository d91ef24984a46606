package app.cache.relation

import app.entity.Feedback
import app.entity.UserSimple
import kotlinx.serialization.Serializable

/**
 * Serializable pair of a feedback and its user; user defaults to null when absent.
 * Same pairing as FeedbackWithOptionalUser, but with UserSimple.
 */
@Serializable
data class FeedbackWithOptionalUserSimple(
    val feedback: Feedback,
    val user: UserSimple? = null,
) {
    companion object
}
