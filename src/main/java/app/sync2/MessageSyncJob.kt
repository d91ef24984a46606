/*
 * Pages a conversation's messages from the network into local storage as a Paging RemoteMediator,
 * fetching 20 at a time from a timestamp cursor. Refresh clears the cursor and fetches the first
 * page. Prepend never loads. Append resumes from the stored cursor until the local count reaches
 * 1000 or a short page arrives.
 */
package app.sync2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

@OptIn(ExperimentalPagingApi::class)
class MessageSyncJob(private val conversationId: Long) : RemoteMediator<Int, SessionRecord>() {
    /**
     * Cursor for the next append, kept only in this instance; null requests the first page.
     */
    private var lastTimestamp: Long? = null
    override suspend fun load(loadType: LoadType, state: PagingState<Int, SessionRecord>): MediatorResult {
        val timestampToFetch: Long? = when (loadType) {
            LoadType.REFRESH -> {
                lastTimestamp = null
                null
            }
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> lastTimestamp
        }

        // Stop appending once enough messages are stored locally
        if (loadType == LoadType.APPEND) {
            val localCount = app.content.ServiceHolder11.instance.getMessageCount(conversationId)
            // With 1000 or more rows already stored, append ends before any network call is made.
            if (localCount >= 1000) {
                return MediatorResult.Success(endOfPaginationReached = true)
            }
        }

        return try {
            val result = app.article.InteractionApi.fetchPage(20, timestampToFetch)
            when (result) {
                is app.model.ApiSuccessResponse -> {
                    val messages = result.body
                    // 使用 repository 将数据写入数据库
                    app.sync2.ServiceHolder.instance.saveContentsSimple(messages)
                    // The cursor takes the last item's clickUnclickTime; an empty page leaves it
                    // null.
                    lastTimestamp = messages.lastOrNull()?.first?.clickUnclickTime?.value
                    // A page with fewer than 20 items, for example 7, marks the end of pagination.
                    MediatorResult.Success(endOfPaginationReached = messages.size < 20)
                }
                is app.model.ApiErrorResponse -> MediatorResult.Error(Throwable(result.errorMessage))
                is app.model.ApiEmptyResponse -> MediatorResult.Success(endOfPaginationReached = true)
            }
        } catch (e: Exception) {
            // Any exception thrown by the fetch or the save becomes an error result instead of
            // propagating.
            MediatorResult.Error(e)
        }
    }
}
