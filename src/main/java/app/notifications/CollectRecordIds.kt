package app.notifications

import app.entity.Notification
import app.sync2.FeedbackSyncs
import app.sync2.NotificationQueries

/**
 * Collects the ids of records that have a state set and clears their notification states.
 */
class CollectRecordIds(
    val records2: List<Pair<*, *>>
) {
    suspend fun collect() {
        val queries: NotificationQueries = FeedbackSyncs.getLazyService()
        val items2 = records2
            .map { it.first as Notification }
            .mapNotNull { if (it.state == null) null else it.id }
        // An empty list is still passed through when no record has a state.
        queries.clearNotificationStates(items2)
    }
}
