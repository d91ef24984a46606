/*
 * Renders a content detail screen and its shared widgets. ContentDetail picks a video or article
 * layout from the loaded content type, shows a loading view until content arrives, and shows an
 * error dialog. The reply target is held here and passed down so the screens can set it and
 * CommentCommit can read it. CommentCommit and ContentDetail fetch ContentDetailViewModel with the
 * same content-id key, so within one store owner a posted comment reaches the same instance.
 * Follow, like and favorite actions read the global loginUser and followIds and call requireLogin
 * before any request is sent.
 */
package com.norsatix.meifeng.ui.contentdetail

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ThumbDownOffAlt
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.base.Author
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.data.entity.Comment
import com.norsatix.meifeng.data.repository.followIds
import com.norsatix.meifeng.data.repository.loginUser
import com.norsatix.meifeng.ui.globalCoroutineScope
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.comment.CommentAvatar
import com.norsatix.meifeng.ui.contentdetail.article.ArticleScreen
import com.norsatix.meifeng.ui.contentdetail.video.VideoScreen
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading
import com.norsatix.meifeng.ui.home.me.follow.FollowViewModel
import com.norsatix.meifeng.ui.login.requireLogin
import com.norsatix.meifeng.utils.showToastLong
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

@Composable
fun ContentDetail(
    contentId: Long,
    onBack:()->Unit){

    // The key includes contentId, so each content gets its own view model in the same store owner;
    // the factory runs only when no instance exists yet for that key.
    val viewModel: ContentDetailViewModel = viewModel(
        key = "content_detail_$contentId",
        factory = viewModelProviderFactoryOf { ContentDetailViewModel(contentId) })

    val state by viewModel.state.collectAsState()

    // A null value means a new top-level comment, and a non-null value means a reply to that
    // comment; both screens receive the same value and setter.
    val (replyComment, setReplyComment) = remember {
        mutableStateOf<CommentWithUser?>(null)
    }

    // Navigation-bar and IME padding keep the bottom comment bar above the system bar and the soft
    // keyboard.
    val preferModifier = Modifier
        .navigationBarsPadding()
        .imePadding()

    // Any type string other than the two handled here matches no branch, so only the error dialog,
    // if any, is drawn.
    when(state.contentWithAuthors?.content?.type){
        "Video" -> {
            VideoScreen(contentId = contentId,
                onBack = onBack,
                viewModel = viewModel,
                modifier = preferModifier,
                replyComment = replyComment,
                onReplyCommentChange = setReplyComment
                )
        }
        "Article" -> {
            ArticleScreen(contentId = contentId,
                onBack = onBack,
                viewModel = viewModel,
                modifier = preferModifier,
                replyComment = replyComment,
                onReplyCommentChange = setReplyComment)
        }
        // Null here means either contentWithAuthors or its content has not loaded yet.
        null -> {
            FullScreenLoading()
        }
    }

    // The dialog stays up while errMsg is non-null, and every way out of it calls clearErrMsg.
    state.errMsg?.let { errMsg ->
        AlertDialog(onDismissRequest = { viewModel.clearErrMsg() },
            confirmButton = {
                TextButton(onClick ={ viewModel.clearErrMsg() }){
                    Text(stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(onClick ={ viewModel.clearErrMsg() }){
                    Text(stringResource(R.string.dismiss))
                }
            },
            title = {Text(stringResource(R.string.alert))},
            text = {Text(errMsg)}
        )
    }
}

/**
 * Draws nothing when already following; the button only ever reports true to its caller.
 */
@Composable
fun FollowButton(isFollow:Boolean,
                 onClick:(Boolean)->Unit){
    if (!isFollow) {
        Button(onClick = {onClick(true)}) {
            Text(stringResource(R.string.follow))
        }
    }
}

/**
 * Shows avatars for at most the first four authors, each with a contributor badge and a link to
 * that user's space. A follow icon is added for authors the viewer does not follow, except on the
 * viewer's own avatar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Authors(authors: List<Author>, modifier: Modifier = Modifier){
    val navController = globalNavController.current
    val context = LocalContext.current
    val followViewModel: FollowViewModel = viewModel()
    Row(modifier = modifier.fillMaxWidth()) {
        // With six authors, only the first four are shown and the rest are dropped silently.
        for (author in authors.take(4)) {
            val role = author.contributor
            val user = author.user
            val id = user.id
            Column(modifier = Modifier.clickable {
                navController.navigate(route = "userspace/$id")
            }) {
                BadgedBox(badge = { Badge { ContentDetailAuthorDesc(contributor = role)} }){
                    Box{
                        CommentAvatar(id, user.avatarUrl, user.nickName)
                        val loginUserId = loginUser?.id
                        // Comparing with true treats a null followIds as not following, so the
                        // icon also appears before the follow list is known.
                        if (followIds?.contains(id) != true) {
                            // Logged-out viewers still see the icon, and tapping it sends them to
                            // login instead of following.
                            if(loginUserId == null || loginUserId != id) {
                                Icon(Icons.Filled.AddCircle, contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.BottomEnd)
                                        .clickable {
                                            // loginUserId is captured when the row is composed, so
                                            // a login that happens later takes effect only after
                                            // recomposition.
                                            if (loginUserId == null) {
                                                requireLogin(navController, context)
                                            } else {
                                                followViewModel.follow(loginUserId, id)
                                            }
                                        },
                                    tint = Color.Magenta)
                            }
                        }
                    }
                }
                Text(user.nickName)
            }
        }
    }
}

/**
 * Shows one author's avatar, nickname and follower count, with a follow button on the right unless
 * the viewer is that author.
 */
@Composable
fun Author(
    author: Author,
    modifier: Modifier = Modifier
){
    val user = author.user
    val id = user.id
    val navController = globalNavController.current
    val context = LocalContext.current

    Row(modifier = modifier
        .fillMaxWidth()
        .padding(end = 10.dp)){
        CommentAvatar(userId = id, fileTag = user.avatarUrl, nickName = user.nickName)
        Column{
            Text(user.nickName)
            Row{
                Text("${user.followers}粉丝")
            }
        }
        val loginUserId = loginUser?.id
        // Hides the follow button on the viewer's own profile; logged-out viewers still see it.
        if(loginUserId == null || loginUserId != id) {
            // fillMaxWidth followed by wrapContentWidth(End) places the button against the right
            // edge of the remaining row space.
            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.End)){
                val followViewModel: FollowViewModel = viewModel()
                // requireLogin runs first, and the follow request is sent only when a login id was
                // captured at composition, so a logged-out tap sends nothing.
                FollowButton(isFollow = followIds?.contains(user.id) == true, onClick = { follow ->
                    requireLogin(navController, context)
                     if(follow){
                        loginUserId?.let {
                            followViewModel.follow(it, id)
                        }
                    }else{
                            loginUserId?.let {
                                followViewModel.unfollow(it, id)
                            }
                    }
                })
            }
        }
    }

}

