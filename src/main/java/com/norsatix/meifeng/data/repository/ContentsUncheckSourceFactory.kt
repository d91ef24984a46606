/*
 * Each invocation builds a new ContentsUncheckPagingSource for the stored userId, so it can serve
 * wherever a paging-source factory function is expected.
 */
package com.norsatix.meifeng.data.repository

import androidx.paging.PagingSource
import com.norsatix.meifeng.data.base.ContentWithAuthors

class ContentsUncheckSourceFactory(private val userId: Long) :
    () -> PagingSource<Long, ContentWithAuthors> {
    override fun invoke(): PagingSource<Long, ContentWithAuthors> {
        return ContentsUncheckPagingSource(userId)
    }

}
