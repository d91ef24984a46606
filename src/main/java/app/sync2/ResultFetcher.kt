package app.sync2

import app.article.InteractionApi
import app.config.AppSettings
import app.model.ApiResult
import entity.feed.FeedPage

/**
 * Loads one list for the given [value]. [kind] picks the list; kinds 0 and 2 use the
 * guest endpoint while no user id is set.
 */
class ResultFetcher(
    private val kind: Int,
) : suspend (String, Int, Long?) -> ApiResult<FeedPage> {
    /**
     * label and id are never read; only kind and value pick the call, and any kind other than 0 or
     * 1 falls to the tertiary list.
     */
    override suspend operator fun invoke(label: String, value: Int, id: Long?): ApiResult<FeedPage> = when (kind) {
        0 -> {
            if (AppSettings.userId() == null)
                InteractionApi.listing.primaryListAsGuest(value)
            else
                InteractionApi.listing.primaryList(value)
        }

        // Kind 1 has no guest variant and calls the same endpoint whether or not a user id is set.
        1 -> {
            InteractionApi.listing.secondaryList(value)
        }

        else -> {
            if (AppSettings.userId() == null)
                InteractionApi.listing.tertiaryListAsGuest(value)
            else
                InteractionApi.listing.tertiaryList(value)
        }
    }
}