/**
 * Shows like, dislike and favorite toggles for the loaded content. like works as three states:
 * true liked, false disliked, null neither. Each toggle asks for login and then sends the new
 * choice through the view model.
 */
@Composable
fun UserContentInteraction3(
    contentId: Long,
    viewModel: ContentDetailViewModel,
    modifier: Modifier = Modifier
){
    val context = LocalContext.current
    val navController = globalNavController.current
    val state by viewModel.state.collectAsState()
    val like = state.like
    val favorite = state.favorite
    // Returning early means nothing is drawn until the content is loaded.
    val content = state.contentWithAuthors?.content ?: return

    val interactionColor = Color(0xFFEC407A)

    // With like == null, both thumb icons use the grey tint; only the side matching like turns
    // pink.
    val likeColor by
    animateColorAsState(
        targetValue = if (like == true) interactionColor else Color(0xFFB0BEC5),
        label = "like"
    )
    val dislikeColor by animateColorAsState(
        targetValue = if (like == false) interactionColor else Color(0xFFB0BEC5),
        label = "dislike"
    )
    val favoriteColor by animateColorAsState(
        targetValue = if (favorite) interactionColor else Color(0xFFB0BEC5),
        label = "favorite"
    )

    Row(horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier){
        Column(horizontalAlignment = Alignment.CenterHorizontally){
            // Checking sends LIKE and unchecking sends NULL to clear the reaction; pressing like
            // while disliked gives checked = true, so the dislike is replaced by LIKE.
            IconToggleButton(checked = like == true, onCheckedChange = { checked ->
                requireLogin(navController, context)
                loginUser?.let {
                    viewModel.sendLike(userId = it.id, contentId = contentId,
                        likes = if (checked) LikeType.LIKE else LikeType.NULL)
                }
            }){
                Icon(Icons.Filled.ThumbUp,
                    contentDescription = stringResource(R.string.like),
                    tint = likeColor)
            }
            Text(stringResource(R.string.like))
            // Counts appear only when they are positive; the dislike column never shows a count.
            if(content.likes > 0)Text(content.likes.toString())
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally){
            IconToggleButton(checked = like == false, onCheckedChange = { checked ->
                requireLogin(navController, context)
                loginUser?.let {
                    viewModel.sendLike(userId = it.id, contentId = contentId,
                        likes = if (checked) LikeType.DISLIKE else LikeType.NULL)
                }

            }){
                Icon(Icons.Filled.ThumbDownOffAlt,
                    contentDescription = stringResource(R.string.dislike),
                    tint = dislikeColor,
                    )
            }
            Text(stringResource(R.string.dislike))

        }
        Column(horizontalAlignment = Alignment.CenterHorizontally){
            // Unlike the like toggles, favorite switches between two explicit values instead of
            // clearing to NULL.
            IconToggleButton(checked = favorite, onCheckedChange = { checked ->
                requireLogin(navController, context)
                loginUser?.let {
                    viewModel.sendFavorite(userId = it.id, contentId = contentId,
                        favorite = if (checked) FavoriteType.FAVORITE else FavoriteType.DISFAVORITE)
                }
            }){
                // Both the icon shape and its tint change with the favorite state.
                Icon(if(favorite)Icons.Filled.Bookmark
                    else Icons.Filled.BookmarkBorder,
                    contentDescription = stringResource(R.string.favorite),
                    tint = favoriteColor,
                    )
            }
            Text(stringResource(R.string.favorite))
            if(content.favorites > 0)Text(content.favorites.toString())
        }
    }

}

