/*
 * Shows one user's space screen, driven by a view model created per userId whose state flow is
 * collected into viewState. Once the user has loaded, a Scaffold draws a top bar that fades in
 * with scrolling, a header tinted from an image's dominant color, and a lazy list that tracks a
 * pull-down distance and passes the resulting offset to its items. A pending error message raises
 * a dialog whatever the load state, and every dialog button clears that message. SpaceAvatar draws
 * a circular avatar, or an empty box of the same size when there is no file tag.
 */
package com.norsatix.meifeng.ui.home.me.userspace

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.R
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.comment.AVATAR_SIZE
import com.norsatix.meifeng.ui.components.DynamicThemePrimaryColorsFromImage
import com.norsatix.meifeng.ui.components.MeiFengImage
import com.norsatix.meifeng.ui.components.contrastAgainst
import com.norsatix.meifeng.ui.components.rememberDominantColorState
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf

/**
 * Lower bound for the dominant-color filter in UserSpace: any candidate whose contrastAgainst
 * result for the surface color is below 3 is rejected.
 */
const val MinContrastOfPrimaryVsSurface = 3f

@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun UserSpace(
    userId: Long,
    onContentClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val navController = globalNavController.current
    // The key contains userId, so each user gets a separate view model in the same store; without
    // it a second space screen would reuse the first user's instance and data.
    val viewModel: UserSpaceViewModel = viewModel(
        key = "user_space_view_model_$userId",
        factory = viewModelProviderFactoryOf { UserSpaceViewModel(userId) }
    )
    val viewState by viewModel.state.collectAsState()
    // The screen content is drawn only once the user has loaded; the error dialog below still
    // shows while user is null.
    val user = viewState.user
    // Shared by the top bar's alpha and the LazyColumn, so the bar reacts to the list's scroll
    // position.
    val columnState = rememberLazyListState()
    // Handed to UserSpaceActions as a mutable state the action content can flip.
    val openDialog = remember { mutableStateOf(false) }

    if (user != null) Scaffold(
        topBar = {
            val alpha = remember { derivedStateOf(UserSpaceScrollAlpha(columnState)) }
            CenterAlignedTopAppBar(
                title = { UserSpaceSignatureText(alpha)() },
                navigationIcon = { UserSpaceBackButtonContent(onBack)() },
                actions = { UserSpaceActions(openDialog)(this) },
                windowInsets = WindowInsets(0),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = Color.Black.copy(alpha = alpha.value)
                )
            )
        }) { padding ->
        Box {
            Column {
                val surfaceColor = MaterialTheme.colors.surface
                val dominantColorState = rememberDominantColorState { color ->
                    // Only accept image colors that stay readable on the surface
                    color.contrastAgainst(surfaceColor) >= MinContrastOfPrimaryVsSurface
                }
                DynamicThemePrimaryColorsFromImage(dominantColorState = dominantColorState) {
                    UserSpaceHeaderScrim(user, dominantColorState, userId)()
                }
                Text("个性签名")
            }
            // The threshold is converted to pixels with the current density so it can be compared
            // with the pixel deltas from onPull.
            val refreshThreshold = with(density) { PullRefreshDefaults.RefreshThreshold.toPx() }
            var pullDistance by remember {
                mutableStateOf(0f)
            }
            var offset by remember {
                mutableStateOf(0f)
            }
            // onPull never lets the distance drop below zero and reports only the part it used.
            // For example, with distance 30 and delta -50 the new distance is 0 and -30 is
            // consumed. With a 80 px threshold, distance 70 and delta 20 give distance 90 and an
            // offset held at 80. onRelease resets both values and consumes no fling velocity.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(
                        onPull = { pullDelta ->
                            val newDistance = (pullDistance + pullDelta).coerceAtLeast(0f)
                            val consumed = newDistance - pullDistance
                            pullDistance = newDistance
                            offset = newDistance.coerceAtMost(refreshThreshold)
                            consumed
                        },
                        onRelease = {
                            offset = 0f
                            pullDistance = 0f
                            0f
                        }
                    ),
                state = columnState,
                contentPadding = PaddingValues(bottom = 100.dp)
            ) {
                // The clamped offset goes to the items so they can follow the pull.
                userSpaceItems(
                    user, userId, modifier, onContentClick,
                    navController, context, viewModel, density,
                    offset, viewState
                )
            }
        }
    }
    // Inside apply, this is the message text; clearing it in the view model removes the dialog on
    // the next state update.
    viewState.errMsg?.apply {
        AlertDialog(onDismissRequest = {
            viewModel.clearErrMsg()
        }, confirmButton = {
            TextButton(onClick = { viewModel.clearErrMsg() }) {
                Text(stringResource(R.string.confirm))
            }
        }, dismissButton = {
            TextButton(onClick = { viewModel.clearErrMsg() }) {
                Text(stringResource(R.string.cancel))
            }
        }, title = {
            Text(stringResource(R.string.alert))
        }, text = {
            Text(this)
        })
    }
}

@Composable
fun SpaceAvatar(
    userId: Long,
    fileTag: String,
    nickName: String,
    modifier: Modifier = Modifier
) {
    // Keyed on modifier, so the chain is rebuilt only when the caller passes a new one; padding
    // comes before size and clip, so the margin sits outside the circle.
    val avatarModifier = remember(modifier) {
        modifier
            .padding(10.dp)
            .size(AVATAR_SIZE)
            .clip(CircleShape)
    }
    // An empty tag still takes up the avatar's space, so the layout does not shift when no image
    // is set.
    if (fileTag.isEmpty()) {
        Spacer(modifier = avatarModifier)
    } else {
        MeiFengImage(
            userId, fileTag, "UserAvatar",
            modifier = avatarModifier,
            contentScale = ContentScale.Crop,
        )
    }
}
