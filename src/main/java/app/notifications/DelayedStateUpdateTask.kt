package app.notifications

import app.sync2.getLazyService

class DelayedStateUpdateTask(private val target: PlaylistViewModel) {
    suspend fun run() {
        // The flag is set before loading, so observers see it while the unread ids are fetched.
        target.mutableFlow.value = true
        val unreadIds = getLazyService().loadUnreadIds(target.id)
        target.collectWith(unreadIds, PlaylistFlowCollector(target, 1))
    }
}
