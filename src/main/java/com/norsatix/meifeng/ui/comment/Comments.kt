/*
 * Draws the comment section of a content detail screen: threaded comments with like and dislike
 * buttons, relative timestamps, a long-press action sheet, and the avatars these rows use.
 * comments() walks viewModel.commentThreads and looks up each id in viewModel.commentsTree, so
 * every root and reply id must be present in that map. Each row is drawn by Comment, which reads
 * like state from viewModel.state and hands clicks to action objects. Reply and like changes go
 * back through viewModel or the onReplyCommentChange callback. Avatars fall back to
 * NickNameAvatar, a gradient square with the first two nickname characters, when no image tag is
 * set.
 */
package com.norsatix.meifeng.ui.comment

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.ThumbDownOffAlt
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.components.MeiFengImage
import com.norsatix.meifeng.ui.contentdetail.ContentDetailViewModel
import com.norsatix.meifeng.ui.contentdetail.LikeType
import com.norsatix.meifeng.ui.globalNavController
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

/**
 * Adds list items for every thread: one item for the root comment, items for the replies that are
 * currently revealed, and a toggle row. The toggle is skipped for threads with no replies. Row
 * keys are the CommentWithUser objects taken from commentsTree.
 */
fun LazyListScope.comments(
    onReplyCommentChange: (CommentWithUser?) -> Unit,
    viewModel: ContentDetailViewModel,
) {
    val commentsList = viewModel.commentThreads
    commentsList.forEach { commentItem ->

        item(key = viewModel.commentsTree.getValue(commentItem.id).commentWithUser) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                Comment(viewModel, viewModel.commentsTree.getValue(commentItem.id).commentWithUser, onReplyCommentChange)
                CommentSpacer()
            }

        }

        // A thread without replies gets neither reply items nor a toggle row.
        if (commentItem.subList.isEmpty()) return@forEach

        // index is how many replies are shown, clamped to the list size. With 5 replies and index
        // 2, the first 2 are shown; with index 7, all 5 are shown. toList copies the sublist view,
        // so the items call gets a list of its own.
        if (commentItem.index > 0)
            items(
                commentItem.subList.subList(0, commentItem.index.coerceAtMost(commentItem.subList.size)).toList(),
                key = { viewModel.commentsTree.getValue(it).commentWithUser },
            ) { item ->
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    Comment(viewModel, viewModel.commentsTree.getValue(item).commentWithUser, onReplyCommentChange)
                    CommentSpacer()
                }
            }

        // The toggle row compares index to the reply count. With 5 replies and index 2 it offers
        // "see more" through IncrementCommentIndexAction. Once index reaches 5 or more it offers
        // "see less" through ResetCommentIndexAction. With index 0 and some replies, only this row
        // appears under the root.
        item {
            val subCommentCount = commentItem.index
            if (subCommentCount < commentItem.subList.size) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .alpha(0.5F)
                        .padding(start = 32.dp)
                        .clickable { IncrementCommentIndexAction(commentItem)() }){
                    Text(stringResource(R.string.comment_see_more2))
                    CommentSpacer()
                }
            }
            else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .alpha(0.5F)
                        .padding(start = 32.dp)
                        .clickable { ResetCommentIndexAction(commentItem)() }){
                    Text(stringResource(R.string.comment_see_less))
                    CommentSpacer()
                }
            }
        }

    }

    item {

    }

}

/**
 * Fixed 5dp vertical gap used after every comment row and toggle row, so entries are spaced
 * evenly.
 */
@Composable
fun CommentSpacer() {
    Spacer(modifier = Modifier.height(5.dp))
}

