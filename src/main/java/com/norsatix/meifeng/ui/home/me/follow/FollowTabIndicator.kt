/*
 * Draws the tab row's default indicator, with a modifier that places it from the pager state and
 * the measured tab positions.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norsatix.meifeng.ui.home.feed.pagerTabIndicatorOffset

@Composable
fun FollowTabIndicator(
    tabPositions: List<TabPosition>,
    pagerState: PagerState
) {
    TabRowDefaults.Indicator(
        modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
    )
}
