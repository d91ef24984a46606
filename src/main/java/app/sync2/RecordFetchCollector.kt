/*
 * Fetches one content record with its authors, using an input list built from the optional
 * timestamp, and saves the body through ServiceHolder on success before returning. The result is
 * returned unchanged in every case, so callers see error and empty responses directly.
 */
package app.sync2

import app.article.InteractionApi
import app.cache.relation.ContentWithAuthors
import app.entity.Content
import app.model.ApiResult
import app.model.ApiSuccessResponse

class RecordFetchCollector(
    private val content: Content,
    private val editorIds: List<Long>,
    private val articleId: String,
    private val queryParams: Map<String, Any?>,
    private val mangaRepository: FeedRepository,
    private val timestamp: Long?
) {
    suspend fun fetch(): ApiResult<ContentWithAuthors> {
        val input = FeedRepository.makeItemList(timestamp)

        return InteractionApi.contentService.fetchContent(
            content, editorIds, articleId, queryParams, input
        ).also { result ->
            if (result is ApiSuccessResponse) {
                ServiceHolder.getInstance().saveRecord(result.body)
            }
        }
    }
}
