/*
 * Matches a fixed batch of notifications against fetched contents, users and comments, and sorts
 * them into like, unlike, favorite, unfavorite, comment-like and comment-unlike groups per target.
 * The three fetch results are checked first, and if any of them is not an ObjectStringPairSecond
 * the call returns early. Otherwise the notifications whose target and sender both resolve are
 * kept and passed to FeedbackSyncs with the full list. They are then split by type and state and
 * grouped by target into a LikeAndFavoriteResult.
 */
package app.sync2

import app.cache.relation.CommentWithUser
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.entity.Notification
import app.entity.UserEntity
import app.model.ApiException
import app.model.ObjectStringPair
import app.model.ObjectStringPairFirst
import app.model.ObjectStringPairSecond
import app.notification.NotificationType
import app.state.NotificationState
import app.util.mergeMessages

class PageSync(private val notifications: List<Notification>) {

    /**
     * The result is one of three values: an ObjectStringPairFirst holding two nulls, an
     * ApiException, or an ObjectStringPairSecond carrying the grouped result.
     */
    suspend operator fun invoke(
        contents: ObjectStringPair<List<ContentSimpleWithAuthorsSimple>?, String?>,
        users: ObjectStringPair<List<UserEntity>?, String?>,
        comments: ObjectStringPair<List<CommentWithUser>?, String?>,
    ): Any {
        // A null list gives an empty map, and if two entries share an id the later one wins under
        // associate.
        val contentsById = contents.first?.associate { it.content.id to it } ?: emptyMap()
        val usersById = users.first?.associate { it.id to it } ?: emptyMap()
        val commentsById = comments.first?.associate { it.comment.id to it } ?: emptyMap()
        if (contents !is ObjectStringPairSecond || users !is ObjectStringPairSecond || comments !is ObjectStringPairSecond) {
            // No ApiException among the inputs gives the empty first-pair, and any ApiException
            // gives an ApiException with merged messages.
            return if (contents !is ApiException && users !is ApiException && comments !is ApiException) ObjectStringPairFirst<Unit?, Unit?>(null, null) else ApiException(mergeMessages(contents.second, users.second))
        }
        // keep only notifications whose target and sender are both known
        val matched = notifications.filter { x -> x.targetId?.let { if (x.type == NotificationType.COMMENT_LIKE) commentsById.containsKey(it) else contentsById.containsKey(it) } == true && usersById.containsKey(x.fromId) }

        FeedbackSyncs.uploadMissing(notifications, matched)

        // Only ACTIVE and null states are read. For example, LIKE notifications with states
        // ACTIVE, null and ACTIVE give two pageLikes and one pageUnlike, and any other state is
        // discarded.
        val pageLikesByState = matched.filter { n -> n.type == NotificationType.LIKE }.groupBy { it.state }
        val pageLikes = pageLikesByState[NotificationState.ACTIVE] ?: emptyList()
        val pageUnlikes = pageLikesByState[null] ?: emptyList()
        val pageFavoritesByState = matched.filter { n -> n.type == NotificationType.FAVORITE }.groupBy { it.state }
        val pageFavorites = pageFavoritesByState[NotificationState.ACTIVE] ?: emptyList()
        val pageUnfavorites = pageFavoritesByState[null] ?: emptyList()
        val commentLikesByState = matched.filter { n -> n.type == NotificationType.COMMENT_LIKE }.groupBy { it.state }
        val commentLikes = commentLikesByState[NotificationState.ACTIVE] ?: emptyList()
        val commentUnlikes = commentLikesByState[null] ?: emptyList()
        // Each bucket becomes pairs of a target and its (notification, sender) pairs. The lookups
        // cannot miss, because matched already required both keys, so mapNotNull only satisfies
        // nullability.
        return ObjectStringPairSecond<LikeAndFavoriteResult>(LikeAndFavoriteResult(
                pageLike = pageLikes.groupBy { it.targetId }.mapNotNull { (k, v) ->
                    k?.let { contentsById[k] }?.let { c -> Pair(c, v.mapNotNull { x -> usersById[x.fromId]?.let { Pair(x, it) } }) }
                },
                pageUnlike = pageUnlikes.groupBy { it.targetId }.mapNotNull { (k, v) ->
                    k?.let { contentsById[k] }?.let { c -> Pair(c, v.mapNotNull { x -> usersById[x.fromId]?.let { Pair(x, it) } }) }
                },
                pageFavorite = pageFavorites.groupBy { it.targetId }.mapNotNull { (k, v) ->
                    k?.let { contentsById[k] }?.let { c -> Pair(c, v.mapNotNull { x -> usersById[x.fromId]?.let { Pair(x, it) } }) }
                },
                pageUnfavorite = pageUnfavorites.groupBy { it.targetId }.mapNotNull { (k, v) ->
                    k?.let { contentsById[k] }?.let { c -> Pair(c, v.mapNotNull { x -> usersById[x.fromId]?.let { Pair(x, it) } }) }
                },
                commentLike = commentLikes.groupBy { it.targetId }.mapNotNull { (k, v) ->
                    k?.let { commentsById[k] }?.let { c -> Pair(c, v.mapNotNull { x -> usersById[x.fromId]?.let { Pair(x, it) } }) }
                },
                commentUnlike = commentUnlikes.groupBy { it.targetId }.mapNotNull { (k, v) ->
                    k?.let { commentsById[k] }?.let { c -> Pair(c, v.mapNotNull { x -> usersById[x.fromId]?.let { Pair(x, it) } }) }
                },
        ), null)
    }
}
