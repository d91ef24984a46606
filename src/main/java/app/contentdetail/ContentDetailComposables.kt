/*
 * Renders the content detail screen and its parts: the author area, the like, dislike, favorite,
 * comment and reward header, a bottom sheet dialog, and the reward button flow. showContentDetail
 * reads a content's type from ContentDetailViewModel state and picks the body composable for that
 * type. While the type is unknown it uses a separate probe ViewModel, then recomposes itself with
 * the loaded type. The header, dialog and reward bar read the same ViewModel state flow, and a
 * reward click ends in handleRewardClick, which checks login and state.count before navigating.
 */
package app.contentdetail

import M0.I
import M0.J_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows nothing for an empty list. A single author gets a card that also receives both menu hooks.
 * Two or more authors get a list that receives only authors, follow and modifier, so the menu
 * hooks have no effect there.
 */
@Composable
fun showAuthors(
    authors: List<Author>,
    follow: @Composable (Author) -> Unit,
    modifier: Modifier = Modifier.padding(start = 20.dp, end = 15.dp),
    showMenuForChange1: I = J_2.a(),
    showMenuForChange2: @Composable RowScope.(Author) -> Unit = {}
) {
    if (authors.isEmpty()) return
    if (authors.size == 1) {
        val author = authors.first()
        ProfileComposables.AuthorCard(
            author = author,
            follow = follow,
            modifier = modifier,
            showMenuForChange1 = showMenuForChange1,
            showMenuForChange2 = showMenuForChange2
        )
    } else {
        ProfileComposables.AuthorList(authors = authors, follow = follow, modifier = modifier)
    }
}

/**
 * Picks the ViewModel and body by type, and records a view once per contentId unless followDefault
 * is true.
 */
@Composable
fun showContentDetail(
    contentId: Long,
    parentId: Int?,
    startTime: Long?,
    endTime: Long?,
    followDefault: Boolean = false
) {
    if (parentId == null) {
        // The type is not known yet: load the content first, then show it again with its type
        val probeVm: ContentDetailViewModel = viewModel(key = "content_detail_view_model_PROBE_$contentId") {
            ContentDetailViewModel(contentId, parentId, endTime)
        }
        val info = probeVm.state.collectAsState().value.content?.info
        if (info == null) {
            DisplayText(probeVm) {}
            val events by probeVm.events.collectAsState()
            LaunchedEffect(events) {
            }
        } else {
            // Once the type has loaded, this call runs again with a non-null parentId and takes
            // the normal path below.
            showContentDetail(contentId, info.type, startTime, endTime, followDefault)
        }
        return
    }
    val detailVm: ContentDetailViewModel
    // The top byte of a type holds its category; category 0 covers single contents
    if ((parentId shr 24 and 0xff) == 0) {
        detailVm = viewModel(key = "content_detail_view_model_$contentId") {
            ContentDetailViewModel(contentId, parentId, endTime)
        }
    } else {
        // Outside category 0, only COLLECTION and SERIES are shown, and every other type renders
        // nothing. Their ViewModel gets null in place of endTime.
        if (parentId != ContentType.COLLECTION && parentId != ContentType.SERIES) return
        detailVm = viewModel(key = "content_detail_view_model_$contentId") {
            ContentDetailViewModel(contentId, parentId, null)
        }
    }
    val state by detailVm.state.collectAsState()
    val commentSource = detailVm.commentSource
    val content = state.content
    if (content == null) {
        LoadingIndicator()
    } else {
        val info = content.info
        // until excludes 500, so statuses 300 through 499 match. For example, 404 leaves the
        // screen and 500 is shown.
        if (info.status in 300 until 500) {
            // Contents in this status range are left right away
            val scope = LocalAppScope.current
            val onBack = LocalOnBack.current
            LaunchedEffect(Unit) {
                // The back call is launched in the app scope rather than in the effect's own
                // coroutine, so leaving composition does not cancel it.
                scope.launch { onBack() }
            }
        } else {
            val contentType = info.type
            when (contentType) {
                ContentType.POST -> PostDetailBody(
                    contentId,
                    contentType,
                    detailVm.listModifier,
                    commentSource.current(),
                    (detailVm::replyComment)::set,
                    endTime
                )
                ContentType.ARTICLE -> ArticleDetailBody(
                    contentId,
                    contentType,
                    detailVm.listModifier,
                    commentSource.current(),
                    (detailVm::replyComment)::set,
                    endTime
                )
                ContentType.VIDEO -> VideoDetailBody(
                    contentId,
                    contentType,
                    detailVm.listModifier,
                    commentSource.current(),
                    (detailVm::replyComment)::set,
                    endTime
                )
                ContentType.COLLECTION_ENTRY -> {
                    // An entry is drawn through its parent collection, with this contentId passed
                    // in startTime's position. Nothing is drawn if the parent id is missing.
                    val parentContentId = content.collection?.parent?.id
                    if (parentContentId != null) {
                        CollectionDetailBody(parentContentId, contentType, contentId, endTime = endTime)
                    }
                }
                ContentType.COLLECTION, ContentType.SERIES ->
                    CollectionDetailBody(contentId, contentType, startTime, endTime = endTime)
                else -> LocalOnBack.current()
            }
            if (!followDefault) {
                // Keyed on contentId, so the view is recorded again only when the shown content
                // changes, not on each recomposition.
                LaunchedEffect(contentId) {
                    detailVm.recordView(contentId)
                }
            }
        }
    }
}

