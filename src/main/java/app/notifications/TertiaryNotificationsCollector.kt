package app.notifications

import app.constants.NotificationTypes
import app.content.EntityQueryFunction
import app.content.ServiceHolder25
import app.sync2.getLazyService
import kotlinx.coroutines.CoroutineScope

class TertiaryNotificationsCollector(private val owner: SettingsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // The service is obtained before its notifications query runs
        getLazyService()
        // Same query shape as the primary collector, but with typeC, 3 and emitter slot 2.
        W9.k.k(ServiceHolder25.getInstance().database, false, arrayOf("notifications"),
            EntityQueryFunction(NotificationTypes.typeC, 3, owner.id)
        ).collect(PlayerStateEmitter(owner, 2))
    }
}