/**
 * Comment input bar. A reply target puts a reply prefix in the placeholder and focuses the field.
 * When focus is lost with an empty field, the reply target is cleared. Sending builds a Comment
 * whose parent and depth come from the reply target.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CommentCommit(
    replyComment: CommentWithUser?,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
    contentId: Long,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
){
    val navController = globalNavController.current
    val context = LocalContext.current
    val scope = globalCoroutineScope.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Strings are resolved during composition because the click and effect lambdas cannot call
    // stringResource.
    val notEmptyHint = stringResource(R.string.comment_not_empty)
    val replyMsg = stringResource(R.string.comment_reply)
    // Uses the same key as ContentDetail, so committing here updates the list that screen shows;
    // remember keeps a single factory across recompositions.
    val contentDetailViewModel: ContentDetailViewModel = viewModel(
        key = "content_detail_$contentId",
        factory = remember { viewModelProviderFactoryOf { ContentDetailViewModel(contentId) } })

    // Records that the keyboard has been seen open, so focus is cleared only on the change from
    // open to closed and not on every frame it is closed.
    var imeVisible by rememberSaveable {
        mutableStateOf(false)
    }
    var extraText by rememberSaveable {
        mutableStateOf<String?>(null)
    }
    var text by rememberSaveable{
        mutableStateOf("")
    }

    // Restarts whenever the reply target changes; replying to user A gives a placeholder of the
    // reply label, then "A :".
    LaunchedEffect(key1 = replyComment) {
        if (replyComment != null) {
            extraText = "$replyMsg ${replyComment.user.nickName} :"
            focusRequester.requestFocus()
        } else {
            extraText = null
        }
    }

    // Drop the focus once the soft keyboard has been hidden
    if (WindowInsets.isImeVisible) {
        imeVisible = true
    }
    // Clearing focus here triggers onFocusChanged with focus lost, which drops the reply target if
    // nothing was typed.
    if (!WindowInsets.isImeVisible && imeVisible) {
        imeVisible = false
        focusManager.clearFocus()
    }

    Row(horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ){
        TextField(
            value = text,
            onValueChange = {
                text = it
            },
            modifier = Modifier
                .weight(3f)
                .focusRequester(focusRequester = focusRequester)
                .onFocusChanged{
                    // Focusing the field while logged out sends the user to login.
                    if (it.isFocused) {
                        requireLogin(navController, context)
                        /**
                         * 输入框获得焦点后
                         */
                    } else {
                        /**
                         * 输入框失去焦点后
                         */
                        if (text.isEmpty()) {
                            // A reply with typed text keeps its target when focus is lost, so the
                            // draft stays a reply.
                            onReplyCommentChange(null)
                        }
                    }

                },
            enabled = enabled,
            placeholder = { Text(extraText ?: stringResource(R.string.comment_placeholder))},
            maxLines = 25
        )
        // Three outcomes: send to login, warn that the text is empty, or commit the comment.
        Button(onClick = {
            val loginUserId = loginUser?.id
            if(loginUserId == null) {
                requireLogin(navController, context)
            }
            else if (text.isEmpty()) {
                // The toast runs in the global scope so it is not tied to this composable's
                // lifetime.
                scope.launch {
                    context.showToastLong(notEmptyHint)
                }
            } else {
                // Replying to a comment with id 7, position 3 and depth 1 gives parentID 7,
                // position 3 and depth 2; a top-level comment gets null, 0 and 0.
                val comment = replyComment?.comment
                val parentId = comment?.id
                val position = comment?.position ?: 0
                val depth = comment?.let { it.depth + 1 } ?: 0

                contentDetailViewModel.commitComment(
                    Comment(
                        userID = loginUserId,
                        content = text,
                        contentID = contentId,
                        parentID = parentId,
                        position = position,
                        depth = depth,
                        creationTime = OffsetDateTime.now(),
                    )
                )
                // Text is cleared before focus is released, so the focus-lost handler reads an
                // empty field and also resets the reply target.
                text = ""
                keyboardController?.hide()
                focusManager.clearFocus()
            }

        }, modifier = Modifier.weight(1f)){
            Text(stringResource(R.string.comment))
        }
    }
}
