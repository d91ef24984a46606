/*
 * Builds a SQL count of notifications for the view model's user whose type is in
 * PlayerStateEmitter.types and whose state is not null, then passes it with the notifications
 * table to W9.k.k and collects the result into CacheEntryFactory2 with kind 5.
 */
package app.notifications

import app.data.AppDatabaseProvider
import app.content.CountByIdsQuery
import app.notifications.PlayerStateEmitter
import app.repository.Repositories

suspend fun UnreadCountQuery(viewModel: SettingsViewModel) {
    Repositories.notificationRepository()
    val userId = viewModel.id
    val dao = AppDatabaseProvider.notificationDao()
    val types = PlayerStateEmitter.types
    val builder = StringBuilder()
    builder.append("SELECT COUNT(*) FROM notifications WHERE toUserId = ? AND type IN (")
    y5.b_2.d(types.size, builder)
    // The closing parenthesis and the state condition are appended only after y5.b_2.d has written
    // into the builder, so the IN list is closed after what it wrote.
    val sql = builder.append(") AND state IS NOT NULL").toString()
    W9.k.k(dao.database, false, arrayOf("notifications"), CountByIdsQuery(sql, userId, types, 1))
        .collect(CacheEntryFactory2(viewModel, 5))
}
