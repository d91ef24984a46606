/*
 * Passes the notification database, the table name "notifications" and an EntityQueryFunction
 * built from PlayerStateEmitter.type and the view model's id to W9.k.k, then collects the
 * resulting flow into CacheEntryFactory2 with kind 4.
 */
package app.notifications

import app.data.AppDatabaseProvider
import app.content.EntityQueryFunction
import app.notifications.PlayerStateEmitter
import app.repository.Repositories

suspend fun NotificationsObserver(viewModel: SettingsViewModel) {
    Repositories.notificationRepository()
    val userId = viewModel.id
    val dao = AppDatabaseProvider.notificationDao()
    val type = PlayerStateEmitter.type
    W9.k.k(dao.database, false, arrayOf("notifications"), EntityQueryFunction(type, 2, userId))
        .collect(CacheEntryFactory2(viewModel, 4))
}
