/*
 * Renders a content's comment section: comment rows with text, an image grid, an audio clip and a
 * like/dislike row; a commit bar with a text field, image picker and audio recorder; and a
 * lazy-list builder that lays out threads with their visible replies. CommentList reads threads
 * and nodes from a ContentDetailViewModel and emits one CommentItem per top-level comment and per
 * shown reply. Each CommentItem fetches its view model by a key built from contentId and reads
 * like states from that model's uiState. Choosing a reply target sends the CommentWithUser up
 * through onReplyCommentChange, and CommentCommitBar turns it into a field label and requests
 * focus. CommentCommitBar owns the AudioRecorder, feeds its state and elapsed time into
 * AudioMessage, and releases it when the bar leaves composition.
 */
package app.comment.audio

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Mic
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material.icons.outlined.ThumbDown
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comment.reply.ReplyExpandRow
import app.ui3.AudioRecorder
import app.common.AvatarSpacer
import app.common.CommentDivider
import app.common.ItemSpacer
import app.common.ObserveViewModelEvents
import app.common.RecordFailed
import app.common.RecordFinished
import app.common.RecordIdle
import app.common.RecordRunning
import app.common.RecordState
import app.common.RemoteImage
import app.common.TextSpacer
import app.common.UserName
import app.common.anchorItem
import app.config.AppSettings
import app.config.TestConfig
import app.contentdetail.ContentDetailViewModel
import app.entity.Comment
import app.cache.relation.CommentWithUser
import app.generated.resources.Res
import app.generated.resources.audio_upload_failed
import app.generated.resources.discard_recording_message
import app.generated.resources.record_hint
import app.generated.resources.recording
import app.generated.resources.recording_discarded
import app.generated.resources.recording_limit_reached
import app.generated.resources.reply
import app.generated.resources.reply_deleted
import app.log.AppLog
import app.model.ImageKind
import app.player.AudioPlayer
import app.ui.locals.LocalAppScope
import app.ui.locals.LocalNavController
import app.ui.toast.AppToast
import app.ui.user.UserAvatar
import app.ui.user.avatarModelOf
import app.util.formatTime
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

