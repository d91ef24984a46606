/*
 * Loads configuration through a cache-then-network sequence. It reads the current stored value
 * once, lets the caller's shouldFetch decide whether a request is needed, and otherwise just
 * streams the store. After a successful request, it hands a lambda that calls insertConfig to
 * f_2.p before it observes the store again.
 */
package app.sync2

import app.article.InteractionApi
import app.content.ConfigDaoProvider
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.Resource
import com.bumptech.glide.f_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Emits a loading state, fetches fresh configuration when requested, saves it
 * and then streams the stored configuration.
 */
suspend fun FlowCollector<Resource>.configRefreshCollector(
    shouldFetch: suspend (Any?) -> Boolean,
    repository: SyncRepository
) {
    emit(Resource.Loading(null, null))
    val flow = ConfigDaoProvider.getInstance().observeConfig()
    // first() only samples the current value for shouldFetch and the Loading state; the same flow
    // is collected again later.
    val data = flow.first()

    if (!shouldFetch(data)) {
        emitAll(flow.map { Resource.Success(it) })
        return
    }

    emit(Resource.Loading(data, null))
    val result = InteractionApi.config.fetchConfig()

    return when (result) {
        is ApiSuccessResponse -> {
            @Suppress("UNCHECKED_CAST")
            val entries = result.body as List<Any?>
            f_2.p(repository.database) { repository.insertConfig(entries) }
            // Success and empty responses start a fresh observeConfig() flow, while the error
            // branch reuses the original flow.
            emitAll(ConfigDaoProvider.getInstance().observeConfig().map { Resource.Success(it) })
        }
        is ApiEmptyResponse -> {
            emitAll(ConfigDaoProvider.getInstance().observeConfig().map { Resource.Success(it) })
        }
        is ApiErrorResponse -> {
            // Every stored value is paired with the error message, so observers keep seeing the
            // stored configuration after a failed request.
            emitAll(flow.map { Resource.Error(result.message, it) })
        }
    }
}
