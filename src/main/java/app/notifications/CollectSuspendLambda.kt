/*
 * Suspends while it collects: each snapshot maps the visible items through toCommentCell with args
 * and items, and each new result goes to the view model.
 */
package app.notifications

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectState(
    state: LazyListState,
    args: Map<Long, Int>,
    items: List<Long>,
    viewModel: PlaybackViewModel,
) {
    // Equal results in a row are dropped, so scrolling that yields the same cells sends no update.
    snapshotFlow { state.layoutInfo.visibleItemsInfo.toCommentCell(args, items) }
        .distinctUntilChanged()
        .collect {
            viewModel.updateVisibleCells(it)
        }
}
