/*
 * Carries one cached feed row's ranking and fetch-time fields as plain immutable values.
 */
package app.content

data class FeedCacheEntity(
    val key: String,
    val scope: String,
    val score: Double,
    val orderIdx: Long,
    val fetchedAt: Long,
)
