/*
 * Builds a two-page follow screen: a Scaffold whose top bar holds FollowTabRow, given the same
 * pager state and coroutine scope, over a HorizontalPager whose page 0 shows UserFocuses and page
 * 1 UserFans. Each list collects its own state flow from a FollowViewModel. It shows an error text
 * when errMsg is set, a loader while refreshing, an empty message for an empty list, and otherwise
 * a LazyColumn whose rows come from item lambdas. Those lambdas get the list, navigation
 * controller, state holder, view model and logged-in user.
 */
package com.norsatix.meifeng.ui.home.me.follow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.getLoginUser
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading

// 用户关注视图
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Follow(initialPage: Int = 0) {
    // This scope is passed only to FollowTabRow, together with the pager state it shares with the
    // pager below.
    val scope = rememberCoroutineScope()
    // Page count is fixed at 2, matching the page == 0 / else branch below, so every page index
    // other than 0 renders the fans list.
    val state = rememberPagerState(
        initialPage = initialPage
    ) { 2 }

    // The top bar is given zero window insets, so it adds no system-bar padding of its own.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { FollowTabRow(state, scope) },
                windowInsets = WindowInsets(0, 0, 0, 0)
            )
        }
    ) { paddingValues ->
        HorizontalPager(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            state = state
        ) { page ->
            // 第一页为关注，第二页为粉丝
            if (page == 0) UserFocuses() else UserFans()
        }
    }

}

// 用户关注列表
@Composable
fun UserFocuses(modifier: Modifier = Modifier) {
    // 创建一个FollowViewModel
    val followViewModel: FollowViewModel = viewModel()
    // The State holder itself, not just its value, is passed to each row lambda, so rows can read
    // the latest focus state; viewState delegates to the same holder.
    val viewStateHolder = followViewModel.stateFocus.collectAsState()
    val viewState by viewStateHolder
    val state = rememberLazyListState()
    val following = viewState.following
    val refreshing = viewState.refreshing
    val errMsg = viewState.errMsg
    // The error text is drawn alongside, not instead of, the loader or list, with no layout
    // separating them.
    if (errMsg != null) {
        Text(stringResource(R.string.load_err) + errMsg)
    }
    // While refreshing, the loader replaces the list even if earlier data is still present.
    if (refreshing) {
        FullScreenLoading()
    } else if (following != null) {
        if (following.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = stringResource(R.string.following_empty))
            }
            // Returning early keeps the empty message as the only content for this page.
            return
        }
        // Without a logged-in user the list is not drawn at all, even though data was loaded.
        val loginUser = getLoginUser() ?: return
        val naveController = globalNavController.current
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = state
        ) {
            // Each key pairs the row index with its entry, so a row's key changes when its
            // position changes.
            this.items(
                count = following.size,
                key = {
                    UserFocusKey(it, following[it])
                },
            ) {
                // A new item lambda is built for every row and invoked at once with the item scope
                // and index.
                FollowUserFocusesItemsLambda(
                    following,
                    modifier,
                    naveController,
                    viewStateHolder,
                    followViewModel,
                    loginUser
                ).invoke(this, it)
            }
        }
    }
}

// 用户粉丝列表界面
@Composable
fun UserFans(modifier: Modifier = Modifier) {
    // With the same owner and default key, viewModel() returns the same FollowViewModel instance
    // that UserFocuses uses. This list reads the separate stateFan flow.
    val followViewModel: FollowViewModel = viewModel()
    val viewStateHolder = followViewModel.stateFan.collectAsState()
    val viewState by viewStateHolder
    val state = rememberLazyListState()
    val followers = viewState.followers
    val refreshing = viewState.refreshing
    val errMsg = viewState.errMsg
    if (errMsg != null) {
        Text(stringResource(R.string.load_err) + errMsg)
    }
    if (refreshing) {
        FullScreenLoading()
    } else if (followers != null) {
        if (followers.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = stringResource(R.string.follower_empty))
            }
            return
        }
        // As with the focus list, a missing logged-in user leaves the fans page without a list.
        val loginUser = getLoginUser() ?: return
        val naveController = globalNavController.current
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = state
        ) {
            this.items(
                count = followers.size,
                key = {
                    UserFanKey(it, followers[it])
                },
            ) {
                FollowUserFansItem(
                    followers,
                    modifier,
                    naveController,
                    viewStateHolder,
                    followViewModel,
                    loginUser
                ).invoke(this, it)
            }
        }
    }

}
