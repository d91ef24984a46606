package app.sync2

import app.article.InteractionApi
import app.content.CashOutDaoProvider
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Emits a loading state, fetches fresh data when requested, stores it and then
 * streams the stored entries for the given id.
 */
suspend fun FlowCollector<Resource>.refreshCollector(
    shouldFetch: suspend (Any?) -> Boolean,
    id: Long
) {
    emit(Resource.Loading(null, null))
    val flow = CashOutDaoProvider.getInstance().observeCashOuts(id)
    // Only the first stored value is read here to decide on fetching; the same flow is reused
    // later so the stored entries keep streaming.
    val data = flow.first()

    if (!shouldFetch(data)) {
        emitAll(flow.map { Resource.Success(it) })
        return
    }

    // Emitted before the fetch, so observers see the stored entries while the request runs.
    emit(Resource.Loading(data, null))
    val result = InteractionApi.cashOuts.fetchCashOuts()

    return when (result) {
        is ApiSuccessResponse -> {
            @Suppress("UNCHECKED_CAST")
            CashOutDaoProvider.getInstance().upsertUsers(result.body as List<Any?>)
            // A fresh observation is started after the upsert so the stream reflects the saved
            // entries.
            emitAll(CashOutDaoProvider.getInstance().observeCashOuts(id).map { Resource.Success(it) })
        }
        is ApiEmptyResponse -> {
            emitAll(CashOutDaoProvider.getInstance().observeCashOuts(id).map { Resource.Success(it) })
        }
        is ApiErrorResponse -> {
            // Keep showing the stored entries together with the error
            emitAll(flow.map { Resource.Error(result.message, it) })
        }
    }
}