/**
 * Draws nothing until state has content info. pressBusy is passed as the enabled flag of the like,
 * dislike and favorite buttons.
 */
@Composable
fun showDetailHeader(
    contentId: Long,
    viewModel: ContentDetailViewModel,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    onComplete: (() -> Unit)? = null,
    pressBusy: Boolean = true,
    allowSubmit: Boolean = true,
    alignReward: Boolean = false
) {
    val state by viewModel.state.collectAsState()
    val info = state.content?.info ?: return
    val commentCount = info.commentCount
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The three reaction buttons take 60% of the row width, and the rest holds the comment
        // column, the spacer and the reward bar.
        Row(modifier = Modifier.fillMaxWidth(0.6f)) {
            LikeButton(state.liked, info.likeCount, { viewModel.like(it) }, tint = tint, enabled = pressBusy)
            DislikeButton(state.liked, { viewModel.dislike(it) }, null, tint, pressBusy)
            FavoriteButton(
                state.favorited,
                info.favoriteCount,
                { viewModel.favorite(it) },
                tint = tint,
                enabled = pressBusy
            )
        }
        if (onComplete != null) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CommentButton(onComplete, null, tint)
                Text(
                    commentCount.toString(),
                    color = if (commentCount == 0) Color.Transparent else tint
                )
            }
            HorizontalGap()
        }
        // The weighted spacer takes the leftover width and pushes the reward bar to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        if (info.rewardOption == RewardOption.ENABLED) {
            showRewardBar(
                state,
                contentId,
                tint,
                if (alignReward) Modifier.align(Alignment.Top) else Modifier,
                allowSubmit
            )
            HorizontalGap()
        }
    }
}

/**
 * Draws nothing while open is false. Dismissing the sheet reports false through openDialogSet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDetailDialog(
    open: Boolean,
    openDialogSet: (Boolean) -> Unit,
    contentId: Long,
    parent: ContentRef?,
    onDismiss: @Composable (ContentDetailState) -> Unit = {}
) {
    if (!open) return
    val navHelper = LocalNavHelper.current
    // This key matches the detail screen's key. If the owner already holds a ViewModel under it,
    // that instance is reused and this initializer with null arguments does not run.
    val skillVm: ContentDetailViewModel = viewModel(key = "content_detail_view_model_$contentId") {
        ContentDetailViewModel(contentId, null, null)
    }
    val state = skillVm.state.collectAsState()
    ModalBottomSheet(onDismissRequest = { openDialogSet(false) }) {
        DialogContent(
            contentId = contentId,
            vm = skillVm,
            state = state.value,
            parent = parent,
            navHelper = navHelper,
            openDialogSet = openDialogSet,
            footer = onDismiss
        )
    }
}

/**
 * timeout is passed on as the contentId of handleRewardClick, and showDetailHeader fills it with
 * the content id. allowSubmit chooses between a filled Button and a plain IconButton, both with
 * the same click and test tag.
 */
@Composable
fun showRewardBar(
    state: ContentDetailState,
    timeout: Long,
    count: Color,
    modifier: Modifier,
    allowSubmit: Boolean
) {
    val navHelper = LocalNavHelper.current
    val scope = LocalAppScope.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            if (allowSubmit) {
                Button(
                    onClick = { handleRewardClick(navHelper, state, scope, timeout) },
                    modifier = Modifier.testTag("RewardButton")
                ) {
                    RewardIcon()
                }
            } else {
                IconButton(
                    onClick = { handleRewardClick(navHelper, state, scope, timeout) },
                    modifier = Modifier.testTag("RewardButton")
                ) {
                    RewardIcon()
                }
            }
            if (DebugOptions.enabled) {
                // A null rewardTotal is shown as 0.
                Text(text = " " + (state.rewardTotal ?: 0L), color = count)
            }
        }
        // Transparent text still takes up space, which keeps this column's height steady without
        // showing state.count.
        Text(text = (state.count?.toInt() ?: 0).toString(), color = Color.Transparent)
    }
}

/**
 * The effect restarts when count or the list size changes, so the scroll is tried again as more
 * items arrive.
 */
@Composable
fun syncCommentCount(count: Long?, listState: LazyListState, viewModel: ContentDetailViewModel, itemOffset: Int) {
    val density = LocalDensity.current
    val list = viewModel.list
    LaunchedEffect(count, list.size) { scrollToComment(count, list, itemOffset, listState, density) }
}

@Composable
fun syncListScroll(count: Long?, listState: LazyListState) {
    val density = LocalDensity.current
    // The effect restarts only when count changes. The current density is handed to the scroll
    // function.
    LaunchedEffect(key1 = count) { scrollToTargetSuspend(count, listState, density) }
}

/**
 * Runs in order: login check, then the state.count limit, then navigation to Reward.
 */
fun handleRewardClick(
    navHelper: NavHelper,
    state: ContentDetailState,
    scope: CoroutineScope,
    contentId: Long
) {
    val senderId = AppSettings.userId()
    // A user who is not logged in is sent to Login instead, and no reward screen opens.
    if (senderId == null) {
        val dest = Login()
        navHelper.navigate(dest, 15)
        return
    }
    val authorLevel = state.count
    // A null count skips this check. For example, a count of 8 shows the limit message and stops,
    // while 7 goes on to the Reward screen.
    if (authorLevel != null && authorLevel >= 8) {
        scope.launch { RewardLimitMessage.show() }
        return
    }
    val dest = Reward(senderId = senderId, targetId = contentId)
    RouteNavigator.navigate(navHelper, dest)
}