// 音频消息显示组件
@Composable
fun AudioMessage(
    state: RecordState,
    durationMs: Int,
    maxMs: Int,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onCancel: () -> Unit,
    onDiscard: () -> Unit,
    onRecord: (RecordState) -> Unit,
    onReplay: () -> Unit,
    onDelete: (RecordState) -> Unit,
    onLimitReached: (RecordState) -> Unit
) {
    // Keyed on durationMs, so the effect restarts on every change of elapsed time. Once whole
    // seconds reach maxMs while running, it calls onLimitReached, and it calls it again on each
    // later tick that stays at or past the limit while the state is still RecordRunning.
    LaunchedEffect(durationMs) {
        // maxMs is the limit in seconds
        if (state is RecordRunning && durationMs / 1000 >= maxMs) onLimitReached(state)
    }
    // Clamps the displayed seconds so the counter never passes the limit. For example, durationMs
    // 65400 with maxMs 60 gives 65, clamped to 60, so the text reads "01:00 / 01:00".
    val d = minOf(durationMs / 1000, maxMs)
    // Integer division gives whole minutes, and the remainder on the next line gives seconds.
    // padStart only pads, so values of 100 minutes or more show three digits.
    val mm = (d / 60).toString().padStart(2, '0')
    val ss = (d % 60).toString().padStart(2, '0')
    // The limit is formatted the same way, so maxMs 90 becomes "01:30". This total also appears in
    // the idle/failed branch.
    val totalMm = (maxMs / 60).toString().padStart(2, '0')
    val totalSs = (maxMs % 60).toString().padStart(2, '0')
    val timeText = "$mm:$ss / $totalMm:$totalSs"

    // The close icon always comes first, and the rest of the row depends on the recorder state.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Available in every state, so a recording can be cancelled while running, after finishing
        // or after failing.
        Icon(Icons.Outlined.Close, "退出录音", modifier = Modifier.size(28.dp).clickable { onCancel() })
        // Idle and Failed share the same start button, so a failed recording can be retried
        // directly.
        when (state) {
            is RecordIdle, is RecordFailed -> {
                // A primary-coloured circle; tapping it calls onStart, which the commit bar
                // launches in a coroutine.
                Box(
                    modifier = Modifier.size(56.dp).clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary)
                        .clickable { onStart() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Outlined.Mic, "开始录音", tint = Color.White)
                }
                // A failed state shows its message after a fixed prefix; idle shows the hint
                // resource.
                Text(
                    if (state is RecordFailed) "录音失败：" + state.message
                    else stringResource(Res.string.record_hint)
                )
                Spacer(Modifier.weight(1f))
                // The counter is fixed at zero here whatever durationMs holds, because no
                // recording is in progress.
                Text("00:00 / $totalMm:$totalSs")
            }

            is RecordRunning -> {
                // An error-coloured circle marks active recording; tapping it calls onStop.
                Box(
                    modifier = Modifier.size(56.dp).clip(CircleShape)
                        .background(MaterialTheme.colorScheme.error)
                        .clickable { onStop() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Outlined.Stop, "停止录音", tint = Color.White)
                }
                Text(stringResource(Res.string.recording))
                Spacer(Modifier.weight(1f))
                Text(timeText)
            }

            is RecordFinished -> {
                // Calls onDiscard, which the commit bar maps to recorder.reset(), returning to the
                // idle state.
                IconButton(onClick = { onDiscard() }) {
                    Icon(Icons.Outlined.Delete, contentDescription = null)
                }
                // Calls onRecord with the finished state first and onReplay second, in that order.
                IconButton(onClick = {
                    onRecord(state)
                    onReplay()
                }) {
                    Icon(Icons.Outlined.PlayArrow, contentDescription = null)
                }
                // Shows the finished length as whole seconds, not minutes. For example, 75000
                // gives "75s" and 5000 gives "05s".
                Text((state.durationMs / 1000).toString().padStart(2, '0') + "s")
                Spacer(Modifier.weight(1f))
                // Hands the finished state to onDelete; in CommentCommitBar this callback submits
                // the recording through submitAudioComment.
                Button(onClick = { onDelete(state) }) {
                    Icon(Icons.AutoMirrored.Outlined.Send, contentDescription = null)
                }
            }
        }
    }
}

