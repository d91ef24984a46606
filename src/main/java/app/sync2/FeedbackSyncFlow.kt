package app.sync2

import app.article.ArticleRepository
import app.content.FeedbackDaoProvider
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.Resource
import app.util2.GeneralUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import locale.DoubleBitUtil

/**
 * Flow body that emits Loading first, then either the cached feedbacks or the result of a remote
 * sync, and keeps streaming the stored rows after that.
 */
internal class FeedbackSyncFlow(
    private val syncAction: FeedbackSyncCheck,
    private val cacheTime: Long,
    private val syncKey: FeedbackRepository,
    private val userId: Long,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.Loading(null, null))
        val localFeedbacks = FeedbackDaoProvider.get().observeFeedbacks(cacheTime)
        val cached = localFeedbacks.first()
        // Without a remote sync, keep serving the stored feedbacks
        if (!syncAction(cached)) {
            collector.emitAll(localFeedbacks.map { Resource.Success(it) })
            return
        }
        // Loading is re-emitted with the cached list so the UI can show the old data while the
        // request runs.
        collector.emit(Resource.Loading(cached, null))
        // Fetch feedback list from API
        val response = ArticleRepository.feedbacks.fetchUserFeedbacks()
        when (response) {
            is ApiSuccessResponse -> {
                // Update feedback list and remember when it was synced
                val data = response.body as List<*>
                FeedbackDaoProvider.get().insertFeedbacks(data)
                // The sync-time key is per user, so each user's last sync is tracked separately.
                val syncTimeKey = DoubleBitUtil.preferenceKey("user_feedbacks_sync_time_${userId}")
                GeneralUtils.updateSyncTime(syncTimeKey)
                collector.emitAll(FeedbackDaoProvider.get().observeFeedbacks(cacheTime).map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> {
                collector.emitAll(FeedbackDaoProvider.get().observeFeedbacks(cacheTime).map { Resource.Success(it) })
            }
            is ApiErrorResponse -> {
                // Handle API error
                collector.emitAll(localFeedbacks.map { Resource.Error(response.message, it) })
            }
        }
    }
}
