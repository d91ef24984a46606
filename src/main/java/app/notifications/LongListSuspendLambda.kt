/*
 * Clears, in one call to the lazy service, the states of all selected notifications from every
 * group.
 */
package app.notifications

import app.entity.Notification
import app.state.NotificationStates
import app.sync2.FeedbackSyncs

internal suspend fun collectNotificationIds(pairs: List<Pair<*, *>>){
    FeedbackSyncs
        .getLazyService()
        .clearNotificationStates(pairs
        .flatMap {
            // Each group's second value must be a list of pairs whose first is a Notification, or
            // the casts throw.
            val notifications = it.second as List<Pair<*, *>>
            notifications.mapNotNull {
                val ntc = it.first as Notification
                if (ntc.state == NotificationStates.selected) ntc.id else null
            }
        })
}
