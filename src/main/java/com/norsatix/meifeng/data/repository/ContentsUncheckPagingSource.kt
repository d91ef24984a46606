/*
 * Feeds a user's unchecked contents to Paging as one page: load ignores the page key and requests
 * the full list from MeifengService2 for the constructor's userId, mapping success, empty and
 * error responses to Paging results.
 */
package com.norsatix.meifeng.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.ApiEmptyResponse
import com.norsatix.meifeng.data.util.ApiErrorResponse
import com.norsatix.meifeng.data.util.ApiSuccessResponse
import java.io.IOException

class ContentsUncheckPagingSource(private val userId: Long) :
    PagingSource<Long, ContentWithAuthors>() {
    override fun getRefreshKey(state: PagingState<Long, ContentWithAuthors>): Long? {
        return state.firstItemOrNull()?.content?.id
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ContentWithAuthors> {
        val apiResponse = MeifengService2.getContentsUncheck(userId)
        return when (apiResponse) {
            is ApiSuccessResponse -> {
                // Null previous and next keys end paging after this one page.
                LoadResult.Page(apiResponse.body, null, null)
            }
            is ApiEmptyResponse -> {
                LoadResult.Page(emptyList(), null, null)
            }
            is ApiErrorResponse -> {
                // The error response's details are not passed on; Paging only sees an IOException.
                LoadResult.Error(IOException())
            }
        }
    }
}
