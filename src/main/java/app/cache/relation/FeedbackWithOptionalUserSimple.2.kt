package app.cache.relation

import app.entity.Feedback
import app.entity.UserSimple
import kotlinx.serialization.Serializable

/**
 * Same pairing as FeedbackWithOptionalUser, but with UserSimple; user defaults to null.
 */
@Serializable
data class FeedbackWithOptionalUserSimple(
    val feedback: Feedback,
    val user: UserSimple? = null,
)
