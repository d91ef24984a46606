/*
 * Pairs one feedback record with a user who may be absent.
 */
package app.cache.relation

import app.entity.Feedback
import app.entity.UserEntity
import kotlinx.serialization.Serializable

/**
 * The null default lets decoded input omit the user.
 */
@Serializable
data class FeedbackWithOptionalUser(
    val feedback: Feedback,
    val user: UserEntity? = null,
)
