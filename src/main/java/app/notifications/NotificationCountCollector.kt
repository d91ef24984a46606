/*
 * Counts the current user's notifications whose type is in NotificationTypes.types and whose state
 * is not null, then hands each count from a Room-backed flow over the notifications table to a
 * CountCollector.
 */
package app.notifications

import app.db.DaoProvider
import app.db.NotificationCountCallable
import app.repository.RepositoryProvider
import app.types.NotificationTypes
import app.util3.RoomFlows
import app.util5.AppUtils
import kotlinx.coroutines.CoroutineScope

class NotificationCountCollector(val viewModel: MessageViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RepositoryProvider.notificationRepository()
        val userId = viewModel.currentUserId
        val dao = DaoProvider.notificationDao()
        val types = NotificationTypes.types
        // One placeholder per notification type in the IN clause
        val builder = StringBuilder()
        builder.append("SELECT COUNT(*) FROM notifications WHERE toUserId = ? AND type IN (")
        AppUtils.appendPlaceholders(types.size, builder)
        val sql = builder.append(") AND state IS NOT NULL").toString()
        // NotificationCountCallable gets the same sql, user id and types list that sized the
        // placeholders, so the number of bound values matches the number of ? marks.
        val countFlow = RoomFlows.flowRoomCountInternal(dao.database, false, arrayOf("notifications"),
            NotificationCountCallable(sql, userId, types, 0))
        // collect suspends invoke until the flow completes, so this call does not return while
        // counts keep arriving.
        countFlow.collect(CountCollector(viewModel, 3))
    }
}
