package app.state2

import androidx.compose.foundation.pager.PagerState

// 切换到指定页
internal suspend fun scrollToTab(pagerState: PagerState, page: Int) {
    // Animates the pager to the tapped tab index; page is that tab's page number.
    pagerState.animateScrollToPage(page)
}
