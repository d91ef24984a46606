/*
 * Sets the page cache model's loading flag, then collects the pending-notification flow for its
 * book through a ListUpdater.
 */
package app.notifications

import app.sync2.FeedbackSyncs

suspend fun startPrefetchJob(receiver: PageCacheViewModel) {
    receiver.loading.value = true
    
    val innerFlow = FeedbackSyncs.lazyService.loadPendingNotifications(receiver.bookId)
    val flowCollector = ListUpdater(receiver, 1)
    
    receiver.collectFlow(innerFlow, flowCollector)
}
