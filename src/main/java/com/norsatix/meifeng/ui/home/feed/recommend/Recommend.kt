/*
 * Shows a pull-to-refresh feed of recommended contents whose data, refreshing flag and error
 * message come from `RecommendViewModel`'s state flow. Refresh requests from the pull gesture, the
 * centre button and the snackbar retry all go back through `onRefreshContents`. Each item is drawn
 * by `PostCard`, which combines `PostImage`/`CoverImage`, `TitleAndAuthors` and `PostFeatures`. A
 * tap on a card starts a click report in a coroutine, then hands the content id to the caller. An
 * error message triggers a snackbar, and the view model's error is cleared once the snackbar ends.
 */
package com.norsatix.meifeng.ui.home.feed.recommend

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.api.MeifengService2
import com.norsatix.meifeng.data.base.ContentWithAuthors
import com.norsatix.meifeng.data.entity.User
import com.norsatix.meifeng.ui.components.MeiFengImage
import com.norsatix.meifeng.ui.snackbarHostState
import kotlinx.coroutines.launch

/**
 * Fixed cover size of 110 by 80 dp, applied in `CoverImage` before clipping.
 */
val COVER_SIZE = DpSize(110.dp, 80.dp)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Recommend(
    onContentClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // `viewModel()` returns the instance scoped to the nearest ViewModelStoreOwner, so the state
    // outlives recomposition.
    val recommendViewModel: RecommendViewModel = viewModel()
    // Each new state emission recomposes this function with the latest refreshing flag, list and
    // error.
    val recommendUiState by recommendViewModel.state.collectAsState()

    // The pull gesture asks the view model to refresh; the indicator follows the view model's
    // `refreshing` flag rather than the gesture.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = recommendUiState.refreshing,
        onRefresh = recommendViewModel::onRefreshContents,
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // Null means nothing loaded yet, which is different from a loaded empty list; the two are
        // handled in separate branches.
        val contents = recommendUiState.contentWithAuthor
        if (contents != null) {
            // The button only shows when idle; an empty list that is still refreshing falls
            // through to an empty LazyColumn under the indicator.
            if (contents.isEmpty() && !recommendUiState.refreshing) {
                TextButton(
                    onClick = recommendViewModel::onRefreshContents,
                    modifier = modifier.align(Alignment.Center),
                ) {
                    Text(text = stringResource(R.string.recommend_get_contents))
                }
            } else {
                val lazyListState = rememberLazyListState()
                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // newest contents first
                    items(
                        contents.asReversed(),
                        key = { it.content.id },
                        contentType = { it.content.type },
                    ) { contentWithAuthor ->
                        PostCard(
                            contentWithAuthors = contentWithAuthor,
                            onContentClick = onContentClick,
                        )
                    }
                }
            }
        } else if (recommendUiState.errMsg == null && !recommendUiState.refreshing) {
            // With no data and no error the user gets a manual load button; when an error exists
            // the centre stays empty and the snackbar below offers retry.
            TextButton(
                onClick = recommendViewModel::onRefreshContents,
                modifier = modifier.align(Alignment.Center),
            ) {
                Text(text = stringResource(R.string.recommend_get_contents))
            }
        }
        // Drawn last in the Box so it sits above the list and the button.
        PullRefreshIndicator(
            refreshing = recommendUiState.refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

    // This block is outside the Box, so the raw error text is placed by the caller's layout rather
    // than over the feed.
    if (recommendUiState.errMsg != null) {
        Text(text = recommendUiState.errMsg!!)
        val snackBarMessage = stringResource(id = R.string.network_load_error)
        val retry = stringResource(id = R.string.network_retry)
        // Keyed on the host state, so the effect runs once while the error block stays composed;
        // clearing the error removes the block and ends the effect.
        LaunchedEffect(snackbarHostState) {
            // Suspends until the user taps retry, dismisses the snackbar, or the long duration
            // passes; `true` adds a dismiss action.
            val snackbarResult = snackbarHostState.showSnackbar(
                snackBarMessage,
                retry,
                true,
                SnackbarDuration.Long,
            )
            when (snackbarResult) {
                // Retry starts a refresh before clearing the error, so the new load begins while
                // the error state is removed.
                SnackbarResult.ActionPerformed -> {
                    recommendViewModel.onRefreshContents()
                    recommendViewModel.onErrorDismiss()
                }
                // Timeout and manual dismiss both only clear the error, without reloading.
                SnackbarResult.Dismissed -> {
                    recommendViewModel.onErrorDismiss()
                }
            }
        }
    }

}