/**
 * Draws one comment row: avatar, nickname (plus the parent's nickname for deeper replies),
 * selectable text, age, a reply link, and like and dislike toggles with counts. A long press
 * anywhere on the row opens a bottom sheet of actions. Like state comes from viewModel.state, not
 * from the comment object, so the toggles follow the view model after each action.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun Comment(
    viewModel: ContentDetailViewModel,
    commentWithUser: CommentWithUser,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userId = commentWithUser.user.id
    val commentId = commentWithUser.comment.id
    val commentDepth = commentWithUser.comment.depth
    val parentId = commentWithUser.comment.parentID
    val likes = commentWithUser.comment.likes
    val dislikes = commentWithUser.comment.dislikes
    val avatarUrl = commentWithUser.user.avatarUrl

    val navController = globalNavController.current

    // Collecting the state flow here recomposes the row whenever commentLike changes, which keeps
    // both toggle buttons in step with the view model.
    val uiState = viewModel.state.collectAsState()

    // rememberSaveable keeps the sheet open across configuration changes such as rotation.
    val openBottomSheet = rememberSaveable { mutableStateOf(false) }

    // onClick is empty, so a tap does nothing while a long press opens the sheet. Nickname and
    // reply texts keep their own clickable handlers.
    val commentModifier = Modifier.fillMaxWidth().combinedClickable(
        onClick = {},
        onLongClick = {
            openBottomSheet.value = true
        }
    )

    // Top-level comments (parentID null) start 16dp in, and replies start 32dp in, which gives a
    // single visual level of nesting whatever the depth.
    Row(
        commentModifier.then(
            modifier
                .then(
                    if (commentWithUser.comment.parentID != null)
                        Modifier.padding(start = 32.dp, end = 10.dp)
                    else Modifier.padding(start = 16.dp, end = 10.dp)
                )
        ),
        Arrangement.Start,
        Alignment.Top
    ) {

        CommentAvatar(
            userId = userId,
            fileTag = avatarUrl,
            nickName = commentWithUser.user.nickName,
        )

        Spacer(Modifier.width(5.dp))

        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        ) {

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){

                Text(
                    text = commentWithUser.user.nickName,
                    modifier = Modifier.clickable {
                        navController.navigate("userspace/$userId")
                    },
                    color = Color.Gray,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // For depth 2 and deeper, the row also names the comment being answered. This
                // needs parentId to be non-null and present in commentsTree; otherwise the `!!` or
                // getValue throws.
                if (commentDepth > 1) {

                    Text( " ▶ " )

                    val user = viewModel.commentsTree.getValue(parentId!!).commentWithUser.user

                    Text(
                        text = user.nickName,
                        modifier = Modifier.clickable {
                            navController.navigate("userspace/${user.id}")
                        },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = Color.Gray
                    )
                }

            }

            SelectionContainer{
                Text(text = commentWithUser.comment.content)
            }

            // Only the low two bits of the stored flag are compared. A value matching LIKE gives
            // true and one matching DISLIKE gives false. A missing entry or any other value gives
            // null, which leaves both toggles off.
            val like = when (uiState.value.commentLike?.get(commentId)?.and(3)) {
                LikeType.LIKE.value -> true
                LikeType.DISLIKE.value -> false
                else -> null
            }

            // 展示时间与工具条
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                val fontSize = MaterialTheme.typography.bodyMedium.fontSize

                // Converts the theme's body font size to dp so the icon buttons scale with text. A
                // 15dp font gives 60dp here, and dividing by 3 below makes each toggle 20dp tall.
                val dipFontSize = with(LocalDensity.current) { fontSize.toDp() }

                val interactionIconSize = dipFontSize * 4F

                // Relative age text from toCommentString, in the same size and colour as the reply
                // link.
                Text(commentWithUser.comment.creationTime.toCommentString(),
                    fontSize = fontSize,
                    color = Color.Gray)

                Spacer(Modifier.width(20.dp))

                Text(
                    text = stringResource(R.string.comment_reply),
                    modifier = Modifier.clickable {
                        // Passes this comment up as the reply target; the caller decides where the
                        // reply goes.
                        onReplyCommentChange(commentWithUser)
                    },
                    fontSize = fontSize,
                    color = Color.Gray,
                    fontWeight = FontWeight.Bold)

                // The callback's boolean is the new checked state, and it is passed on to
                // CommentLikeAction. That action runs in the composition's coroutine scope, so it
                // is cancelled if the row leaves composition.
                IconToggleButton(
                    like == true, { like_ ->
                        scope.launch {
                            CommentLikeAction(
                                navController,
                                context,
                                viewModel,
                                commentWithUser.comment,
                                like_
                            )(this)
                        }
                    },
                    modifier = Modifier.height(interactionIconSize / 3.0f),
                ) {
                    // The tint animates between the two colours whenever like switches to or from
                    // true, rather than jumping.
                    val animatedColor by animateColorAsState(
                        Color(
                            if (like == true) {
                                0xFFEC407A
                            }
                            else 0xFFB0BEC5
                        ), label = "like"
                    )

                    Icon(
                        imageVector = Icons.Default.ThumbUp,
                        contentDescription = stringResource(id = R.string.interaction_like),
                        tint = animatedColor,
                    )
                }

                if (likes > 0) {
                    // Keyed on likes, so the label is recomputed when the count changes. Counts of
                    // 1 to 998 show as digits and 999 or more show "999+"; a zero count shows no
                    // label.
                    val likesStr = rememberSaveable(likes) {
                        if (likes < 999) {
                            likes.toString()
                        }
                        else {
                            "999+"
                        }
                    }

                    Text(
                        likesStr,
                        fontSize = fontSize,
                    )
                }

                Spacer(Modifier.width(10.dp))

                IconToggleButton(
                    like == false, { dislike ->
                        scope.launch {
                            // Same flow as the like button, with the new checked state passed to
                            // CommentDislikeAction.
                            CommentDislikeAction(
                                navController,
                                context,
                                viewModel,
                                commentWithUser.comment,
                                dislike
                            )(this)
                        }
                    },
                    modifier = Modifier.height(interactionIconSize / 3.0f),
                ) {
                    val animatedColor by animateColorAsState(
                        Color(
                            if (like == false) {
                                0xFFEC407A
                            }
                            else 0xFFB0BEC5
                        ), label = "dislike"
                    )
                    Icon(
                        imageVector = Icons.Filled.ThumbDownOffAlt,
                        contentDescription = stringResource(R.string.interaction_dislike),
                        tint = animatedColor,
                    )
                }

                if (dislikes > 0) {
                    // Dislike labels cap lower than likes: 1 to 98 show as digits and 99 or more
                    // show "99+".
                    val dislikesStr = rememberSaveable(dislikes) {
                        if (dislikes < 99) {
                            dislikes.toString()
                        }
                        else {
                            "99+"
                        }
                    }

                    Text(
                        dislikesStr,
                        fontSize = fontSize,
                    )
                }

            }

        }

    }

    // Actions sheet opened by the long press. Each option's handler receives openBottomSheet, so
    // the state that closes the sheet is shared with the action objects.
    if (openBottomSheet.value) {
        val clipboardManager = LocalClipboardManager.current
        ModalBottomSheet(
            onDismissRequest = {
                openBottomSheet.value = false
            }
        ) {
            ListItem(
                headlineContent = {
                    Text("复制本条评论")
                },
                modifier = Modifier.clickable {
                    CopyCommentAction(clipboardManager, commentWithUser.comment, openBottomSheet)()
                },
                trailingContent = {
                    Icon(Icons.Filled.ContentCopy, "复制")
                }
            )

            // The delete option is offered only when a user is logged in and that user wrote this
            // comment. Copy, report and cancel are always offered.
            val currentUser = loginUser
            if (currentUser != null && userId == currentUser.id) {
                ListItem(
                    headlineContent = {
                        Text("删除评论")
                    },
                    modifier = Modifier.clickable {
                        CommentSheetCloseOnDelete(openBottomSheet)()
                    },
                    trailingContent = {
                        Icon(Icons.Filled.Delete, "删除评论")
                    }
                )
            }

            ListItem(
                headlineContent = {
                    Text("投诉")
                },
                modifier = Modifier.clickable {
                    CommentSheetCloseOnReport(openBottomSheet)()
                },
                trailingContent = {
                    Icon(Icons.Filled.Report, "投诉")
                }
            )

            ListItem(
                headlineContent = {
                    Text("取消")
                },
                modifier = Modifier.clickable {
                    CommentSheetCloseOnCancel(openBottomSheet)()
                },
                trailingContent = {
                    Icon(Icons.Filled.Cancel, "取消")
                }
            )
        }
    }

}

// Relative age for comments up to ten days old, the plain date after that.
fun OffsetDateTime.toCommentString(): String {
    // The difference is taken in epoch seconds, so the offsets of the two times do not matter.
    val epochSecond = toEpochSecond()
    val seconds = OffsetDateTime.now().toEpochSecond() - epochSecond
    // Each unit rounds up: 61 seconds gives (60)/60+1 = 2 minutes, and 3601 seconds gives
    // 3600/3600+1 = 2 hours. Anything at or below 60 seconds, including a time in the future,
    // reads as one minute.
    return if (seconds <= 60L) {
        "1分钟前"
    } else if (seconds <= 3600L) {
        "${(seconds - 1L) / 60 + 1L}分钟前"
    } else if (seconds <= 86400L) {
        "${(seconds - 1L) / 3600 + 1L}小时前"
    } else if (seconds <= 864000L) {
        "${(seconds - 1L) / 86400 + 1L}天前"
    } else {
        // Past 864000 seconds (ten days), this falls back to the ISO local date in the timestamp's
        // own offset.
        toLocalDate().toString()
    }
}


/**
 * Shared by CommentAvatar for layout and by NickNameAvatar, which sizes its text box to half of
 * it.
 */
