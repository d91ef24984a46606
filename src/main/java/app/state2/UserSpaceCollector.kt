/*
 * Watches one page's list and reports each change of its at-end flag, true or false, to the view
 * model until the coroutine is cancelled.
 */
package app.state2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// 监听当前页列表的滚动位置，滚到底部时通知 ViewModel
internal suspend fun UserSpaceCollector(
    items: ArrayList<LazyListState>,
    pagerState: PagerState,
    viewModel: UserWorksViewModel
) {
    // The page is read only once, so a page change needs a fresh call.
    val selectedTabIndex = pagerState.currentPage
    val listState = items[selectedTabIndex]
    snapshotFlow { listState.isScrolledToEnd() }
        .distinctUntilChanged()
        .collect { viewModel.onScrolledToEnd(it) }
}
