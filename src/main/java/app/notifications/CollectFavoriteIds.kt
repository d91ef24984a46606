/*
 * Collects the ids of notifications whose state is set, taking each pair's first element as a
 * Notification, and asks the feedback service to clear those states.
 */
package app.notifications

import app.entity.Notification
import app.sync2.FeedbackSyncs

suspend fun collectFavoriteIds(notifications: List<Pair<*, *>>) {
    val ids = notifications.mapNotNull {
        val notification = it.first as Notification
        if (notification.state != null) notification.id else null
    }
    FeedbackSyncs.lazyService.clearNotificationStates(ids)
}
