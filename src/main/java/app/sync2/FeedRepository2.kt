/*
 * Keeps a per-scope feed cache in a local database in step with a paged remote source, and exposes
 * that cache as a flow. `refresh` and `moreRemote` call the injected `fetch`, hand the items to
 * `storeFeedItems`, and write them with `toEntries` at computed positions. Three flags set at
 * construction pick which path runs. The two state flows are shared by every path: `etagFlow`
 * holds the cursor for the next request, and `hasMoreFlow` gates further `refresh` calls. Results
 * come back untyped, either as `ObjectStringPairSecond(count, null)` or as an `ApiException` built
 * from the error response.
 */
package app.sync2

import app.async.DispatchTask
import app.async.DispatchTaskPayload
import app.bridge.ActionBridge
import app.content.DatabaseQuery
import app.content.FeedCacheEntity
import app.content.FeedCacheQuery
import app.content.ServiceHolder16
import app.model.ApiErrorResponse
import app.model.ApiException
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.IntegerBox
import app.model.ObjectStringPairSecond
import app.util3.RoomFlows
import app.util3.TimeFormatter
import entity.feed.FeedItem
import entity.feed.FeedPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * `fetch` receives a cursor, a page size of 20 and a third argument that every call here passes as
 * null; `scope` tags each cached row and each query.
 */
