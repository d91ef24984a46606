package app.state2

import androidx.compose.foundation.pager.PagerState

// 切换到指定页
internal suspend fun RetryLoadLambda(pagerState: PagerState, label: Int) {
    // Animates the pager to the tapped tab index; label is that tab's page number.
    pagerState.animateScrollToPage(label)
}
