/*
 * Holds the watch-history screen state and merges repository results into it.
 */
package com.norsatix.meifeng.ui.home.me

import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.util.Resource

data class WatchHistoryViewState(
    val history: List<ContentWithAuthors>? = null,

    val refreshing: Boolean = false,
    val errMsg: String? = null
) {
    /**
     * Loading leaves the state unchanged. Error sets only errMsg. On Success, a null on either
     * side replaces history with the new data.
     */
    fun copyWithResource(value: Resource<List<ContentWithAuthors>>) =
        when (value) {
            is Resource.Success ->  copy(
                history = if (history==null || value.data == null)
                    value.data
                else{
                    val newList =history+( value.data?: emptyList())
                    // Keeps the first item for each content id, so [a,b] plus [b,c] gives [a,b,c].
                    newList.distinctBy { it.content.id }
                }

            )

            is Resource.Loading -> copy()
            is Resource.Error -> copy(errMsg = value.message)
        }
}
