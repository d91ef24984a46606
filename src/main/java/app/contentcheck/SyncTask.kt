/*
 * Builds an accounts sync flow from a new task factory and has the order service collect it with
 * Constants built with 0.
 */
package app.contentcheck

import app.sync2.SyncTaskFactory
import app.sync2.UserSyncTasks

class SyncTask(
    private val j: OrderService
) {
    suspend fun run() {
        val flow = UserSyncTasks.createAccountsTask(SyncTaskFactory.create())
        j.collectFlow(flow, Constants(j, 0))
    }
}
