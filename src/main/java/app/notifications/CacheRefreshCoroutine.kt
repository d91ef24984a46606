/*
 * Looks up owner.id through FeedbackSyncs.getLazyService().fetchById and hands the result to
 * owner.collectFlow with a DispatchLambda(4, owner) collector.
 */
package app.notifications

import app.async.DispatchLambda
import app.sync2.FeedbackSyncs

class CacheRefreshCoroutine(private val owner: DownloadsViewModel) {
    suspend fun invokeSuspend() {
        val flow = FeedbackSyncs.getLazyService().fetchById(owner.id)
        val collector = DispatchLambda(4, owner)
        owner.collectFlow(flow, collector)
    }
}
