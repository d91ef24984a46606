/*
 * Compose UI for notification and comment lists: user rows, comment items with expandable text, an
 * image grid, voice playback and reply flows, interaction summaries, award, content and follow
 * notifications, plus previews and a message preview helper. Each item composable takes its data
 * and callbacks from the caller and keeps only local UI state such as dialog visibility and text
 * expansion in rememberSaveable. Several items show an unread Badge when the notification status,
 * compared as Int, equals UNREAD_STATUS. List-style items take an index and draw a divider before
 * every entry except index 0, so callers must pass the position in the list.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)

package app.notifications

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cache.relation.CommentWithUserSimple
import app.cache.relation.ContentSimpleWithAuthorsSimple
import app.config.MIN_INTERACTION_COUNT
import app.image.ImageType
import app.navigation.LocalNavController
import app.navigation.openChat
import app.navigation.openUserProfile
import app.serial.AwardsExtra
import app.entity.Comment
import app.serial.Message
import app.entity.Notification
import app.serial.User
import app.session.currentUserId
import app.session.userInteractionCounts
import app.status.UNREAD_STATUS
import app.ui.avatar.AvatarSize
import app.ui.avatar.UserAvatar
import app.ui.comment.CommentActionBar
import app.ui.comment.ReplyCommentDialog
import app.ui.comment.ReplySheetContent
import app.ui.comment.VoiceCommentPlayer
import app.ui.common.AppScreen
import app.ui.common.FollowButton
import app.ui.common.ItemSpacer
import app.ui.common.RemoteImage
import app.ui.common.UserName
import app.ui.common.UserSignature
import app.ui.common.highlightTarget
import app.ui.content.ContentCard
import app.ui.modifier.listItemPadding
import app.ui.theme.AppTheme
import app.util.avatarUrl
import app.util.displayFrame
import app.util.json.parseContentExtra
import app.util.time.appTimeZone
import app.util.time.notificationDateFormat
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime

@Composable
fun UserSummaryRow(user: User, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        UserAvatar(user.avatarUrl(), user.id, user.nickname, user.displayFrame(), Modifier.size(AvatarSize))
        Column {
            UserName(user)
            // The signature is copied into a local so the null check smart-casts it; the spacer
            // and signature are drawn only together, so a user without a signature gets just the
            // name.
            val signature = user.signature
            if (signature != null) {
                ItemSpacer()
                UserSignature(signature)
            }
        }
    }
}

@Composable
fun BabyScreen() {
    val navController = LocalNavController.current
    // The factory lambda runs only when no BabyViewModel exists yet in the current
    // ViewModelStoreOwner, so recompositions reuse the same instance.
    val viewModel: BabyViewModel = viewModel { BabyViewModel() }
    // collectAsState subscribes to the state flow, so each new emission recomposes this screen and
    // passes the fresh babies list to BabyList.
    val uiState by viewModel.uiState.collectAsState()
    val babies = uiState.babies
    AppScreen(
        viewModel = viewModel,
        modifier = Modifier.testTag("BabyScreen"),
        title = { BabyScreenTitle() },
        content = { BabyList(babies) },
    )
}

@Composable
fun CommentItem(
    notification: Notification? = null,
    contentId: Long,
    commentWithUserSimple: CommentWithUserSimple,
    highlightedComment: CommentWithUserSimple?,
    onReplyCommentChange: (CommentWithUserSimple) -> Unit,
    reaction: Byte?,
    onReactionChange: (Comment, Byte?) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onImageClick: (Comment, List<String>, Int) -> Unit,
) {
    val user = commentWithUserSimple.user
    val userId = user.id
    var comment = commentWithUserSimple.comment
    val nickname = user.nickname
    // With a null notification the left side is null, so the item counts as unread only if the
    // right side is also null.
    val isUnread = notification?.status?.toInt() == UNREAD_STATUS?.toInt()
    val isHighlighted = highlightedComment != null && highlightedComment.comment.id == comment.id
    // Dialog and sheet flags use rememberSaveable so an open reply dialog or sheet survives
    // configuration changes.
    val (showReplyDialog, setShowReplyDialog) = rememberSaveable { mutableStateOf(false) }
    val (showReplySheet, setShowReplySheet) = rememberSaveable { mutableStateOf(false) }
    // Branch order sets priority: unread and highlighted together get the strongest tint, then
    // unread alone, then highlighted alone, else no background.
    val backgroundColor = if (isUnread && isHighlighted) {
        Color.Blue.copy(alpha = 0.2f)
    } else if (isUnread) {
        Color.Blue.copy(alpha = 0.1f)
    } else if (isHighlighted) {
        Color.LightGray.copy(alpha = 0.5f)
    } else {
        Color.Unspecified
    }
    val text = comment.content
    val voiceUrl = comment.voiceUrl
    val images = comment.images
    Row(
        modifier = modifier
            .fillMaxWidth()
            .listItemPadding()
            .background(backgroundColor, RectangleShape)
            .combinedClickable(onLongClick = { setShowReplyDialog(true) }, onClick = onClick)
            .testTag("CommentItem")
            .highlightTarget("cmt:" + comment.id)
    ) {
        UserAvatar(user.avatarUrl(), userId, nickname, user.frame)
        if (isUnread) {
            Badge(Modifier.testTag("InteractionItem"))
        }
        Column {
            UserName(user)
            val hasNoImages = images == null || images.length == 0
            val hasNoVoice = voiceUrl == null || voiceUrl.length == 0
            // A comment without text, images and voice has been removed
            val isDeleted = text.length == 0 && hasNoImages && hasNoVoice
            // canExpand is written only by the collapsed Text's layout callback; once expanded,
            // the full Text has no callback, so canExpand stays true and the toggle remains
            // available to collapse again.
            val (canExpand, setCanExpand) = rememberSaveable { mutableStateOf(false) }
            val (isCollapsed, setCollapsed) = rememberSaveable { mutableStateOf(true) }
            if (isDeleted) {
                Text("\u8be5\u8bc4\u8bba\u5df2\u7ecf\u88ab\u5220\u9664", color = Color.Gray)
            } else if (text.length > 0) {
                if (isCollapsed) {
                    // Example: a comment that needs 12 lines is cut to 8 with an ellipsis,
                    // hasVisualOverflow reports true, and the expand toggle appears.
                    Text(
                        comment.content,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 8,
                        onTextLayout = { setCanExpand(it.hasVisualOverflow) },
                    )
                } else {
                    Text(comment.content)
                }
                if (canExpand) {
                    TextButton(onClick = { setCollapsed(!isCollapsed) }) {
                        ExpandToggleLabel(isCollapsed)
                    }
                }
            }
            if (images != null) {
                // Splits the comma-separated field, trims each entry and drops blanks, so "a, ,b"
                // becomes two URLs.
                val imageList = images.split(",").map { it.trim() }.filter { it.length > 0 }
                if (imageList.isNotEmpty()) {
                    Spacer(Modifier.height(4.dp))
                    // Images are laid out three per row
                    val rowCount = (imageList.size + 2) / 3
                    for (row in 0 until rowCount) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // Each row always has three slots so every cell gets the same weight;
                            // in the 5-image example, row 1 covers indexes 3, 4 and 5, and index 5
                            // becomes an empty weighted Spacer.
                            for (column in 0 until 3) {
                                val index = row * 3 + column
                                if (index < imageList.size) {
                                    RemoteImage(
                                        modifier = Modifier
                                            .weight(1f)
                                            .aspectRatio(1f)
                                            .clip(MaterialTheme.shapes.small)
                                            .clickable { onImageClick(comment, imageList, index) },
                                        id = comment.id,
                                        type = ImageType.CommentImg,
                                        url = imageList[index],
                                        contentScale = ContentScale.Crop,
                                    )
                                } else {
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                        }
                        // Spacing goes only between rows; the gaps above and below the whole grid
                        // come from the spacers outside the loop.
                        if (row < rowCount - 1) {
                            Spacer(Modifier.height(4.dp))
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                }
            }
            // hasNoVoice is false only when voiceUrl is non-null and non-empty, which is what
            // makes the non-null assertion below hold; a missing duration is passed as 0.
            if (!hasNoVoice) {
                Spacer(Modifier.height(4.dp))
                VoiceCommentPlayer(voiceUrl!!, comment.id, comment.voiceDuration ?: 0)
                Spacer(Modifier.height(4.dp))
            }
            CommentActionBar(
                comment,
                reaction,
                { onReplyCommentChange(commentWithUserSimple) },
                onReactionChange,
            )
            if (showReplyDialog) {
                // Opening the reply dialog requires a signed-in user; currentUserId() returning
                // null throws here.
                val currentId = currentUserId()!!
                val replyViewModel: NewCommentReplyViewModel =
                    viewModel(key = "new_comment_replay_view_model_" + currentId) {
                        NewCommentReplyViewModel(currentId)
                    }
                // The dialog receives both setters so it can close itself and open the bottom
                // sheet in its place.
                ReplyCommentDialog(comment, setShowReplyDialog, setShowReplySheet, replyViewModel::updateCommentState)
            }
            if (showReplySheet) {
                val currentId = currentUserId()!!
                ModalBottomSheet(
                    onDismissRequest = { setShowReplySheet(false) },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                ) {
                    ReplySheetContent(currentId, comment, setShowReplySheet)
                }
            }
        }
    }
}

@Composable
fun InteractionSummary(type: String, index: Int, users: List<User>) {
    // valueOf throws IllegalArgumentException when type is not an exact InteractionType constant
    // name.
    val interactionType = InteractionType.valueOf(type)
    // Only the first group (index 0) draws the heading, so a list of groups shows a single title
    // above them.
    if (index == 0) {
        val title = when (interactionType) {
            InteractionType.NewLike -> "\u65b0\u70b9\u8d5e:"
            InteractionType.NewFavorite -> "\u65b0\u6536\u85cf:"
            InteractionType.NewCommentLike -> "\u65b0\u8bc4\u8bba\u70b9\u8d5e:"
            InteractionType.Like -> "\u8d5e:"
            InteractionType.Favorite -> "\u6536\u85cf:"
            InteractionType.CommentLike -> "\u8bc4\u8bba\u70b9\u8d5e:"
        }
        Text(
            title,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
    // Avatars wrap onto new lines, and maxLines = 8 caps how many rows of avatars are drawn.
    FlowRow(maxLines = 8) {
        users.forEach { user ->
            UserAvatar(user.avatarUrl(), user.id, user.nickname, user.displayFrame())
        }
    }
    // The three New types count as new; their count is drawn in red, while the other types use the
    // default color.
    val isNew = interactionType == InteractionType.NewLike ||
        interactionType == InteractionType.NewFavorite ||
        interactionType == InteractionType.NewCommentLike
    // remember keeps the built string across recompositions at this call site; the count shown is
    // users.size, e.g. three users give "3".
    val summary = remember {
        buildAnnotatedString {
            append("\u83b7\u5f97")
            withStyle(SpanStyle(color = if (isNew) Color.Red else Color.Unspecified)) {
                append(users.size.toString())
            }
            append("\u6b21")
            append(
                when (interactionType) {
                    InteractionType.NewLike -> "\u8d5e"
                    InteractionType.NewFavorite -> "\u6536\u85cf"
                    InteractionType.NewCommentLike, InteractionType.Like -> "\u8d5e"
                    InteractionType.Favorite -> "\u6536\u85cf"
                    InteractionType.CommentLike -> "\u8d5e"
                }
            )
            toAnnotatedString()
        }
    }
    Text(
        summary,
        modifier = Modifier.padding(start = 20.dp),
        color = Color.Gray,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun NotificationsPreview() {
    val navController = LocalNavController.current
    AppTheme {
        NotificationsScreen(navController)
    }
}

@Composable
fun CountBadge(count: Int, label: String) {
    Badge {
        Text("$label$count")
    }
}

@Composable
fun AwardNotificationItem(
    index: Int,
    n: Notification,
    content: ContentSimpleWithAuthorsSimple,
    modifier: Modifier = Modifier,
) {
    // The divider separates consecutive awards in a list, so the first entry (index 0) has none
    // above it.
    if (index != 0) {
        HorizontalDivider()
    }
    if (n.status?.toInt() == UNREAD_STATUS?.toInt()) {
        Badge()
    }
    ContentCard(content)
    // Any extra that fails to parse or is not an AwardsExtra, or has null awards, falls back to an
    // empty list and takes the generic message branch below.
    val awards = (parseContentExtra(content.content) as? AwardsExtra)?.awards ?: emptyList()
    if (awards.isNotEmpty()) {
        for (award in awards) {
            // Ranks 1 to 3 map to fixed strings; any other rank, such as 7, is interpolated as a
            // number into the template.
            val rank = when (award.rank) {
                1 -> "\ud83e\udd47"
                2 -> "\ud83e\udd48"
                3 -> "\ud83e\udd49"
                else -> "\u7b2c${award.rank}\u540d"
            }
            // A positive activityId selects the first label; null, 0 or negative ids select the
            // second.
            val scope = if ((award.activityId ?: 0L) > 0L) "\u6d3b\u52a8" else "\u5168\u7ad9"
            // Only "daily", "weekly" and "late_bloomer" map to a label; any other period adds
            // nothing to the message.
            val period = when (award.period) {
                "daily" -> "\u65e5\u699c"
                "weekly" -> "\u5468\u699c"
                "late_bloomer" -> "\u540e\u6765\u5c45\u4e0a"
                else -> ""
            }
            // One line is drawn for each award, so a content item with two awards shows two lines.
            Text(
                "\u606d\u559c\uff01\u83b7\u5f97 ${award.title} $scope$period $rank\uff01",
                color = Color(0xFFB8860B),
                fontWeight = FontWeight.Bold,
            )
        }
    } else {
        Text(
            "\u606d\u559c\uff01\u4f60\u7684\u4f5c\u54c1\u83b7\u5956\u4e86\uff01",
            color = Color(0xFFB8860B),
            fontWeight = FontWeight.Bold,
        )
    }
    ItemSpacer()
}

@Preview
@Composable
fun AwardNotificationItemPreview() {
    AppTheme {
        AwardNotificationItem(0, PreviewSamples.notification, PreviewSamples.content)
    }
}

@Composable
fun CommentThreadPreview(commentId: Long) {
    AppTheme {
        CommentThread(commentId)
    }
}

@Composable
fun ContentNotificationItem(
    index: Int,
    n: Notification,
    content: ContentSimpleWithAuthorsSimple,
    modifier: Modifier = Modifier,
) {
    // Same divider rule as the other list items: none before index 0.
    if (index != 0) {
        HorizontalDivider()
    }
    Card(modifier = modifier) {
        // The badge sits inside the Card above the content card, so unread items show it within
        // their card.
        if (n.status?.toInt() == UNREAD_STATUS?.toInt()) {
            Badge()
        }
        ContentCard(content)
    }
    ItemSpacer()
}

@Preview
@Composable
fun ContentNotificationItemPreview() {
    AppTheme {
        ContentNotificationItem(0, PreviewSamples.notification, PreviewSamples.content)
    }
}

@Composable
fun ContentUpdateNotificationItem(
    index: Int,
    n: Notification,
    content: ContentSimpleWithAuthorsSimple,
    modifier: Modifier = Modifier,
) {
    // Same layout as ContentNotificationItem: divider unless first, Card with optional unread
    // badge, then spacing.
    if (index != 0) {
        HorizontalDivider()
    }
    Card(modifier = modifier) {
        if (n.status?.toInt() == UNREAD_STATUS?.toInt()) {
            Badge()
        }
        ContentCard(content)
    }
    ItemSpacer()
}

@Preview
@Composable
fun ContentUpdateNotificationItemPreview() {
    AppTheme {
        ContentUpdateNotificationItem(0, PreviewSamples.notification, PreviewSamples.content)
    }
}

@Composable
fun FollowNotificationItem(
    n: Notification,
    user: User,
    unfollow: (Long, () -> Unit, () -> Unit) -> Unit,
    follow: (Long, () -> Unit, () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    val navController = LocalNavController.current
    val userId = user.id
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { navController.openUserProfile(userId) }
    ) {
        UserAvatar(user.avatarUrl(), userId, user.nickname, user.displayFrame())
        if (n.status?.toInt() == UNREAD_STATUS?.toInt()) {
            Badge(Modifier.testTag("InteractionItem"))
        }
        // weight(1f) lets the name column take the leftover width so the trailing button keeps its
        // natural size.
        Column(Modifier.weight(1f)) {
            UserName(user)
            Text(
                "\u5173\u6ce8\u4e86\u4f60  " + notificationDateFormat.format(
                    Instant.fromEpochSeconds(n.createdAt, 0L).toLocalDateTime(appTimeZone()).date
                ),
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Box(Modifier.align(Alignment.CenterVertically)) {
            // A null counts map or no entry for this user both fall through to the follow button.
            val interactionCount = userInteractionCounts()?.get(userId)
            // Once the interaction count reaches MIN_INTERACTION_COUNT, the row offers a chat
            // button instead of the follow toggle.
            if (interactionCount != null && interactionCount >= MIN_INTERACTION_COUNT) {
                Button(onClick = { navController.openChat(user) }) {
                    MessageButtonContent()
                }
            } else {
                // The follow and unfollow callbacks take the user id plus two callbacks that are
                // passed through to FollowButton unchanged.
                FollowButton(user.id, unfollow, follow)
            }
        }
    }
}

@Preview
@Composable
fun FollowNotificationItemPreview() {
    AppTheme {
        FollowNotificationItem(
            PreviewSamples.notification,
            PreviewSamples.user,
            { _, _, _ -> },
            { _, _, _ -> },
        )
    }
}

@Preview
@Composable
fun InteractionSummaryPreview() {
    AppTheme {
        // Passes the enum's name because InteractionSummary parses the type back with valueOf.
        InteractionSummary(InteractionType.NewLike.name, 0, PreviewSamples.users)
    }
}

@Preview
@Composable
fun CommentItemPreview() {
    AppTheme {
        CommentItem(
            notification = PreviewSamples.notification,
            contentId = 0L,
            commentWithUserSimple = PreviewSamples.comment,
            highlightedComment = null,
            onReplyCommentChange = {},
            reaction = null,
            onReactionChange = { _, _ -> },
            onClick = {},
            onImageClick = { _, _, _ -> },
        )
    }
}

/**
 * Maps a message to a one-line preview: type codes 1, 2 and 3 give bracketed labels, and any other
 * or null type falls back to the message text.
 */
fun messagePreviewText(message: Message): String {
    val type = message.type
    val duration = message.duration
    // type is compared after toInt(), so the checks work whatever numeric type the field uses.
    if (type != null && type.toInt() == 1) {
        return "[\u56fe\u7247]"
    }
    if (type != null && type.toInt() == 2) {
        // When a duration is present it is appended inside the brackets as a space, the value and
        // a double quote, e.g. a duration of 12 adds ` 12"`; a null duration adds nothing.
        return "[\u89c6\u9891" + (duration?.let { " $it\"" } ?: "") + "]"
    }
    if (type != null && type.toInt() == 3) {
        return "[\u97f3\u9891" + (duration?.let { " $it\"" } ?: "") + "]"
    }
    return message.text
}
