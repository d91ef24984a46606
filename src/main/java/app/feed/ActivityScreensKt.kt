/*
 * Builds the focus feed screen in Compose and turns raw feed items into list entries. FocusScreen
 * chooses between three views: a login button when no user is signed in, an unavailable message
 * when no module is Enabled, and the feed itself, whose data comes from a per-user
 * ActivityViewModel. groupActivities folds the view model's items into ActivityItem and
 * AuthorGroup entries, with flushGroup closing each run. The LazyColumn renders those entries
 * while ActivityFlowCollector requests more pages at the end. AuthorSection draws an author row
 * that opens that author's profile.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.generated.resources.Res
import app.generated.resources.focus_pending_message
import app.generated.resources.focus_pending_title
import app.generated.resources.focus_unavailable
import app.generated.resources.login
import app.config.AppSettings
import app.config.SerialModules
import entity.feed.FeedItem
import app.feed.payload.ContentPayload
import app.entity.UserSimple
import entity.user.displayName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import model.ImageType
import model.SERIAL_LEVEL_THRESHOLD
import org.jetbrains.compose.resources.stringResource
import settings.ModuleState
import app.ui3.CachedImage
import ui.common.EmptyContent
import ui.common.MessageHandler
import ui.common.UserActionButton
import ui.common.clickableNoRipple
import ui.navigation.LocalNavController
import ui.navigation.appSession
import ui.navigation.navigateToLogin
import ui.navigation.navigateToUser
import ui.selection.LocalSelectionState
import ui.user.AvatarSize
import ui.user.NickNameText

/**
 * Shows avatar, display name and a trailing action button in one row; tapping the row navigates to
 * the author's profile by id.
 */
