/*
 * Serializable data naming the content to re-edit, plus an optional hashtag id that defaults to
 * null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ReEditArticle(
    val contentId: Long,
    val hashTagId: Long? = null,
)