// 评论项组件
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CommentItem(
    contentId: Long,
    replyCount: Int?,
    commentWithUser: CommentWithUser,
    replyTarget: CommentWithUser? = null,
    onReplyCommentChange: (CommentWithUser?) -> Unit = {},
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
    onImageClick: (Comment, List<String>, Int) -> Unit = { _, _, _ -> }
) {
    val user = commentWithUser.user
    val comment = commentWithUser.comment
    val images = comment.images
    val audioUrl = comment.audioUrl
    // Kept separate from the highlight parameter so it starts false and flips only in the effect
    // after the first composition. This makes animateColorAsState fade from transparent to yellow
    // over 1000 ms instead of appearing already yellow.
    var highlighted by remember { mutableStateOf(false) }
    LaunchedEffect(highlight) {
        highlighted = highlight
    }
    // This animated colour is drawn first in the row's modifier chain, and the reply tint is
    // layered on top of it.
    val background by animateColorAsState(
        if (highlighted) Color.Yellow.copy(alpha = 0.3f) else Color.Transparent,
        tween(1000)
    )
    val navController = LocalNavController.current
    // The key ties the instance to the contentId. The factory lambda runs only when the current
    // ViewModelStoreOwner has no model under that key, so replyCount only matters for whichever
    // caller creates it first.
    val viewModel = viewModel(key = "content_detail_view_model_$contentId") {
        ContentDetailViewModel(contentId, replyCount)
    }
    // A map from comment id to node, used below to decide indentation and to resolve the parent's
    // name for nested replies.
    val commentNodes = viewModel.commentNodes
    ObserveViewModelEvents(viewModel)
    // Collected as state so a change to likeStates recomposes the like row.
    val uiState by viewModel.uiState.collectAsState()
    // Two saveable flags: the long-press action sheet and the report sheet. The action sheet
    // receives both setters so it can switch over to the report sheet.
    val (showSheet, setShowSheet) = rememberSaveable { mutableStateOf(false) }
    val (showReportSheet, setShowReportSheet) = rememberSaveable { mutableStateOf(false) }

    // Tagged from the raw highlight parameter, not the animated state, so the tag is present from
    // the first frame.
    Box(modifier = if (highlight) Modifier.testTag("comment_highlight") else Modifier) {
        // A grey tint marks the comment that is the current reply target, matched by comment id.
        val replyBackground = if (replyTarget != null && replyTarget.comment.id == comment.id) {
            Color.LightGray.copy(alpha = 0.5f)
        } else {
            Color.Unspecified
        }
        val parentId = comment.parentId
        // The long press opens the action sheet. The empty onClick is still required by
        // combinedClickable.
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(background)
                .background(replyBackground)
                .combinedClickable(onClick = {}, onLongClick = { setShowSheet(true) })
                .then(
                    if (parentId != null && commentNodes.containsKey(parentId)) {
                        // The caller's modifier is applied here inside then(). A comment whose
                        // parent is loaded in commentNodes is indented 32dp; any other comment,
                        // including a reply whose parent is not loaded, gets the 16dp top-level
                        // indent.
                        modifier.padding(start = 32.dp, end = 10.dp)
                    } else {
                        modifier.padding(start = 16.dp, end = 10.dp)
                    }
                )
                .testTag("CommentItem")
                .anchorItem("cmt:${comment.id}")
        ) {
            UserAvatar(avatarModelOf(user), user.id, user.avatar, user.avatarFrame)
            AvatarSpacer()
            val fontSize = MaterialTheme.typography.bodyMedium.fontSize
            Column {
                Row {
                    UserName(
                        user,
                        clickable = true,
                        color = Color.Gray,
                        fontSize = fontSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The parent is looked up again here to show "▶ parent" after the author's
                    // name.
                    val parentNode = if (parentId != null) commentNodes[parentId] else null
                    // The parent marker appears only for level above 1 with a loaded parent. A
                    // parent whose deleted flag is 1 shows the reply_deleted text instead of its
                    // author.
                    if (comment.level > 1 && parentNode != null) {
                        val parent = parentNode.commentWithUser
                        Text(" ▶ ", fontSize = fontSize)
                        if (parent.comment.deleted?.toInt() == 1) {
                            Text(
                                stringResource(Res.string.reply_deleted),
                                color = Color.Gray,
                                fontSize = fontSize,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        } else {
                            UserName(
                                parent.user,
                                clickable = true,
                                color = Color.Gray,
                                fontSize = fontSize,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }

                // "Deleted" is inferred from content alone: no text, no images and no audio. The
                // comment's deleted field is not read here.
                val deleted = comment.content.isEmpty() && images.isNullOrEmpty() && audioUrl.isNullOrEmpty()
                // overflowing is set from text layout, and collapsed starts true. Both are
                // saveable, so the expand state survives configuration changes.
                val (overflowing, setOverflowing) = rememberSaveable { mutableStateOf(false) }
                val (collapsed, setCollapsed) = rememberSaveable { mutableStateOf(true) }
                if (deleted) {
                    Text("该评论已经被删除", color = Color.Gray)
                } else if (comment.content.isNotEmpty()) {
                    // While collapsed, the text is capped at 8 lines and the layout reports
                    // hasVisualOverflow. The expanded Text has no onTextLayout, so overflowing
                    // keeps its last true value and the toggle stays visible for collapsing again.
                    if (collapsed) {
                        Text(
                            comment.content,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 8,
                            onTextLayout = { setOverflowing(it.hasVisualOverflow) }
                        )
                    } else {
                        Text(comment.content)
                    }
                    // The toggle appears only after a collapsed layout has actually overflowed, so
                    // short comments never show it.
                    if (overflowing) {
                        TextButton(onClick = { setCollapsed(!collapsed) }) {
                            Icon(
                                if (collapsed) Icons.Outlined.ExpandMore else Icons.Outlined.ExpandLess,
                                contentDescription = null
                            )
                        }
                    }
                }

                if (images != null) {
                    // The images field holds comma-separated entries. Each is trimmed and blanks
                    // are dropped, so "a, ,b," yields [a, b].
                    val imageList = images.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                    if (imageList.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        // three images per row
                        val rows = (imageList.size + 2) / 3
                        for (row in 0 until rows) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // Each row always has three weighted slots, and the index is
                                // row*3+col. Missing slots get a weighted Spacer so images in the
                                // last row keep the same width. With 4 images, row 1 holds index 3
                                // plus two spacers.
                                for (col in 0 until 3) {
                                    val index = row * 3 + col
                                    if (index < imageList.size) {
                                        // A click passes the comment, the whole parsed list and
                                        // this index, so a viewer can open at the tapped image.
                                        RemoteImage(
                                            Modifier.weight(1f).aspectRatio(1f)
                                                .clip(MaterialTheme.shapes.small)
                                                .clickable { onImageClick(comment, imageList, index) },
                                            comment.id,
                                            ImageKind.CommentImg,
                                            imageList[index],
                                            contentScale = ContentScale.Crop
                                        )
                                    } else {
                                        Spacer(Modifier.weight(1f))
                                    }
                                }
                            }
                            // The gap is added between rows only; the single spacer after the loop
                            // adds the bottom margin.
                            if (row < rows - 1) {
                                Spacer(Modifier.height(4.dp))
                            }
                        }
                        Spacer(Modifier.height(4.dp))
                    }
                }

                // The audio button appears only for a non-empty URL. A null or empty URL skips it,
                // and so does a null audioSeconds alone.
                if (!audioUrl.isNullOrEmpty()) {
                    Spacer(Modifier.height(4.dp))
                    // audioSeconds (0 when null) goes into durationMs, and the comment id goes
                    // into positionMs. AudioPlayButton formats the first as seconds and uses the
                    // second as the player id.
                    AudioPlayButton(
                        durationMs = comment.audioSeconds ?: 0,
                        positionMs = comment.id,
                        url = audioUrl
                    )
                    Spacer(Modifier.height(4.dp))
                }

                // The like state is read from the view model's map by comment id. It is null when
                // the map or the entry is missing, and then neither thumb is checked.
                val likeState = uiState.likeStates?.get(comment.id)
                // onReply sets this comment as the reply target. onSendLike forwards the type and
                // the new checked value to viewModel.sendLike.
                CommentLikeRow(
                    comment,
                    likeState,
                    onReply = { onReplyCommentChange(commentWithUser) },
                    onSendLike = { type, checked -> viewModel.sendLike(comment, type, checked) }
                )
                CommentDivider(Modifier)
            }
        }
    }

    // Both sheets are declared outside the Box and driven by the saveable flags. updateComment is
    // passed so the action sheet can push an edited comment back into the view model.
    if (showSheet) {
        CommentBottomSheets(comment, setShowSheet, setShowReportSheet, viewModel::updateComment)
    }
    if (showReportSheet) {
        // skipPartiallyExpanded makes the report sheet open fully at once.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Under the test config, testTagsAsResourceId exposes the sheet's test tags as resource
        // ids for UI automation.
        val sheetModifier = if (TestConfig.isEnabled()) {
            Modifier.semantics { testTagsAsResourceId = true }
        } else {
            Modifier
        }
        ModalBottomSheet(
            onDismissRequest = { setShowReportSheet(false) },
            modifier = sheetModifier,
            sheetState = sheetState
        ) {
            CommentReportContent(comment, setShowReportSheet)
        }
    }
}

// 音频播放按钮组件
@Composable
fun AudioPlayButton(
    durationMs: Int,
    positionMs: Long,
    url: String,
    modifier: Modifier = Modifier
) {
    // positionMs is compared with the player's playingId, so it acts as a clip id here. The value
    // is read during composition.
    val isPlaying = AudioPlayer.get().playingId.value == positionMs
    val scope = rememberCoroutineScope()
    // durationMs is formatted as seconds: 125 gives "02:05".
    val mm = (durationMs / 60).toString().padStart(2, '0')
    val ss = (durationMs % 60).toString().padStart(2, '0')
    // When the button leaves composition or positionMs changes, it stops the player only if the
    // player is still on this id. Another clip's playback is left running.
    DisposableEffect(positionMs) {
        onDispose {
            val player = AudioPlayer.get()
            if (player.playingId.value == positionMs) player.stop()
        }
    }
    val label = if (isPlaying) "⏸" else "▶"
    Row(
        modifier = modifier.clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .testTag(if (isPlaying) "CommentAudioPlaying" else "CommentAudioPlayer")
            .clickable {
                // A tap toggles playback: it stops if this id is playing, and otherwise starts
                // play for this id and URL.
                if (isPlaying) {
                    AudioPlayer.get().stop()
                } else {
                    // play runs in a coroutine from the composition's scope, and that scope is
                    // cancelled when the button leaves composition.
                    scope.launch { AudioPlayer.get().play(positionMs, url) }
                }
            }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, fontWeight = FontWeight.Bold)
        TextSpacer()
        Text("$mm:$ss", style = MaterialTheme.typography.bodyMedium)
    }
}

// 底部弹窗组件
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentBottomSheets(
    comment: Comment,
    openBottomSheetSet: (Boolean) -> Unit,
    openCommentReportSheetSet: (Boolean) -> Unit,
    updateCommentState: (Comment) -> Unit
) {
    val clipboard = LocalClipboardManager.current
    val navController = LocalNavController.current
    val userId = comment.userId
    // Dismissing the sheet clears the caller's flag through openBottomSheetSet(false). The
    // comment's userId, clipboard and navController are handed to the action content.
    ModalBottomSheet(onDismissRequest = { openBottomSheetSet(false) }) {
        CommentActionSheetContent(
            clipboard,
            comment,
            openBottomSheetSet,
            userId,
            updateCommentState,
            navController,
            openCommentReportSheetSet
        )
    }
}

// 评论提交条
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CommentCommitBar(
    commentWithUser: CommentWithUser?,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
    replyId: Long,
    list: List<Any?>,
    commitComment: (Long, Long?, String, List<String>) -> Unit,
    modifier: Modifier = Modifier,
    isReply: Boolean,
    contentType: Int? = null,
    onDone: (Int) -> Unit = {}
) {
    val navController = LocalNavController.current
    val appScope = LocalAppScope.current
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // replyCommentId is null when there is no target; it keys the label effect below.
    val replyComment = commentWithUser?.comment
    val replyCommentId = replyComment?.id
    val (text, setText) = rememberSaveable { mutableStateOf("") }
    // The picked image list is saved as a plain list and restored as a snapshot list. Images
    // therefore survive configuration changes and stay observable for the chips and effects.
    val images = rememberSaveable(
        saver = listSaver<SnapshotStateList<String>, String>(
            save = { it.toList() },
            restore = { it.toMutableStateList() }
        )
    ) { mutableStateListOf() }
    // Reports the image count each time it changes, including the initial 0 on first composition.
    LaunchedEffect(images.size) {
        onDone(images.size)
    }
    val replyText = stringResource(Res.string.reply)
    val (label, setLabel) = rememberSaveable { mutableStateOf<String?>(null) }
    // Keyed on the target's id: choosing a target sets "reply <nickname>" as the label and
    // requests focus, and clearing it removes the label. Switching between two targets reruns the
    // effect because the ids differ.
    LaunchedEffect(replyCommentId) {
        if (commentWithUser != null) {
            setLabel("$replyText ${commentWithUser.user.nickname}")
            focusRequester.requestFocus()
        } else {
            setLabel(null)
        }
    }
    // This runs during composition on every recomposition. When the IME has been seen visible and
    // then hides, focus is cleared once and the flag is reset. Clearing focus triggers the
    // onFocusChanged check below, which can drop the reply target.
    val (keyboardShown, setKeyboardShown) = rememberSaveable { mutableStateOf(false) }
    // drop focus once the keyboard has been closed
    if (WindowInsets.isImeVisible) {
        setKeyboardShown(true)
    } else if (keyboardShown) {
        focusManager.clearFocus()
        setKeyboardShown(false)
    }
    // A saveable MutableState switches the bar between the recorder and the text field.
    val showRecorder = rememberSaveable { mutableStateOf(false) }
    // The recorder is remembered rather than saved, so each new composition of the bar creates a
    // fresh one. It is released in the DisposableEffect when the bar leaves composition.
    val recorder = remember { AudioRecorder() }
    val recordState by recorder.state.collectAsState()
    val elapsedMs by recorder.elapsedMs.collectAsState()
    val scope = rememberCoroutineScope()
    val showDiscardDialog = remember { mutableStateOf(false) }
    DisposableEffect(Unit) {
        onDispose { recorder.release() }
    }
    // String resources are resolved here because stringResource is composable and cannot be called
    // inside the callbacks that use them.
    val discardMessage = stringResource(Res.string.discard_recording_message)
    val discardedText = stringResource(Res.string.recording_discarded)
    val uploadFailedText = stringResource(Res.string.audio_upload_failed)
    val limitText = stringResource(Res.string.recording_limit_reached)

    Column(modifier = modifier) {
        if (showRecorder.value) {
            // The limit comes from AppSettings.maxRecordSeconds, matching AudioMessage's seconds
            // comparison. start is launched in a coroutine, while stop, cancel and reset are
            // called directly. Cancel also hides the recorder. The send callback passes the reply
            // context, list, recorder and failure text to submitAudioComment along with the
            // finished state.
            AudioMessage(
                state = recordState,
                durationMs = elapsedMs,
                maxMs = AppSettings.maxRecordSeconds,
                onStart = { scope.launch { recorder.start() } },
                onStop = { recorder.stop() },
                onCancel = {
                    recorder.cancel()
                    showRecorder.value = false
                },
                onDiscard = { recorder.reset() },
                onRecord = {},
                onReplay = {},
                onDelete = { recorded ->
                    submitAudioComment(
                        appScope,
                        navController,
                        commitComment,
                        replyId,
                        replyCommentId,
                        replyComment,
                        commentWithUser,
                        list,
                        recorder,
                        uploadFailedText,
                        showRecorder,
                        recorded
                    )
                },
                onLimitReached = { appScope.launch { AppToast.show(limitText) } }
            )
        } else {
            // Chips appear only once images are picked. A tap removes that string through
            // images::remove, which removes the first equal entry.
            if (images.isNotEmpty()) {
                RemovableChips(images, images::remove)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { setText(it) },
                    modifier = Modifier.weight(3f)
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // When the field loses focus with the keyboard not tracked as shown
                            // and no text or images, the reply target is cleared. A draft in
                            // progress keeps its target.
                            if (!it.isFocused && !keyboardShown && text.isEmpty() && images.isEmpty()) {
                                onReplyCommentChange(null)
                            }
                        }
                        .testTag("CommentCommit"),
                    enabled = true,
                    label = label?.let { value -> { Text(value) } },
                    placeholder = { CommentPlaceholder(contentType) },
                    leadingIcon = { ImagePickerButton(navController, context, images, appScope) },
                    trailingIcon = {
                        CommentSendButton(
                            navController,
                            images,
                            text,
                            appScope,
                            contentType,
                            commitComment,
                            replyId,
                            replyCommentId,
                            replyComment,
                            commentWithUser,
                            list,
                            setText,
                            keyboardController,
                            focusManager
                        )
                    }
                )
            }
            // Confirming hands the scope, recorder flag, images and text setter to
            // DiscardConfirmButton; dismissing only closes the dialog.
            if (showDiscardDialog.value) {
                AlertDialog(
                    onDismissRequest = { showDiscardDialog.value = false },
                    confirmButton = {
                        DiscardConfirmButton(scope, showRecorder, showDiscardDialog, images, discardedText, setText)
                    },
                    dismissButton = {
                        TextButton(onClick = { showDiscardDialog.value = false }) {
                            Icon(Icons.Outlined.Close, contentDescription = null)
                        }
                    },
                    title = { Icon(Icons.Outlined.Mic, contentDescription = null) },
                    text = { Text(discardMessage) }
                )
            }
        }
    }
}

