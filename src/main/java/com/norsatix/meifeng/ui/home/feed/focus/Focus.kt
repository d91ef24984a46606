/*
 * Shows posts from accounts the signed-in user follows, choosing among three screens: a login
 * button when no user is signed in, a plain message when the user follows nobody, or a feed driven
 * by FocusViewModel. In the feed case the view model's state flow decides whether a full-screen
 * spinner, a pull-to-refresh list or a manual refresh button appears. Errors go through the
 * app-wide snackbar host, whose retry action triggers the same refresh the gestures use, keyed on
 * the user's id. LoginOrRegisterButton runs the caller's callback before starting the login flow.
 */
package com.norsatix.meifeng.ui.home.feed.focus

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.repository.followIds
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading
import com.norsatix.meifeng.ui.home.me.manager.PostCard3
import com.norsatix.meifeng.ui.login.requireLogin
import com.norsatix.meifeng.ui.snackbarHostState

@Composable
fun Focus(
    onContentClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val navController = globalNavController.current
    // Copying loginUser into a local lets the null check below smart-cast it, so the refresh
    // lambdas can read user.id without further checks.
    val user = loginUser
    if (user == null) {
        Box(modifier = Modifier.fillMaxSize()) {
            LoginOrRegisterButton(context, navController, Modifier.align(Alignment.Center))
        }
    } else {
        // Comparing with true sends both a null and an empty followIds to the empty-message branch
        // at the end.
        if (followIds?.isNotEmpty() == true) {
            // The view model is scoped to the nearest ViewModelStoreOwner, so its state and any
            // load in progress survive recomposition.
            val focusViewModel = viewModel<FocusViewModel>()
            val state by focusViewModel.state.collectAsState()
            val listState = rememberLazyListState()

            // A non-null errMsg marks a pending error; it stays until onErrorDismiss runs or the
            // view model replaces it.
            val errorMessage = state.errMsg
            if (errorMessage != null) {
                val retryMsg = stringResource(id = R.string.network_retry)
                val errorResult = stringResource(id = R.string.network_load_error)
                // Keyed on the app's host state, so the snackbar is shown once while the
                // error persists rather than on every recomposition; dismissing clears the error,
                // while the retry action starts a refresh instead.
                LaunchedEffect(snackbarHostState) {
                    val result = snackbarHostState.showSnackbar(
                        message = errorResult,
                        actionLabel = retryMsg
                    )
                    when (result) {
                        SnackbarResult.Dismissed -> focusViewModel.onErrorDismiss()
                        SnackbarResult.ActionPerformed -> focusViewModel.onRefreshContents(user.id)
                    }
                }
            }
            // While the view model reports an initial load, the spinner replaces the whole
            // pull-to-refresh box, so no gesture or indicator exists yet.
            if (focusViewModel.isInitialLoad()) {
                FullScreenLoading()
            } else {
                val refreshing = state.refreshing
                // The gesture and the indicator below share the refreshing flag from state, so a
                // refresh started from the snackbar also shows the indicator.
                val pullRefreshState = rememberPullRefreshState(
                    refreshing,
                    {  focusViewModel.onRefreshContents(user.id) })
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                ) {
                    val contents = state.contentWithAuthors
                    if (contents != null) {
                        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                            // asReversed shows the list in reverse order without copying it:
                            // contents [a, b, c] display as c, b, a, so the last element is at the
                            // top.
                            items(contents.asReversed()) { item ->
                                PostCard3(item, onContentClick)
                            }
                        }
                    } else {
                        // With no contents, the refresh button only appears when there is no
                        // error, leaving the snackbar's retry as the single way to reload after a
                        // failure.
                        if (!focusViewModel.hasError()) {
                            TextButton(
                                onClick = {
                                    focusViewModel.onRefreshContents(user.id)
                                },
                                modifier = modifier.align(Alignment.Center)
                            ) {
                                androidx.compose.material3.Text(
                                    text = "刷新数据",
                                    fontFamily = FontFamily.Default,
                                    fontSize = 12.sp,
                                    fontStyle = FontStyle.Normal,
                                    fontWeight = FontWeight.Normal,
                                    color = colorResource(R.color.m_f_yellow_text)
                                )
                            }
                        }
                    }
                    // Declared after the list so it draws on top of it, centred at the top edge of
                    // the box.
                    PullRefreshIndicator(
                        refreshing,
                        pullRefreshState,
                        Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        } else {
            // Reached when the user is signed in but follows no one; no view model is created on
            // this path.
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = stringResource(id = R.string.focus_empty),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * The caller's onClick runs before requireLogin, so the caller can react first; by default it does
 * nothing.
 */
@Composable
fun LoginOrRegisterButton(
    context: Context,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    TextButton(
        onClick = {
            onClick()
            requireLogin(navController, context)
        },
        modifier = modifier
    ) {
        // Unlike the refresh label, this text uses the bundled regular font rather than the system
        // default.
        Text(
            text = "注册完成，点击登录",
            fontFamily = FontFamily(
                Font(
                    R.font.misans_regular,
                    weight = FontWeight.Normal,
                    style = FontStyle.Normal,
                ),
            ),
            fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.m_f_yellow_text)
        )
    }
}