class FeedRepository2(
    private val scope: String,
    private val fetch: suspend (etag: String?, limit: Int, included: String?) -> ApiResult<FeedPage>,
    private val useNetwork: Boolean = false,
    private val retain: Boolean = false,
    private val expires: Boolean = false
) {

    // True once no further page can be appended.
    private val hasMoreFlow = MutableStateFlow(false)
    /**
     * Holds the cursor for the next request; while it is null, `refresh` on the non-network path
     * makes no request.
     */
    private val etagFlow = MutableStateFlow<String?>(null)

    val hasMoreState: StateFlow<Boolean> = hasMoreFlow

    /**
     * Adds items after the current cached tail. It returns the count of rows written, or an
     * `ApiException` when the response is an error.
     */
    suspend fun refresh(): Any {
        // Once the end flag is set, `refresh` makes no request and reports zero items.
        if (hasMoreFlow.value) return ObjectStringPairSecond(0, null)
        val result = if (!useNetwork) {
            val currentEtag = etagFlow.value ?: return ObjectStringPairSecond(0, null)
            fetch(currentEtag, 20, null)
        } else {
            fetch(null, 20, null)
        }
        return when (result) {
            is ApiSuccessResponse -> {
                val page = result.body as FeedPage
                val dao = ServiceHolder16.feedDao()
                // On the network path, a write query first runs for this scope and `timestamp`.
                // Items whose key is already cached are then dropped, so only new keys get
                // positions.
                val upserted = if (useNetwork) {
                    // Queries run through the suspending database executor (database, continuation, query, readOnly, inTransaction).
                    suspendCoroutineUninterceptedOrReturn<Unit> {
                        com.bumptech.glide.f_2.q(dao.database, it, DatabaseQuery(scope, timestamp, 2), false, true)
                    }
                    storeFeedItems(page.items)
                    val existing = suspendCoroutineUninterceptedOrReturn<List<String>> {
                        com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 2), true, false)
                    }.toHashSet()
                    val fresh = page.items.filter { it.key !in existing }
                    if (fresh.isNotEmpty()) {
                        val last = suspendCoroutineUninterceptedOrReturn<Long?> {
                            com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 4), true, false)
                        }
                        // New rows go after the value the query returns. If it returns 9, the rows
                        // take 10, 11 and so on; if it returns null, they start at 0.
                        val base = (last ?: -1L) + 1
                        dao.upsertAll(toEntries(base, fresh))
                    }
                    // Marks the end when the server reports no more pages, or when a page held no
                    // new keys, so a page of duplicates stops further refreshes.
                    hasMoreFlow.value = !(page.hasMore && fresh.isNotEmpty())
                    fresh
                } else {
                    storeFeedItems(page.items)
                    val last = suspendCoroutineUninterceptedOrReturn<Long?> {
                        com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 4), true, false)
                    }
                    val base = (last ?: -1L) + 1
                    dao.upsertAll(toEntries(base, page.items))
                    // Stores the cursor the server returned, ready for the next `refresh` call.
                    etagFlow.value = page.nextCursor
                    hasMoreFlow.value = !page.hasMore
                    page.items
                }
                ObjectStringPairSecond(upserted.size, null)
            }
            is ApiErrorResponse -> {
                // After an error the end flag is set, so later `refresh` calls return zero until a
                // successful `moreRemote` resets the flag from `page.hasMore`.
                hasMoreFlow.value = true
                ApiException(result.errorMessage, result.code, 2)
            }
            is IntegerBox -> ObjectStringPairSecond(null, null)
        }
    }

    /**
     * Fetches the page given by the current cursor (or the first page), writing new rows ahead of
     * the cached ones. With `useNetwork` set, all work is handed to `verityState`.
     */
    suspend fun moreRemote(): Any {
        if (useNetwork) {
            return verityState()
        }
        // With `retain` set, a write query runs for this scope and the cursor is cleared. The
        // first page is then written from position 0.
        if (retain) {
            val dao = ServiceHolder16.feedDao()
            suspendCoroutineUninterceptedOrReturn<Unit> {
                com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 1), false, true)
            }
            etagFlow.value = null
            val result = fetch(null, 20, null)
            return when (result) {
                is ApiSuccessResponse -> {
                    val page = result.body as FeedPage
                    storeFeedItems(page.items)
                    dao.upsertAll(toEntries(0L, page.items))
                    etagFlow.value = page.nextCursor
                    hasMoreFlow.value = !page.hasMore
                    ObjectStringPairSecond(page.items.size, null)
                }
                is ApiErrorResponse -> ApiException(result.errorMessage, result.code, 2)
                is IntegerBox -> ObjectStringPairSecond(null, null)
            }
        }
        // On the default path, the stored cursor is sent with the request; it is null on the first
        // call.
        return when (val result = fetch(etagFlow.value, 20, null)) {
            is ApiSuccessResponse -> {
                val page = result.body as FeedPage
                storeFeedItems(page.items)
                val dao = ServiceHolder16.feedDao()
                val existing = suspendCoroutineUninterceptedOrReturn<List<String>> {
                    com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 2), true, false)
                }.toHashSet()
                val fresh = page.items.filter { it.key !in existing }
                if (fresh.isNotEmpty()) {
                    val first = suspendCoroutineUninterceptedOrReturn<Long?> {
                        com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 3), true, false)
                    }
                    // New rows are placed just before the value the query returns. If it returns 5
                    // and there are 3 new items, `base` is 2 and the rows take 2, 3 and 4; if it
                    // returns null, the rows take -3, -2 and -1.
                    val base = (first ?: 0L) - fresh.size
                    dao.upsertAll(toEntries(base, fresh))
                }
                etagFlow.value = page.nextCursor
                hasMoreFlow.value = !page.hasMore
                ObjectStringPairSecond(fresh.size, null)
            }
            is ApiErrorResponse -> ApiException(result.errorMessage, result.code, 2)
            is IntegerBox -> ObjectStringPairSecond(null, null)
        }
    }

    /**
     * Set once at construction: the current time when `expires` is true, otherwise 0. It is passed
     * into the write query on the network paths.
     */
    private val timestamp = if (expires) TimeFormatter.currentTime() else 0L

    /**
     * Dispatches an action before the fetch, then another carrying either the page or the error
     * response. It then writes new items ahead of the cache in the same way as `moreRemote`, but
     * never touches the cursor.
     */
    private suspend fun verityState(): Any {
        ActionBridge.dispatchAction("FeedRepo", DispatchTask(26, this))
        val result = fetch(null, 20, null)
        return when (result) {
            is ApiSuccessResponse -> {
                val page = result.body as FeedPage
                ActionBridge.dispatchAction("FeedRepo", DispatchTaskPayload(23, this, page))
                val dao = ServiceHolder16.feedDao()
                suspendCoroutineUninterceptedOrReturn<Unit> {
                    com.bumptech.glide.f_2.q(dao.database, it, DatabaseQuery(scope, timestamp, 2), false, true)
                }
                storeFeedItems(page.items)
                val existing = suspendCoroutineUninterceptedOrReturn<List<String>> {
                    com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 2), true, false)
                }.toHashSet()
                val fresh = page.items.filter { it.key !in existing }
                // When every key is already cached, nothing is written, but the end flag still
                // follows the server's `hasMore`.
                if (fresh.isEmpty()) {
                    hasMoreFlow.value = !page.hasMore
                    return ObjectStringPairSecond(fresh.size, null)
                }
                val first = suspendCoroutineUninterceptedOrReturn<Long?> {
                    com.bumptech.glide.f_2.q(dao.database, it, FeedCacheQuery(scope, 3), true, false)
                }
                val base = (first ?: 0L) - fresh.size
                dao.upsertAll(toEntries(base, fresh))
                hasMoreFlow.value = !page.hasMore
                ObjectStringPairSecond(fresh.size, null)
            }
            is ApiErrorResponse -> {
                ActionBridge.dispatchAction("FeedRepo", DispatchTaskPayload(24, this, result))
                ApiException(result.errorMessage, result.code, 2)
            }
            is IntegerBox -> ObjectStringPairSecond(null, null)
        }
    }

    /**
     * Gives each item a consecutive position starting at `startPosition` and stamps all rows with
     * a single time read once. With a start of 10 and three items, the positions are 10, 11 and
     * 12.
     */
    fun toEntries(startPosition: Long, items: List<FeedItem>): ArrayList<FeedCacheEntity> {
        val now = TimeFormatter.currentTime()
        return items.mapIndexedTo(ArrayList(items.size)) { index, item ->
            FeedCacheEntity(
                item.key,
                scope,
                item.score,
                startPosition + index,
                now
            )
        }
    }

    /**
     * Emits this scope's cached rows again whenever the `feed_cache` table changes.
     * `distinctUntilChanged` skips an emission equal to the previous one.
     */
    fun observe(): Flow<List<FeedCacheEntity>> {
        val dao = ServiceHolder16.feedDao()
        return RoomFlows.createFlow(dao.database, false, arrayOf("feed_cache"), FeedCacheQuery(scope, 0))
            .distinctUntilChanged()
            .mapLatest { entries -> entries }
    }
}
