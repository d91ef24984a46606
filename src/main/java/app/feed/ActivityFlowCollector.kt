/*
 * Watches a lazy list's scroll position and asks ActivityViewModel for the next page whenever the
 * list newly reaches its last item.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ActivityFlowCollector(
    private val listState: LazyListState,
    private val viewModel: ActivityViewModel
) {

    /** Loads the next page once the list is scrolled to its last item. */
    suspend fun collectListState() {
        val flow = snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 20 items and index 19 visible, 19 >= 19 gives true; an empty list always gives
            // false, even though the index falls back to 0.
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }.distinctUntilChanged()
        flow.collect { reachedEnd ->
            if (reachedEnd) {
                viewModel.loadMore()
            }
        }
    }
}
