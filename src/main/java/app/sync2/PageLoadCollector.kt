package app.sync2

import app.article.ArticleApi
import app.content.ServiceHolder29
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits a loading value and reads the first local value. If [shouldFetch] allows it, the
 * accounts are requested, the local value is emitted again and the local flow is collected
 * through the collector that matches the response. Otherwise only the local flow is collected.
 */
class PageLoadCollector(
    val shouldFetch: EmptyListCheck,
    val repository: ListRepository,
) : SuspendLambda(2) {

    /**
     * The loading value is emitted before the first local read, so a collector sees it even when
     * the local query is slow.
     */
    override suspend fun invoke(collector: FlowCollector<ObjectStringPairFirst>) {
        collector.emit(HashCombiner.wrap(Unit, null, null))
        val localFlow = ServiceHolder29.getInstance().flow()
        val localData = localFlow.first()

        // Only the first local value decides whether a fetch happens; later local changes never
        // trigger one.
        if (!shouldFetch.invoke(localData)) {
            FlowKt.ensureActive(collector)
            localFlow.collect(StageEmitter(collector, 27))
            return
        }

        val apiResult = ArticleApi.accounts.fetchAccounts()
        // The local value is emitted once more after the request returns, before any
        // response-specific collection starts.
        collector.emit(ObjectStringPairFirst(localData, null))
        when (apiResult) {
            is ApiSuccessResponse<*> -> {
                // Accounts are synced before the local flow is reopened, so the new collection
                // starts after the write.
                ListRepository.syncUserAccounts(repository, apiResult.body as List<Any?>)
                FlowKt.ensureActive(collector)
                ServiceHolder29.getInstance().flow()
                    .collect(StageEmitter(collector, 25))
            }
            is IntegerBox -> {
                FlowKt.ensureActive(collector)
                ServiceHolder29.getInstance().flow()
                    .collect(StageEmitter(collector, 26))
            }
            is ApiErrorResponse<*> -> {
                FlowKt.ensureActive(collector)
                // On an error the flow read at the start is reused, and the error travels with
                // each collected value.
                localFlow.collect(ProcessingCollector(collector, apiResult, 26))
            }
        }
    }
}
