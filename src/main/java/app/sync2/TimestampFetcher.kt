/*
 * Pages through a remote list twenty items at a time, with the fixed variant choosing favorites,
 * likes or content updates. fetchTimestamp sends each call to one branch, and each branch follows
 * the same steps. It turns the fetch mode into a "before" cursor, calls the API and saves the
 * returned body through ServiceHolder. It then stores the first item's time in cached as the next
 * cursor and reports whether the list has ended. A ListResetMode call clears the cursor, so it
 * should come before ListFetchCallback calls for a fresh listing.
 */
package app.sync2

import app.article.InteractionApi
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.InteractionNotFoundException
import app.paging.BooleanResult
import app.paging.FailureResult
import app.paging.FetchMode
import app.paging.SessionRecord
import app.paging.TimestampResult
import app.paging.TimestampSource

class TimestampFetcher(
    val variant: Int
) : TimestampSource() {

    /**
     * Cursor in epoch milliseconds, read and written only by the one branch this instance's
     * variant selects.
     */
    var cached: Long? = null

    /**
     * Variants 0 and 1 have their own branches; any other value, negatives included, goes to the
     * update fetch.
     */
    override suspend fun fetchTimestamp(
        mode: FetchMode,
        session: SessionRecord
    ): TimestampResult = when (variant) {
        0 -> fetchFavoriteTimestamp(mode, session)
        1 -> fetchLikeTimestamp(mode, session)
        else -> fetchUpdateTimestamp(mode, session)
    }

    // -- variant 0: fetch favorite interactions
    private suspend fun fetchFavoriteTimestamp(
        mode: FetchMode,
        session: SessionRecord
    ): TimestampResult {
        val ts = when (mode) {
            // ListResetMode clears the cursor and requests with before = null; ResetCapability
            // returns at once without any network call.
            FetchMode.ListResetMode -> { cached = null; null }
            FetchMode.ResetCapability -> return BooleanResult(true)
            FetchMode.ListFetchCallback -> cached
        }
        return try {
            val resp = InteractionApi.primary.fetchFavorites(limit = 20, before = ts)
            // A not-found response counts as the end of the list, not as a failure.
            when (resp) {
                is ApiSuccessResponse -> {
                    ServiceHolder.getInstance().saveInteractions(resp.body)
                    // An empty body leaves first null, so cached becomes null as well.
                    val first = resp.body.firstOrNull()
                    // The first item's favorite time is the cursor for the next page.
                    cached = first?.first?.favoriteTime?.toEpochMilliseconds()
                    // The end is reported when fewer than 20 items came back: 13 items gives true,
                    // while exactly 20 gives false and another call follows.
                    BooleanResult(resp.body.size < 20)
                }
                is ApiErrorResponse -> FailureResult(Throwable(resp.errorMessage))
                is InteractionNotFoundException -> BooleanResult(true)
            }
        } catch (e: Exception) {
            // Any exception, including one thrown while saving, becomes a FailureResult rather
            // than propagating.
            FailureResult(e)
        }
    }

    // -- variant 1: fetch liked interactions
    private suspend fun fetchLikeTimestamp(
        mode: FetchMode,
        session: SessionRecord
    ): TimestampResult {
        val ts = when (mode) {
            FetchMode.ListResetMode -> { cached = null; null }
            FetchMode.ResetCapability -> return BooleanResult(true)
            FetchMode.ListFetchCallback -> cached
        }
        return try {
            val resp = InteractionApi.primary.fetchLikes(limit = 20, before = ts)
            when (resp) {
                is ApiSuccessResponse -> {
                    ServiceHolder.getInstance().saveInteractions(resp.body)
                    // An empty body sets cached to null here too.
                    val first = resp.body.firstOrNull()
                    // The first item's like time is the cursor for the next page.
                    cached = first?.first?.likeTime?.toEpochMilliseconds()
                    BooleanResult(resp.body.size < 20)
                }
                is ApiErrorResponse -> FailureResult(Throwable(resp.errorMessage))
                is InteractionNotFoundException -> BooleanResult(true)
            }
        } catch (e: Exception) {
            FailureResult(e)
        }
    }

    // -- variant 2: fetch updates via InteractionApi.secondary
    private suspend fun fetchUpdateTimestamp(
        mode: FetchMode,
        session: SessionRecord
    ): TimestampResult {
        val ts = when (mode) {
            FetchMode.ListResetMode -> { cached = null; null }
            FetchMode.ResetCapability -> return BooleanResult(true)
            FetchMode.ListFetchCallback -> cached
        }
        return try {
            val resp = InteractionApi.secondary.fetchUpdates(limit = 20, before = ts)
            when (resp) {
                is ApiSuccessResponse -> {
                    // Update bodies are saved as contents, not as interactions.
                    ServiceHolder.getInstance().saveContents(resp.body)
                    val first = resp.body.firstOrNull()
                    // Seconds become milliseconds so this cursor matches the other branches, e.g.
                    // 1,000 s becomes 1,000,000 ms.
                    cached = first?.content?.let { it.updatedAtSeconds * 1000L }
                    BooleanResult(resp.body.size < 20)
                }
                is ApiErrorResponse -> FailureResult(Throwable(resp.errorMessage))
                is InteractionNotFoundException -> BooleanResult(true)
            }
        } catch (e: Exception) {
            FailureResult(e)
        }
    }
}
