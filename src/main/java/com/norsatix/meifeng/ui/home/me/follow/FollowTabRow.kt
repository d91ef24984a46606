/*
 * A tab row whose selection tracks the pager's current page; the indicator and the tabs read the
 * same pager state, so swipes and tab taps stay in sync.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
fun FollowTabRow(
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        indicator = { tabPositions ->
            FollowTabIndicator(tabPositions, pagerState)
        }
    ) {
        FollowTabs(pagerState, coroutineScope)
    }
}
