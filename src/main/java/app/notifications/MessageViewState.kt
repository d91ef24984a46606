/*
 * An immutable snapshot of nine per-category counts of new items, plus a nullable summary list
 * whose elements may also be null.
 */
package app.notifications

data class MessageViewState(
    val newFollowerCount: Int,
    val newCommentCount: Int,
    val newLikeCount: Int,
    val newFavoriteCount: Int,
    val newCommentLikeCount: Int,
    val newContentStateCount: Int,
    val newContentReportCount: Int,
    val newAwardCount: Int,
    val newRewardCount: Int,
    val messageSummary: List<Any?>?
)
