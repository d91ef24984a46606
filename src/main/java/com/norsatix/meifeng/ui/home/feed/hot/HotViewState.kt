/*
 * Immutable snapshot of the hot feed screen: the merged content list, a refreshing flag and an
 * optional error message.
 */
package com.norsatix.meifeng.ui.home.feed.hot

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

data class HotViewState(
    val contentWithAuthors: List<ContentWithAuthors>? = null,
    val refreshing: Boolean = false,
    val errMsg: String? = null
) {
    /**
     * Appends incoming items and keeps the first per content id, so [A,B] plus [B,C] gives
     * [A,B,C]; null data clears the list. Error only sets errMsg.
     */
    fun copyWithResource(value: Resource<List<ContentWithAuthors>>) = when (value) {
        is Resource.Success -> copy(
            contentWithAuthors = if (contentWithAuthors != null && value.data != null) (contentWithAuthors + value.data).distinctBy { it.content.id } else value.data,
            refreshing = false
        )
        is Resource.Loading -> copy(
            contentWithAuthors = if (contentWithAuthors != null && value.data != null) (contentWithAuthors + value.data).distinctBy { it.content.id } else value.data,
            refreshing = true
        )
        is Resource.Error -> copy(
            errMsg = value.message
        )
    }

}
