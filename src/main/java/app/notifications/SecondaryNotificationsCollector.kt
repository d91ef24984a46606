package app.notifications

import app.constants.NotificationTypes
import app.content.EntityQueryFunction
import app.content.ServiceHolder25
import app.sync2.getLazyService
import kotlinx.coroutines.CoroutineScope

class SecondaryNotificationsCollector(private val owner: SettingsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // The service is obtained before its notifications query runs
        getLazyService()
        // Same query shape as the primary collector, but with typeB, 5 and emitter slot 1.
        W9.k.k(ServiceHolder25.getInstance().database, false, arrayOf("notifications"),
            EntityQueryFunction(NotificationTypes.typeB, 5, owner.id)
        ).collect(PlayerStateEmitter(owner, 1))
    }
}
