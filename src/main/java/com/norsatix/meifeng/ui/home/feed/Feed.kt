package com.norsatix.meifeng.ui.home.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.ui.globalDrawerGesture
import com.norsatix.meifeng.ui.globalDrawerState

/**
 * The feed tab: a top bar with the drawer button, the section tabs and the publish menu, which
 * hides while the list scrolls up, over a pager with one page per section. The drawer can be
 * swiped open only while the feed is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Feed(
    onContentClick: (Long) -> Unit,
    onPublishVideoClick: () -> Unit,
    onPublishArticleClick: () -> Unit,
    navController: NavHostController,
) {
    val feedViewModel = viewModel<FeedViewModel>()
    val viewState by feedViewModel.state.collectAsState()
    val feedSections = viewState.feedSections
    val scope = rememberCoroutineScope()
    // Whether the top bar is shown. The nested scroll connection and the drawer button both write
    // it, so they share this one state.
    val visible = remember { mutableStateOf(true) }
    val expanded = remember { mutableStateOf(false) }
    val drawerState = globalDrawerState.current
    val enableDrawerGesture = globalDrawerGesture.current
    // Keyed on the callback, so the swipe is turned on again if the callback changes.
    // FeedOnDispose's result runs when the feed leaves composition or before a re-run.
    DisposableEffect(enableDrawerGesture) {
        enableDrawerGesture(true)
        FeedOnDispose(enableDrawerGesture)
    }
    // Opens on the recommend section when the feed has one.
    val pagerState = rememberPagerState(initialPage = feedSections.indexOf(Sections.Recommend).coerceAtLeast(0)) {
        // initialPage is used only when the pager state is first created; the page count is always
        // the size of the sections list.
        feedSections.size
    }
    // Remembered once so the connection keeps writing the same visible state across
    // recompositions.
    Scaffold(
        modifier = Modifier.nestedScroll(remember { FeedNestedScrollConnection(visible) }),
        topBar = {
            AnimatedVisibility(visible = visible.value) {
                // WindowInsets(0) stops the bar from adding its own system-bar padding.
                CenterAlignedTopAppBar(
                    title = { FeedTabRow(pagerState, feedSections, scope) },
                    navigationIcon = { FeedDrawerButtonContent(scope, visible, drawerState)() },
                    actions = {
                        FeedTopBarActions(visible, expanded, onPublishVideoClick, onPublishArticleClick, navController)(this)
                    },
                    windowInsets = WindowInsets(0)
                )
            }
        }
    ) { padding ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(padding)) { index ->
            FeedSectionItem(feedSections, onContentClick)(index)
        }
    }
}
