/*
 * Emits two tabs: index 0 is labelled follow and index 1 is labelled fan, and each is selected
 * when the pager's current page equals its index.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun FollowTabs(
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // A new callback object is made on each recomposition; tapping this tab scrolls the pager to
    // page 0.
    Tab(
        selected = pagerState.currentPage == 0,
        onClick = FirstTabClick(coroutineScope, pagerState),
        text = { Text(stringResource(R.string.follow)) }
    )
    Tab(
        selected = pagerState.currentPage == 1,
        onClick = SecondTabClick(coroutineScope, pagerState),
        text = { Text(stringResource(R.string.fan)) }
    )
}
