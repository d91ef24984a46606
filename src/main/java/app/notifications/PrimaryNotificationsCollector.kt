package app.notifications

import app.constants.NotificationTypes
import app.content.EntityQueryFunction
import app.content.ServiceHolder25
import app.sync2.getLazyService
import kotlinx.coroutines.CoroutineScope

class PrimaryNotificationsCollector(private val owner: SettingsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // The service is obtained before its notifications query runs
        getLazyService()
        // Results are collected for this owner and stay in the notifications table query until the
        // flow ends or the scope cancels.
        W9.k.k(ServiceHolder25.getInstance().database,
            false, arrayOf("notifications"),
            EntityQueryFunction(NotificationTypes.typeA, 4, owner.id,
            )
        ).collect(PlayerStateEmitter(owner, 0))
    }
}
