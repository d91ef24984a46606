package app.sync2

import app.article.InteractionApi
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.Resource
import com.bumptech.glide.f_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Emits a loading state, fetches the requested items that are not stored yet,
 * saves them and then streams the stored list.
 */
suspend fun FlowCollector<Resource>.listRefreshCollector(
    query: () -> Flow<List<ContentSimpleWithAuthorsSimple>?>,
    expectedIds: List<Any?>,
    requestedIds: List<Any?>,
    repository: SyncRepository
) {
    emit(Resource.Loading(null, null))
    val flow = query()
    val data = flow.first()

    // Nothing to fetch when the stored entries already hold exactly the expected ids
    val currentIds = data?.map { it.content.id }?.toSet()
    // A null stored list gives null ids, which never equals a set, so a fetch always follows.
    if (currentIds == expectedIds.toSet()) {
        emitAll(flow.map { Resource.Success(it) })
        return
    }

    val storedIds = (data?.map { it.content.id } ?: emptyList()).toSet()
    emit(Resource.Loading(data, null))
    // Only ids not already stored are requested; with nothing stored, every requested id is
    // fetched.
    val result = InteractionApi.contents.fetchContents(requestedIds - storedIds)

    return when (result) {
        is ApiSuccessResponse -> {
            @Suppress("UNCHECKED_CAST")
            val contents = result.body as List<Any?>
            // Inserted through f_2.p with the repository database; the stored list is observed
            // again only after this returns.
            f_2.p(repository.database) { repository.insertContents(contents) }
            // A new query is issued rather than reusing the first flow, so the saved contents are
            // observed.
            emitAll(query().map { Resource.Success(it) })
        }
        is ApiEmptyResponse -> {
            emitAll(query().map { Resource.Success(it) })
        }
        is ApiErrorResponse -> {
            // On error the original query flow is kept, so each stored list is paired with the
            // error message.
            emitAll(flow.map { Resource.Error(result.message, it) })
        }
    }
}