// 可移除的标签
@Composable
fun RemovableChips(
    items: SnapshotStateList<String>,
    onRemove: (String) -> Unit
) {
    // A fixed 64dp-high horizontal strip. Each entry is plain text that calls onRemove with its
    // own string when tapped.
    LazyRow(
        modifier = Modifier.fillMaxWidth().height(64.dp).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(items) { t ->
            Text(t, modifier = Modifier.clickable { onRemove(t) })
        }
    }
}

// 评论点赞行
@Composable
fun CommentLikeRow(
    commentImage: Comment,
    status: Byte?,
    onReply: () -> Unit,
    onSendLike: (Byte, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val navController = LocalNavController.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        val fontSize = MaterialTheme.typography.bodyMedium.fontSize
        // The icon height is 4/3 of the body font in dp. At font scale 1.0, a 14sp font gives
        // about 18.7dp.
        val fontDp = with(LocalDensity.current) { fontSize.toDp() }
        Text(formatTime(commentImage.createdAt), color = Color.Gray, fontSize = fontSize)
        ItemSpacer()
        Text(
            stringResource(Res.string.reply),
            modifier = Modifier.clickable { onReply() },
            color = Color.Gray,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )
        val iconHeight = (4 * fontDp.value / 3f).dp
        // A status of 1 checks the thumb-up and -1 checks the thumb-down; null or any other value
        // checks neither. Each toggle sends its own type with the new checked value, and the two
        // toggles send independently.
        val liked = status != null && status.toInt() == 1
        IconToggleButton(
            checked = liked,
            onCheckedChange = { checked -> onSendLike(1, checked) },
            modifier = Modifier.height(iconHeight).testTag("CommentLike")
        ) {
            Icon(Icons.Outlined.ThumbUp, contentDescription = null)
        }
        // The count appears only when positive. rememberSaveable is keyed by the count, so the
        // string is rebuilt whenever the count changes.
        if (commentImage.likeCount > 0) {
            Text(
                rememberSaveable(commentImage.likeCount) { commentImage.likeCount.toString() },
                fontSize = fontSize
            )
        }
        TextSpacer()
        // Mirrors the like toggle, with type -1 and the dislike count.
        val disliked = status != null && status.toInt() == -1
        IconToggleButton(
            checked = disliked,
            onCheckedChange = { checked -> onSendLike(-1, checked) },
            modifier = Modifier.height(iconHeight).testTag("CommentDislike")
        ) {
            Icon(Icons.Outlined.ThumbDown, contentDescription = null)
        }
        if (commentImage.dislikeCount > 0) {
            Text(
                rememberSaveable(commentImage.dislikeCount) { commentImage.dislikeCount.toString() },
                fontSize = fontSize
            )
        }
    }
}

