/*
 * Builds a flow body that emits a loading state, reads the stored feedback list once and asks
 * feedbackSource whether to sync. Without a sync it streams the stored list as success. Otherwise
 * it fetches feedback changes, saves the three returned lists and streams the stored list again,
 * or attaches the error message on failure. All local reads go through observeLocalFeedbacks.
 */
package app.sync2

import app.article.ArticleRepository
import app.content.FeedbackChangeDaoProvider
import app.content.FeedbackListDaoProvider
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.ContinuationLambda
import app.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class FeedbackListSyncFlow(
    private val feedbackSource: ContinuationLambda,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.Loading(null, null))
        val localFeedbacks = observeLocalFeedbacks()
        // Takes one snapshot of the stored list, which the sync decision and the second loading
        // state both use; the same flow is reused on the error path.
        val cached = localFeedbacks.first()
        if (!feedbackSource(cached)) {
            collector.emitAll(localFeedbacks.map { Resource.Success(it) })
            return
        }
        collector.emit(Resource.Loading(cached, null))
        val response = ArticleRepository.changes.fetchFeedbackChanges()
        when (response) {
            is ApiSuccessResponse -> {
                // The response carries three lists, each stored in its own place
                val (feedbacks, storeItems, changeItems) =
                    response.body as Triple<List<Any?>, List<Any?>, List<Any?>>
                FeedbackStoreProvider.get().saveAll(storeItems)
                FeedbackChangeDaoProvider.get().saveAll(changeItems)
                FeedbackListDaoProvider.get().insertAll(feedbacks)
                // A new observation starts only after the writes, so its first value is read after
                // them.
                collector.emitAll(observeLocalFeedbacks().map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> {
                collector.emitAll(observeLocalFeedbacks().map { Resource.Success(it) })
            }
            is ApiErrorResponse -> {
                // Each stored list is still emitted alongside the message, so existing data stays
                // visible.
                collector.emitAll(localFeedbacks.map { Resource.Error(response.message, it) })
            }
        }
    }

    /**
     * Drops repeated identical entity lists before mapping each entity to its model.
     */
    private fun observeLocalFeedbacks() =
        FeedbackListDaoProvider.get().observeAll()
            .distinctUntilChanged()
            .map { entities -> entities.map { it.toModel() } }
}