val COMMENT_AVATAR_SIZE = DpSize(40.dp, 40.dp)
/**
 * Circular 40dp avatar that opens the user's space when tapped. The modifier is remembered against
 * modifier, navController and userId, so it is rebuilt only when one of them changes.
 */
@Composable
fun CommentAvatar(userId: Long, fileTag: String, nickName: String, modifier: Modifier = Modifier) {
    val navController = globalNavController.current
    val modifierComment =
        remember(modifier, navController, userId) {
            modifier
                .size(COMMENT_AVATAR_SIZE)
                .clip(CircleShape)
                .clickable {
                    navController.navigate("userspace/$userId")
                }
            }

    // An empty file tag means there is no uploaded image, so a generated avatar is drawn from the
    // nickname instead.
    if (fileTag.isEmpty()) {
        NickNameAvatar(
            nickName,
            modifier = modifierComment
        )
    }
    else {
        MeiFengImage(
            userId,
            fileTag,
            "UserAvatar",
            modifier = modifierComment,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws a gradient square with up to two leading nickname characters in white. The caller's clip
 * shapes it. Text is measured inside drawWithCache, so measuring reruns only when the size or the
 * captured values change, not on every frame.
 */
@Composable
fun NickNameAvatar(nickName: String, modifier: Modifier) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val colorStopList = remember { listOf(Color.Blue, Color.Cyan, Color.Green) }

    Spacer(
        modifier.drawWithCache {
            // take(2) copes with short names: a one-character nickname gives one character, and an
            // empty one gives empty text.
            val text = AnnotatedString(nickName.take(2))
            val untimedAnnotatedString = text

            val dpWidth = COMMENT_AVATAR_SIZE.width / 2F
            val dpHeight = COMMENT_AVATAR_SIZE.height / 2F

            val pxWidth = with(density) { dpWidth.toPx() }
            val pxHeight = with(density) { dpHeight.toPx() }

            // Fixed constraints of half the avatar size, 20dp by 20dp in pixels, bound the 18sp
            // text box, so the characters lay out in that region.
            val constraints = Constraints.fixed(pxWidth.toInt(), pxHeight.toInt())

            val style = TextStyle(Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)

            val measuredText = textMeasurer.measure(
                text = untimedAnnotatedString,
                style = style,
                constraints = constraints
            )

            // 当需要重绘Composable时会执行的操作
            onDrawBehind {
                // The gradient runs from a point left of and below the box to a point right of and
                // above it, two-thirds of the larger side outside each edge, so the colours cross
                // diagonally. copy changes only the width, to the larger side.
                drawRect(
                    Brush.linearGradient(
                        colorStopList,
                        start = Offset(-size.maxDimension * 0.66F, size.height + size.maxDimension * 0.66F),
                        end = Offset(size.maxDimension * 0.66F, -size.maxDimension * 0.66F)
                    ),
                    size = size.copy(size.maxDimension),
                    topLeft = Offset(x = 0F, y = 0F)
                )

                // The end offset of the first line is the number of characters on it. The x offset
                // moves left by eight times (the average character width minus one), and the text
                // is lifted 2 pixels.
                val textLineLength = measuredText.getLineEnd(0)
                drawText(
                    measuredText,
                    topLeft = Offset(x = ((measuredText.size.width.toFloat() / textLineLength.toFloat()) - 1.0F) * -8.0F, -2.0F)
                )
            }

        }
    )
}

/**
 * Size of the logged-in user's own avatar, larger than comment avatars.
 */
val AVATAR_SIZE = DpSize(width = 100.dp, height = 100.dp)
/**
 * Shows the logged-in user's avatar inside a rainbow ring. With no user it shows a not-logged-in
 * label. With no avatar tag it shows a button that goes to profile_edit.
 */
@Composable
fun MeAvatar(modifier: Modifier = Modifier) {

    val user = loginUser

    if (user == null) {
        Text("未登录")
        return
    }

    val userId = user.id
    val avatarUrl = user.avatarUrl

    // Remembered with no keys, so the gradient is built once and reused for the life of this
    // composition.
    val brush = remember {
        Brush.sweepGradient(
            listOf(
                Color(0xff9575cd),
                Color(0xffba68c8),
                Color(0xffe57373),
                Color(0xffffb74d),
                Color(0xfffff176),
                Color(0xffaed581),
                Color(0xff4dd0e1),
                Color(0xff9575cd)
            )
        )
    }

    // The border is applied before clip, so the ring is drawn on the full circle and the image is
    // then clipped inside it. The 10dp padding sits outside both.
    val meAvatarModifier = remember(modifier) {
        modifier
            .padding(10.dp)
            .size(AVATAR_SIZE)
            .border(
                BorderStroke(3.dp, brush),
                CircleShape
            )
            .clip(CircleShape)
            .clickable { }
    }

    // An empty avatar tag replaces the image with a button to set one, and the early return skips
    // MeiFengImage.
    if (avatarUrl.isEmpty()) {
        val navController = globalNavController.current
        Button(
            {
                navController.navigate("profile_edit")
            }
        ) {
            Text(text = "设置用户头像")
        }
        return
    }

    // Loads the avatar through MeiFengImage under the "UserAvatar" tag, cropped to fill the ringed
    // circle.
    MeiFengImage(
        userId,
        avatarUrl,
        "UserAvatar",
        modifier = meAvatarModifier,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun BackgroundImage(userId: Long, fileTag: String, modifier: Modifier = Modifier) {
}

@Composable
fun CommentImage(commentId: Long, fileTag: String, modifier: Modifier = Modifier) {
    TODO()
}