// 评论列表
fun LazyListScope.CommentList(
    commentItems: CommentWithUser?,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
    viewModel: ContentDetailViewModel,
    userId: Long,
    contentType: Int?,
    nextId: Long?,
    onImageClick: (Comment, List<String>, Int) -> Unit
) {
    // A leading divider item is added only when there are threads, so an empty list shows no
    // divider.
    val threads = viewModel.commentThreads
    if (threads.isNotEmpty()) {
        item {
            HorizontalDivider()
        }
    }
    // The message is built lazily by the lambda and reports how many threads the view model holds.
    AppLog.d("Comments") { viewModel.commentThreads.size.toString() }
    for (thread in threads) {
        val threadId = thread.id
        val visibleCount = thread.visibleCount
        val replies = thread.replies
        // The header item is keyed by thread id. If the node is missing from commentNodes, the
        // item renders nothing. viewModel.type fills CommentItem's replyCount argument.
        item(key = threadId) {
            viewModel.commentNodes[threadId]?.let { node ->
                CommentItem(
                    viewModel.contentId,
                    viewModel.type,
                    node.commentWithUser,
                    commentItems,
                    onReplyCommentChange,
                    highlight = node.commentWithUser.comment.id == nextId,
                    onImageClick = onImageClick
                )
            }
        }
        // The reply block, including the expand row, is emitted only when the thread has replies.
        // The expand row appears even while visibleCount is 0.
        if (replies.isNotEmpty()) {
            if (visibleCount.intValue > 0) {
                // Takes the first visibleCount replies, clamped to the list size, so visibleCount
                // 5 with 3 replies shows all 3. toList copies the slice, and each item is keyed by
                // comment id.
                val shown = replies.subList(0, minOf(visibleCount.intValue, replies.size)).toList()
                items(shown, key = { it.comment.id }) { reply ->
                    CommentItem(
                        viewModel.contentId,
                        viewModel.type,
                        reply,
                        commentItems,
                        onReplyCommentChange,
                        highlight = reply.comment.id == nextId,
                        onImageClick = onImageClick
                    )
                }
            }
            // Placed after the shown replies; the thread and full reply list are passed to it.
            item {
                ReplyExpandRow(thread, replies)
            }
        }
    }
    // A trailing spacer with navigation-bar padding keeps the last comment clear of the system
    // bar.
    item {
        Spacer(Modifier.navigationBarsPadding())
    }
}
