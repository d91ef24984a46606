/*
 * Sets the reader model's loading flag, then collects the notification-id flow for its chapter
 * through a SearchUpdateHandler.
 */
package app.notifications

import app.sync2.FeedbackSyncs

suspend fun startLoadingJob(receiver: ReaderViewModel) {
    receiver.loading.value = true
    
    val innerFlow = FeedbackSyncs.lazyService.loadNotificationIds(receiver.chapterId)
    val flowCollector = SearchUpdateHandler(receiver, 1)
    
    receiver.collectFlow(innerFlow, flowCollector)
}
