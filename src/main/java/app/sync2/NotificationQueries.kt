/*
 * Reads a user's notifications from the local notification store and looks up the posts, users,
 * followers or targets they point to through repository flows. Each load method then returns a
 * flow that pairs the notification list with those lookups. The store is queried once per call, so
 * the notification list inside the flow is fixed, while the paired lookup values change whenever
 * their repository flows emit. removeNotification and clearNotificationStates also call
 * InteractionApi and write to the store only on an ApiSuccessResponse.
 */
package app.sync2

import app.article.InteractionApi
import app.content.notificationDao
import app.logging.AppLogger
import app.logging.LogEvent
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.LoadState
import app.notification.NotificationTypes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class NotificationQueries {

    suspend fun fetchStatusByIds(ids: List<Long>): Any? {
        val res = InteractionApi.fetchStatuses(ids)
        return mapToState(res)
    }

    suspend fun removeNotification(notificationId: Long): Any? {
        val response = InteractionApi.fetchUnread()
        // Only a successful response changes the store. Any other response goes straight to
        // mapToState.
        if (response is ApiSuccessResponse) {
            val dao = notificationDao()
            dao.insertAll(response.body)
        }
        return mapToState(response)
    }

    suspend fun loadNotificationIds(userId: Long): Flow<Any?> {
        val postId = notificationDao().getFeedNotifications(userId, NotificationTypes.feedTypes)
        // A notification with a null targetId stays in the pair but adds no id. distinct drops
        // repeated ids, so each post is requested only once.
        val idsFlow = feedRepository().flowForList(postId.mapNotNull { it.targetId }.distinct())
        return idsFlow.map { posts -> postId to posts }
    }

    suspend fun loadNotificationsByType(userId: Long): Flow<Any?> {
        val notifications = notificationDao().getMixedNotifications(userId, NotificationTypes.mixedTypes)
        // Grouping by type sends each type's target ids to either the post lookup or the user
        // lookup. A type that is missing from the list yields an empty id list through orEmpty.
        val accessUtils = notifications.groupBy { it.type }
        val entityIds = accessUtils[NotificationTypes.mixedPostType]?.mapNotNull { it.targetId }.orEmpty()
        val postIds = accessUtils[NotificationTypes.mixedUserType]?.mapNotNull { it.targetId }.orEmpty()
        val userIdsFromContent = accessUtils[NotificationTypes.mixedSecondaryPostType]?.mapNotNull { it.targetId }.orEmpty()
        val commentIds = accessUtils[NotificationTypes.mixedSecondaryUserType]?.mapNotNull { it.targetId }.orEmpty()
        // Example: post-type targets [1, 2] and secondary post-type targets [2, 5] give the
        // content ids [1, 2, 5].
        val allContentIds = (entityIds + userIdsFromContent).distinct()
        // Without ids to look up, an empty state is emitted instead of querying
        val postsProvider: Flow<Any?> = if (allContentIds.isNotEmpty()) {
            feedRepository().flowForList(allContentIds)
        } else flowOf(LoadState(null, null))
        val ids = postIds + commentIds
        val userIds = notifications.map { it.fromId }
        // The sender (fromId) of every notification joins the targeted user ids, so senders are
        // looked up even when the target is a post.
        val allUserIds = (ids + userIds).distinct()
        val userProvider: Flow<Any?> = if (allUserIds.isNotEmpty()) {
            userRepository().observeUsers(ids = allUserIds)
        } else flowOf(LoadState(null, null))
        // combine emits once both providers have emitted, and again on each new value from either.
        // The array order is notifications, posts, users.
        return combine(postsProvider, userProvider) { postsValue, usersValue ->
            arrayOf(notifications, postsValue, usersValue)
        }
    }

    suspend fun loadRelatedNotifications(userId: Long): Flow<Any?> {
        val notifications = notificationDao().getRelatedNotifications(userId, NotificationTypes.relatedTypes)
        val feed = feedRepository().flowForList(notifications.mapNotNull { it.targetId }.distinct())
        return feed.map { posts -> notifications to posts }
    }

    suspend fun loadNotificationsOfKind(userId: Long): Flow<Any?> {
        val notifications = notificationDao().getNotificationsOfKind(userId, NotificationTypes.kindTypes)
        val feed = feedRepository().flowForList(notifications.mapNotNull { it.targetId }.distinct())
        return feed.map { posts -> notifications to posts }
    }

    suspend fun loadNotificationsWithTypes(userId: Long): Flow<Any?> {
        val items = notificationDao().getNotificationsOfType(NotificationTypes.followerType, userId)
        // Follower-type notifications are matched to followers by sender id, not by targetId.
        val task = followRepository().observeFollowers(items.map { it.fromId })
        return task.map { followers -> items to followers }
    }

    suspend fun loadGroupedNotifications(userId: Long): Flow<Any?> {
        val types = setOf(
            NotificationTypes.groupedPostType,
            NotificationTypes.groupedSecondaryPostType,
            NotificationTypes.groupedUserType
        )
        val notifications = notificationDao().getGroupedNotifications(userId, types)
        val accessUtils = notifications.groupBy { it.type }
        // Both post types feed one post lookup, while user-type targets go to observeUsers.
        val postedIds = accessUtils[NotificationTypes.groupedPostType].orEmpty() +
            accessUtils[NotificationTypes.groupedSecondaryPostType].orEmpty()
        val replyIds = accessUtils[NotificationTypes.groupedUserType].orEmpty()
        val post = feedRepository().flowForList(postedIds.mapNotNull { it.targetId }.distinct())
        val users = followRepository().observeFollowers(notifications.map { it.fromId }.distinct())
        val ids = replyIds.mapNotNull { it.targetId }.distinct()
        val replies = userRepository().observeUsers(ids = ids)
        // Unlike loadNotificationsByType, empty id lists are passed to the repositories instead of
        // flowOf, so this flow waits until all three lookups have emitted.
        return combine(post, users, replies) { postsValue, followersValue, repliesValue ->
            arrayOf(notifications, postsValue, followersValue, repliesValue)
        }
    }

    suspend fun loadPendingNotifications(userId: Long): Flow<Any?> {
        val users = notificationDao().getPendingNotifications(userId, NotificationTypes.pendingTypes)
        val dashboardState = targetRepository().observeByIds(users.mapNotNull { it.targetId }.distinct())
        // mapLatest pairs the same fixed notification list with each new target state.
        return dashboardState.mapLatest { state -> users to state }
    }

    suspend fun clearNotificationStates(ids: ArrayList<Long>): Any? {
        val response = InteractionApi.markRead(ids = ids)
        if (response is ApiSuccessResponse) {
            val dao = notificationDao()
            dao.clearStates(ids)
        }
        // An error response is logged and still returned through mapToState, so the caller also
        // receives it.
        if (response is ApiErrorResponse) {
            AppLogger.d(LogEvent(response.errorMessage))
        }
        return mapToState(response)
    }
}