@Composable
fun FullScreenLoading() {
    // Centres a spinner in all available space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center)
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Reports only for a known user, sending the user id, content id and click flag; it suspends, so
 * callers need a coroutine.
 */
suspend fun ContentWithAuthors.sendClick(user: User?, click: Boolean, location: String? = null) {
    if (user != null) {
        MeifengService2.sendClick(user.id, content.id, click)
    }
}

@Composable
fun PostCard(
    contentWithAuthors: ContentWithAuthors,
    onContentClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val content = contentWithAuthors.content
    // Coroutines launched here are cancelled when the card leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clickable{
                // The report runs asynchronously, so `onContentClick` below fires right away
                // without waiting on the network.
                scope.launch {
                    sendPostCardClick(contentWithAuthors)
                }
                onContentClick(contentWithAuthors.content.id)
            }
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // Videos put the cover on the left (one third of the width) and the text on the right
            // (two thirds); other types reverse the order.
            if (content.type == "Video") {
                Box(modifier = Modifier.weight(1f)) {
                    PostImage(contentWithAuthors = contentWithAuthors)
                }
                Box(modifier = Modifier.weight(2f)) {
                    TitleAndAuthors(
                        contentWithAuthors = contentWithAuthors,
                    )
                }

            } else {
                Box(modifier = Modifier.weight(2f)) {
                    TitleAndAuthors(
                        contentWithAuthors = contentWithAuthors,
                    )
                }
                // Without a cover no image Box is added, so the text Box, as the only weighted
                // child, takes the full row width.
                if (!content.cover.isNullOrEmpty()) {
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        PostImage(contentWithAuthors = contentWithAuthors)
                    }
                }
            }
        }

        PostFeatures(contentWithAuthors = contentWithAuthors)

        Divider(modifier = Modifier.padding(vertical = 4.dp))
    }
}

@Composable
fun PostImage(contentWithAuthors: ContentWithAuthors) {
    val content = contentWithAuthors.content
    val id = content.id
    val type = content.type
    val fileTag = content.cover
    if (!fileTag.isNullOrEmpty()) {
        Box {
            // The image type string tells `MeiFengImage` whether this is a video cover or an
            // article cover.
            CoverImage(id, fileTag, if (type == "Video") "VideoCover" else "ArticleCover")
            if (type == "Video") {
                Box(modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 2.dp)
                ) {
                    // Duration is divided by 1000 as milliseconds; for example, 125000 becomes 125
                    // seconds and shows as "02:05".
                    val duration = secondsToString(content.duration / 1000)
                    Text(text = duration, color = Color.White)
                }
            }
        }
    }
}

@Composable
fun CoverImage(contentId: Long, fileTag: String, type: String, modifier: Modifier = Modifier) {
    val shape = MaterialTheme.shapes.small
    MeiFengImage(
        id = contentId,
        fileTag = fileTag,
        type = type,
        modifier = remember(modifier) {
            modifier
                .size(COVER_SIZE)
                .clip(shape = shape)
                .aspectRatio(ratio = 4 / 3f)
        },
        placeholder = ColorPainter(Color.White),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun TitleAndAuthors(contentWithAuthors: ContentWithAuthors) {
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Long titles stop at two lines with an ellipsis.
        Text(
            text = contentWithAuthors.content.title,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // A separator goes before every author except the first, so three authors show as
            // A、B、C; an empty list leaves the row blank.
            contentWithAuthors.authors.forEachIndexed { index, authors ->
                if (index != 0) {
                    Text(text = "、")
                }
                Text(
                    text = authors.user.nickName,
                    color = Color.Gray,
                )
            }
        }
    }
}

@Composable
fun PostFeatures(contentWithAuthors: ContentWithAuthors) {
    val content = contentWithAuthors.content
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The page-view count is followed by a localized suffix; the 1:2 weights mirror the
        // cover/text split of the card above.
        val clickNum = content.pv.toString() + stringResource(id = R.string.content_click_num)
        Text(
            text = clickNum,
            modifier = Modifier
                .weight(1f)
                .wrapContentWidth(Alignment.Start)
        )
        val commentNum = content.comments.toString() + stringResource(id = R.string.content_comment_num)
        Text(
            text = commentNum,
            modifier = Modifier
                .weight(2f)
                .wrapContentWidth(Alignment.Start)
        )
    }
}

/**
 * Forwards to the Int overload through `toInt()`.
 */
@Composable
fun secondsToString(seconds: Long) = secondsToString(seconds.toInt())

@Composable
fun secondsToString(seconds: Int) = rememberSaveable(seconds) {
    when {
        // Zero and negative inputs both show "00:00".
        seconds <= 0 -> "00:00"

        else -> {
            // For 3725 seconds, hours is 1, minutes is 2 and seconds is 5, so the result is
            // "01:02:05".
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val remainingSeconds = seconds % 60

            // The hour part is left out when it is zero and padded to two digits below ten; 36000
            // gives "10:00:00".
            val hoursString = when {
                hours >= 10 -> "$hours:"
                hours > 0 -> "0$hours:"
                else -> ""
            }

            // The minutes field is always present, so 5 seconds shows as "00:05".
            val minutesString = when {
                minutes >= 10 -> "$minutes:"
                minutes > 0 -> "0$minutes:"
                else -> "00:"
            }

            // Seconds are always two digits.
            val remainingSecondsString = when {
                remainingSeconds >= 10 -> "$remainingSeconds"
                remainingSeconds > 0 -> "0$remainingSeconds"
                else -> "00"
            }

            "$hoursString$minutesString$remainingSecondsString"
        }
    }
}

@PreviewScreenSizes
@Preview
@Composable
fun RecommendPreview() {
    // Renders the full screen, including its view model, at each preview screen size.
    Recommend(onContentClick = {})
}
