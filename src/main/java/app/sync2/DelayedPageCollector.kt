/*
 * Streams the stored entries for localId to a collector, and first refetches them from the API
 * when shouldFetch accepts the first stored value. A wrapped Unit is emitted before anything is
 * read. On the fetch path the response type picks which collector wraps the later local values. A
 * successful body is written through repository before the local flow is observed again.
 */
package app.sync2

import app.article.ArticleApi
import app.config.AppSettings
import app.content.ServiceHolder9
import app.flows.IndexedCollector
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.ContinuationLambda
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Same pipeline as [PageLoadCollector] for the entries stored under [localId]. The API is asked
 * for [remoteId], through the cached call when a cached timeout is set, and a successful result
 * is saved through [repository].
 */
class DelayedPageCollector(
    val shouldFetch: ContinuationLambda,
    val localId: Long,
    val remoteId: Long,
    val repository: DataSyncWriter,
) : SuspendLambda(2) {

    override suspend fun invoke(collector: FlowCollector<ObjectStringPairFirst>) {
        collector.emit(HashCombiner.wrap(Unit, null, null))
        val localFlow = ServiceHolder9.getInstance().observeById(localId)
        val localData = localFlow.first()

        // When the check declines, no request is made and the already opened local flow is relayed
        // with its own collector number.
        if (!shouldFetch.invoke(localData)) {
            FlowKt.ensureActive(collector)
            localFlow.collect(IndexedCollector(collector, 27))
            return
        }

        // A null cached timeout selects the plain request; any non-null value selects the cached
        // request for the same remoteId.
        val cachedTimeout = AppSettings.cachedTimeout()
        val apiResult = if (cachedTimeout == null) {
            ArticleApi.articles.awaitArticle(remoteId)
        } else {
            ArticleApi.articles.awaitArticleCached(remoteId)
        }

        // The value read before the request is emitted once the request returns, on every response
        // branch.
        collector.emit(ObjectStringPairFirst(localData, null))
        when (apiResult) {
            is ApiSuccessResponse<*> -> {
                FlowKt.ensureActive(collector)
                // The body is saved before a new observeById flow is opened, so that flow is read
                // after the write.
                repository.saveSessions(apiResult.body as List<Any?>)

                ServiceHolder9.getInstance().observeById(localId)
                    .collect(IndexedCollector(collector, 25))
            }
            is IntegerBox -> {
                FlowKt.ensureActive(collector)
                ServiceHolder9.getInstance().observeById(localId)
                    .collect(IndexedCollector(collector, 26))
            }
            is ApiErrorResponse<*> -> {
                FlowKt.ensureActive(collector)
                // The error branch reuses the first flow instead of opening a new one, and hands
                // the response itself to the collector.
                localFlow.collect(ProcessingCollector(collector, apiResult, 7))
            }
        }
    }
}