@Composable
fun AuthorSection(author: UserSimple, content: @Composable RowScope.() -> Unit, modifier: Modifier) {
    val navController = LocalNavController.current
    val nickname = author.displayName()
    val avatar = author.avatar
    val authorId = author.id
    Row(
        modifier = modifier.fillMaxWidth().clickableNoRipple { navController.navigateToUser(authorId) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val avatarModifier = Modifier.size(AvatarSize).clip(CircleShape)
        if (!avatar.isNullOrEmpty()) {
            CachedImage(
                modifier = avatarModifier,
                id = authorId,
                type = ImageType.Avatar,
                url = avatar,
                contentScale = ContentScale.Crop
            )
        } else {
            // No avatar: show the name as a placeholder
            NickNameText(nickname, avatarModifier)
        }
        // weight(1f) lets the name take the free width so UserActionButton sits at the row's end.
        Column(modifier = Modifier.padding(start = 8.dp).weight(1f)) {
            Text(text = nickname, style = MaterialTheme.typography.titleSmall)
        }
        UserActionButton(userId = authorId, content = content)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FocusScreen(
    nestedScrollConnection: NestedScrollConnection,
    modifier: Modifier
) {
    val navController = LocalNavController.current
    val user = AppSettings.currentUser()
    // Without a signed-in user only a centered login button is shown, and nothing below runs.
    if (user == null) {
        Box(modifier = Modifier.fillMaxSize().testTag("Focus")) {
            ActivityNavHost(navController, Modifier.align(Alignment.Center))
        }
        return
    }
    // The feed appears only if at least one module state is Enabled; a null map counts as none.
    if (AppSettings.moduleStates() != null && AppSettings.moduleStates()!!.values.contains(ModuleState.Enabled)) {
        val userId = user.id
        // Keying by user id gives each signed-in user a separate view model instance.
        val viewModel = viewModel(key = "focus_view_model_$userId") { ActivityViewModel(userId) }
        val activities by viewModel.activities.collectAsState()
        val isLoadingMore by viewModel.isLoadingMore.collectAsState()
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        val listState = rememberLazyListState()
        val selectionState = LocalSelectionState.current
        // Regrouping runs only when the activities list instance changes, not on every
        // recomposition.
        val list = remember(activities) { groupActivities(activities) }
        // snapshotFlow emits its current value on start and distinctUntilChanged drops repeats.
        // Restarting the collector when the list size or refresh state changes therefore lets a
        // list whose end is still on screen trigger loadMore again.
        LaunchedEffect(listState, list.size, isRefreshing) {
            ActivityFlowCollector(listState, viewModel).collectListState()
        }
        LaunchedEffect(listState) {
            // Jump back to the top whenever the newest activity changes
            snapshotFlow { activities.firstOrNull() }
                .distinctUntilChanged()
                .collect { listState.scrollToItem(0) }
        }
        MessageHandler(viewModel)
        // Mode 0 selects every clicked item without checking its description.
        val onItemClick = remember(selectionState) { ItemActionHandler(selectionState, 0) }
        val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = { viewModel.refresh() })
        Box(
            modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState).testTag("Focus"),
            contentAlignment = Alignment.Center
        ) {
            val pendingItems by viewModel.pendingItems.collectAsState()
            val hasPending = pendingItems.isNotEmpty()
            val pendingTitle = stringResource(Res.string.focus_pending_title)
            val pendingMessage = stringResource(Res.string.focus_pending_message)
            // The notice is sent only while pending items exist and no entries are shown, and
            // again whenever the session or pending items change.
            if (hasPending && list.isEmpty()) {
                LaunchedEffect(appSession, pendingItems) {
                    viewModel.showPendingNotice(pendingTitle, pendingMessage)
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
                state = listState
            ) {
                // The banner goes first with a fixed key; tapping it asks the view model to apply
                // the pending items.
                if (hasPending) {
                    item(key = "pending") {
                        PendingBanner(title = pendingTitle, onClick = { viewModel.applyPending() })
                    }
                }
                // Stable keys from ActivityItem and AuthorGroup let the list keep item state
                // across regrouping.
                items(list, key = { it.key }) { entry ->
                    when (entry) {
                        is ActivityItem -> ActivityCard(entry.item, onItemClick)
                        is AuthorGroup -> AuthorGroupCard(entry, onItemClick)
                    }
                }
                // The footer is hidden during a pull refresh, where the top indicator already
                // shows progress.
                if (isLoadingMore && !isRefreshing) {
                    item(key = "loading") { LoadingFooter() }
                }
            }
            PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    } else {
        Box(modifier = Modifier.fillMaxSize().testTag("Focus")) {
            EmptyContent(message = stringResource(Res.string.focus_unavailable))
        }
    }
}

@Composable
fun ActivityNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {}
) {
    // onBack runs before navigation to login.
    Button(
        onClick = {
            onBack()
            navController.navigateToLogin()
        },
        modifier = modifier
    ) {
        Text(text = stringResource(Res.string.login))
    }
}

/**
 * Groups consecutive activities of the same author; content at or above the
 * threshold level is kept as a standalone entry.
 */
fun groupActivities(activities: List<FeedItem>): ArrayList<FeedListItem> {
    // Example with authors A and B and a high-level item H: A1, A2, B1, H, A3 becomes
    // AuthorGroup(A, [A1, A2]), AuthorGroup(B, [B1]), ActivityItem(H), AuthorGroup(A, [A3]).
    val groupedItems = ArrayList<FeedListItem>()
    // Mutable holders for the run being built, shared with flushGroup so it can emit and reset
    // them.
    val currentAuthor = Ref.ObjectRef<UserSimple?>()
    val currentGroup = Ref.ObjectRef<MutableList<FeedItem>>()
    currentGroup.element = ArrayList()
    for (item in activities) {
        val content = runCatching {
            SerialModules.json.decodeFromString(ContentPayload.serializer(), item.data)
        }.getOrNull()
        // An item at or above SERIAL_LEVEL_THRESHOLD ends any open run and stands alone, so it
        // never joins a group.
        if (content != null && content.content.content.serialLevel >= SERIAL_LEVEL_THRESHOLD) {
            flushGroup(currentAuthor, currentGroup, groupedItems)
            groupedItems.add(ActivityItem(item = item))
        } else {
            val payload = runCatching {
                SerialModules.json.decodeFromString(ContentPayload.serializer(), item.data)
            }.getOrNull()
            // Only the first listed author of a below-threshold item decides its group.
            var authorUser: UserSimple? = null
            if (payload != null) {
                val peer = payload.content
                if (peer.content.serialLevel < SERIAL_LEVEL_THRESHOLD) {
                    authorUser = peer.authors.firstOrNull()?.user
                }
            }
            // Items whose data fails to decode or that have no author are dropped from the result
            // entirely.
            if (authorUser == null) continue
            val author = currentAuthor.element
            // Runs are only consecutive: the same author after a break starts a new group.
            if (author != null && author.id == authorUser.id) {
                currentGroup.element.add(item)
            } else {
                flushGroup(currentAuthor, currentGroup, groupedItems)
                currentAuthor.element = authorUser
                currentGroup.element = mutableListOf(item)
            }
        }
    }
    // Emits the final run, which no later author change would close.
    flushGroup(currentAuthor, currentGroup, groupedItems)
    return groupedItems
}

/** Emits the pending author group, if any, and starts a new empty one. */
fun flushGroup(
    currentAuthor: Ref.ObjectRef<UserSimple?>,
    currentGroup: Ref.ObjectRef<MutableList<FeedItem>>,
    groupedItems: ArrayList<FeedListItem>
) {
    // A group is added only with an author and at least one item, which keeps AuthorGroup.key's
    // first() call from failing.
    if (currentAuthor.element != null && currentGroup.element.isNotEmpty()) {
        groupedItems.add(
            AuthorGroup(
                author = currentAuthor.element!!,
                items = currentGroup.element
            )
        )
    }
    // Reset happens even when nothing was emitted, so every call leaves an empty run.
    currentAuthor.element = null
    currentGroup.element = ArrayList()
}
