/*
 * Renders a tab strip bound to a pager: the highlighted tab and indicator follow the pager's
 * current page, and tapping a tab launches an animated scroll to that page in the caller's scope.
 * The pager state is the single source of truth for both swipes and taps, so a section's list
 * index must match its page index.
 */
package com.norsatix.meifeng.ui.home.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Red
import androidx.compose.ui.res.stringResource
import com.norsatix.meifeng.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun FeedTabRow(
    state: PagerState,
    feedSections: List<Sections>,
    scope: CoroutineScope
) {
    // The row takes half the available width and centers the tabs within it.
    Row(
        modifier = Modifier.fillMaxWidth(0.5f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is read from state.currentPage, so swiping the pager updates the highlighted
        // tab without extra state.
        TabRow(
            selectedTabIndex = state.currentPage,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(
                        pagerState = state,
                        tabPositions = tabPositions
                    )
                )
            },
            divider = {
                Divider(color = Red)
            }
        ) {
            ProvideTextStyle(value = MaterialTheme.typography.bodyLarge) {
                // Each tab's onClick starts a coroutine because animateScrollToPage suspends;
                // tapping the third tab, for example, scrolls to page 2.
                feedSections.forEachIndexed { index, sections ->
                    Tab(
                        selected = index == state.currentPage,
                        onClick = { scope.launch { state.animateScrollToPage(index) } }
                    ) {
                        // Each section maps to its own string resource; the when has no else
                        // branch, so every section case must be listed here.
                        Text(
                            text = when (sections) {
                                Sections.Focus -> stringResource(id = R.string.feed_focus)
                                Sections.Recommend -> stringResource(id = R.string.feed_recommend)
                                Sections.Discover -> stringResource(id = R.string.feed_discover)
                                Sections.Hot -> stringResource(id = R.string.feed_hot)
                            }
                        )
                    }
                }
            }
        }
    }
}
