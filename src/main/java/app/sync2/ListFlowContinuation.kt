/*
 * Serves user accounts from the local store and refetches them when EmptyListChecker says so. A
 * null or empty stored list always triggers a fetch. On success, repository.syncUserAccounts
 * writes the list directly before a fresh query is collected.
 */
package app.sync2

import app.article.InteractionApi
import app.content.ServiceHolder29
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairFirst
import app.ui2.HashCombiner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.*

class ListFlowContinuation(
    private val checker: EmptyListChecker,
    private val repository: ListRepository
) {

    /** Invokes the continuation body. */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(HashCombiner.loadingState(Unit, null, null))
        val flow = ServiceHolder29.getInstance().observeAll()
        val value = flow.v()
        // For example, an empty stored list makes the checker return true at once, so
        // fetchUserAccounts runs and the pair below carries that empty list.
        val shouldSync = checker.invoke(value as List<*>?)

        if (shouldSync) {
            val result = InteractionApi.accountEndpoint.fetchUserAccounts()
            collector.emit(ObjectStringPairFirst(value, null))

            when (result) {
                is ApiSuccessResponse<*> -> {
                    val list = result.body as List<UserAccount>

                    // Here the write goes through the repository instead of a task object built in
                    // place.
                    repository.syncUserAccounts(list)

                    val updated = ServiceHolder29.getInstance().observeAll()
                    collector.s()
                    updated.collect(ListStageEmitter(collector, 2))
                }

                is IntegerBox -> {
                    val refresh = ServiceHolder29.getInstance().observeAll()
                    collector.s()
                    refresh.collect(ListStageEmitter(collector, 3))
                }

                is ApiErrorResponse -> {
                    collector.s()
                    // On error the original query is collected with the error response attached.
                    flow.collect(ProcessingCollector(collector, result, 28))
                }

                else -> throw IllegalRequestException()
            }
        } else {
            collector.s()
            flow.collect(ListStageEmitter(collector, 4))
        }
    }
}
