/*
 * Starts watching the current user's follow list, returning early when no user id is stored and
 * otherwise passing the flow to the host with a kind-1 StateUpdater.
 */
package app.content3

import app.config.AppSettings
import app.entity.HistoryLog
import app.entity2.FollowColumn
import app.entity2.UserTarget
import app.sync2.AppServiceHolder

class PageLoadJob(private val host: ReloadViewModel) {

    suspend fun run() {
        val uid = AppSettings.currentUserId() ?: return
        val followItems = listOf(HistoryLog(UserTarget, uid, FollowColumn))
        val flow = AppServiceHolder.getService().observeFollowList(followItems)
        host.collectFlow(flow, StateUpdater(host, 1))
    }
}
