/*
 * Loads pages from the remote service for a config and item list, stores the returned entity
 * locally on success, and hands back the response unchanged.
 */
package app.sync2

import app.cache.relation.FeedbackWithOptionalUser
import app.content.ServiceHolder17
import app.db.FeedbackDaoHolder
import app.entity.ConfigRepository
import app.model.ApiResult
import app.model.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope

class LoadPagesLambda(
    private val config: ConfigRepository,
    private val items: List<*>
) {

    suspend operator fun invoke(scope: CoroutineScope): ApiResult<FeedbackWithOptionalUser> {
        val response = ServiceHolder17.pages.loadPages(config, items)
        when (response) {
            is ApiSuccessResponse -> {
                // Keep the entity returned by the server in the local database.
                val saved = (response.body as FeedbackWithOptionalUser).entity
                // The insert finishes before the response is returned, and any other result type
                // skips storage.
                FeedbackDaoHolder.get().insert(saved)
            }
        }
        return response
    }

}
