/*
 * Collects follow changes for the given inputs and has the order service show the response as a
 * result message.
 */
package app.contentcheck

import app.sync2.FollowSync

class ReloadTask(
    private val j: OrderService,
    private val g: List<PageSizeInput>
) {
    suspend fun run() {
        val response = FollowSync.getService().collectFollowChanges(g)
        j.showResultMessage(response)
    }
}
