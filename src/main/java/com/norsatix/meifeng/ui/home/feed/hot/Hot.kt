package com.norsatix.meifeng.ui.home.feed.hot

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading
import com.norsatix.meifeng.ui.home.me.manager.PostCard3
import com.norsatix.meifeng.ui.snackbarHostState

/**
 * The hot feed: a spinner on the first load, then the list with pull to refresh, or a tap-to-load
 * button while nothing has loaded. A load error is offered for retry in the snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Hot(
    onContentClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val hotViewModel = viewModel<HotViewModel>()
    val state by hotViewModel.state.collectAsState()
    // The spinner replaces everything while the first load runs. Nothing below is composed until
    // that load ends.
    if (hotViewModel.isInitialLoad) {
        FullScreenLoading()
        return
    }
    val pullRefreshState = rememberPullRefreshState(state.refreshing, hotViewModel::onRefreshContents)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
    ) {
        val contents = state.contentWithAuthors
        if (contents != null) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keyed by content id. The lazy list throws if two items share an id.
                items(contents, key = { it.content.id }) { item ->
                    PostCard3(item, onContentClick)
                }
            }
        } else if (!hotViewModel.hasError()) {
            TextButton(onClick = hotViewModel::onRefreshContents, modifier = modifier.align(Alignment.Center)) {
                TapToLoadText()
            }
        }
        PullRefreshIndicator(state.refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
    if (state.errMsg != null) {
        val message = stringResource(id = R.string.network_load_error)
        val retry = stringResource(id = R.string.network_retry)
        // Keyed on the host state, so it runs once for each time an error appears. showSnackbar
        // suspends until the snackbar is dismissed or its action is tapped.
        LaunchedEffect(snackbarHostState) {
            if (snackbarHostState.showSnackbar(message, retry) == SnackbarResult.ActionPerformed) {
                hotViewModel.onRefreshContents()
            }
            // The error is cleared however the snackbar closed, so a later error shows a new one.
            hotViewModel.onErrorDismiss()
        }
    }
}
