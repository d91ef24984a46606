/*
 * Fetches a FeedPage listing by id, passing the stored timeout, attempt and label to the listing
 * API and choosing the guest variant while no user id is set.
 */
package app.sync2

import app.article.InteractionApi
import app.config.AppSettings
import app.model.ApiResult
import entity.feed.FeedPage

class UrlFetcher(
    private val timeout: Long
) : suspend (String?, Int, Long?) -> ApiResult<FeedPage> {

    override suspend fun invoke(
        label: String?,
        attempt: Int,
        id: Long?
    ): ApiResult<FeedPage> {
        // Without a user id the guest endpoint is used.
        if (AppSettings.userId() == null) return InteractionApi.listing.listByIdAsGuest(timeout, attempt, label)
        return InteractionApi.listing.listById(timeout, attempt, label)
    }
}
