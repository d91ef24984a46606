/*
 * Observes DefaultQuery changes and has the order service collect that flow, passing Constants
 * built with 1.
 */
package app.contentcheck

import app.query.DefaultQuery
import app.sync2.FollowSync

class RefreshTask(
    private val j: OrderService
) {
    suspend fun check() {
        val flow = FollowSync.getService().observeChanges(DefaultQuery)
        j.collectFlow(flow, Constants(j, 1))
    }
}
