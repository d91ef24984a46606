/*
 * Shows a content item's video either in a portrait layout (player, content list and comment bar)
 * or full screen, driving one shared player and player view taken from Graph. VideoScreen builds a
 * signed URL for the video object and hands it to a remembered observer. It ties playback to
 * lifecycle pause and resume, and ties keep-screen-on to the player's play-when-ready. It switches
 * layouts on a saved full-screen flag that PlayController, the auto full-screen timer and the back
 * handler all set. PlayController overlays tap-to-show controls, play/pause, a seek slider, a
 * speed menu and a back button, with a job that hides the controls after five seconds.
 */
package com.norsatix.meifeng.ui.contentdetail.video

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.base.CommentWithUser
import com.norsatix.meifeng.ui.contentdetail.CommentCommit
import com.norsatix.meifeng.ui.contentdetail.ContentDetailViewModel
import com.norsatix.meifeng.ui.globalNavController
import com.norsatix.meifeng.ui.home.feed.recommend.secondsToString
import com.norsatix.meifeng.ui.home.me.BackButton
import com.norsatix.meifeng.ui.home.me.FileType
import com.norsatix.meifeng.ui.publish.findActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.OBSSign

/**
 * @Description 横屏，竖屏显示
 */
@Composable
fun VideoScreen(
    contentId: Long,
    onBack: () -> Unit,
    viewModel: ContentDetailViewModel,
    modifier: Modifier = Modifier,
    replyComment: CommentWithUser? = null,
    onReplyCommentChange: (CommentWithUser?) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val screenOrientation = LocalConfiguration.current.orientation

    // If the context has no activity, the composable returns early and draws nothing, since
    // orientation and window flags below need one.
    val activity = remember { context.findActivity() } ?: return
    val viewState by viewModel.state.collectAsState()
    // Nothing is drawn until the view model's state holds the content; each new state emission
    // recomposes and retries.
    val content = viewState.contentWithAuthors?.content ?: return
    // Player and view are single shared objects from Graph, not created per screen, so every
    // setting made here (play-when-ready, speed, seek) persists after this screen leaves.
    val player = Graph.player
    val playerView = Graph.playerView

    // The destructured value and setter of a saved flag are passed to the observer as its initial
    // and initialSet.
    val (initialFullScreen, initialFullScreenSet) = rememberSaveable { mutableStateOf(false) }

    // Saved across recreation so the lifecycle observer can restore whether playback was running
    // when the activity paused.
    var isPlayingState by rememberSaveable { mutableStateOf(false) }

    // The file extension used in the object name is content.content with its first two and last
    // two characters removed.
    val cacheType = content.content.drop(2).dropLast(2)
    // Keyed on content id and extension, so the signed URL is built once per video and reused
    // across recompositions instead of being re-signed each frame.
    val uriStr = remember(key1 = content.id, key2 = cacheType) {
        val obsSignature = OBSSign()
        val endpoint = Graph.endpointOBS
        val bucketName = Graph.bucketNameOBS
        val objectName = "${FileType.Video.location}/${content.id}.${cacheType}"
        val header: HashMap<String, String> = HashMap()
        val query: HashMap<String?, String?> = HashMap()
        // Expiry is in Unix seconds, one day ahead: now in milliseconds plus 86,400,000 ms,
        // divided by 1000.
        val expires = (System.currentTimeMillis() + 1000 * 60 * 60 * 24) / 1000
        val signature = obsSignature.querySignature("GET", header, query, bucketName, objectName, expires)
        obsSignature.getURL(endpoint, query, bucketName, objectName, signature, expires)
    }

    // Saved so that rotation, which recreates the activity when the orientation changes below,
    // keeps the full-screen state.
    val (isFullScreen, isFullScreenSet0) = rememberSaveable { mutableStateOf(false) }
    // Wrapping the setter in a remembered lambda keeps one instance across recompositions, so
    // children receiving it are not handed a new function each time.
    val isFullScreenSet = remember {
        { isFull: Boolean ->
            isFullScreenSet0(isFull)
        }
    }

    // Keyed on the URL, so a different video yields a new observer while the same video reuses the
    // saved one.
    val playerStateObserver =
        rememberSaveable(
            uriStr,
            saver = VideoFocusObserver.saver
        ) {
            VideoFocusObserver().apply {
                uri = uriStr
                initial = initialFullScreen
                initialSet = initialFullScreenSet
            }
        }.apply {
            uri = uriStr
            initial = initialFullScreen
            initialSet = initialFullScreenSet
        }
    // rememberSaveable remembers a holder of the observer, not the observer itself, so the observer
    // is remembered here as well; that is what calls its onRemembered, which loads the video.
    remember(playerStateObserver) { playerStateObserver }

    // Keyed on Unit, so the observer is registered once for this screen's lifetime rather than on
    // each recomposition.
    DisposableEffect(key1 = Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                player.playWhenReady = isPlayingState
                if (player.playbackState == Player.STATE_IDLE) {
                    // A player left idle (never prepared, or stopped) must be prepared again
                    // before play-when-ready has any effect.
                    player.prepare()
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                // On pause the current intent to play is stored before stopping, so a resume only
                // restarts video that was playing.
                isPlayingState = player.playWhenReady
                player.playWhenReady = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Leaving the screen saves the play intent, unregisters the observer, forces portrait and
        // halts the shared player so it does not keep sounding elsewhere.
        onDispose {
            isPlayingState = player.playWhenReady
            lifecycleOwner.lifecycle.removeObserver(observer)
            activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            player.playWhenReady = false
        }
    }

    // Keyed on play-when-ready, so each change disposes the old effect (clearing the flag) and
    // reruns this one, re-adding the flag only while playback is wanted.
    DisposableEffect(key1 = Graph.playerState.playWhenReady) {
        val window = context.findActivity()!!.window
        if (Graph.playerState.playWhenReady) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        onDispose {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // 自动播放视频时，自动全屏样式
    var autoFullScreen by rememberSaveable(init = VideoScreenAutoState)
    // Runs whenever readiness changes; once the player is ready and the saved auto flag is set, it
    // waits 1.5 s, goes full screen and clears the flag, so this happens at most once per flag.
    LaunchedEffect(key1 = Graph.playerState.ready) {
        if (Graph.playerState.ready && autoFullScreen) {
            delay(1500)
            isFullScreenSet(true)
            autoFullScreen = false
        }
    }

    val systemUiController = rememberSystemUiController()

    // Orientation, window flags and bar visibility here are applied during composition, so they
    // are reapplied on each recomposition of this branch.
    if (isFullScreen) {
        // 判断视频横屏或竖屏
        if (player.videoSize.width > player.videoSize.height) {
            activity.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        }
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        systemUiController.isSystemBarsVisible = false
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            VideoPlayer(
                uri = uriStr,
                exoPlayer = player,
                playerView = playerView
            )
            PlayController(
                exoPlayer = player,
                isFullScreen = true,
                isFullScreenSet = isFullScreenSet
            )
        }
    } else {
        // Leaving full screen always returns to portrait, including for landscape video.
        activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        // Keyed on the controller, so the bars are made visible once each time this branch enters
        // composition.
        DisposableEffect(key1 = systemUiController) {
            systemUiController.isSystemBarsVisible = true
            onDispose {
            }
        }
        Scaffold(
            contentWindowInsets = WindowInsets(0),
            bottomBar = {
                CommentCommit(replyComment, onReplyCommentChange, contentId, modifier)
            }
        ) { padding ->
            LazyColumn(
                modifier = Modifier.padding(padding)
            ) {
                // VideoScreenContent returns a list-building block that is invoked immediately
                // with this LazyColumn's scope to add its items.
                VideoScreenContent(
                    content = content,
                    onReplyCommentChange = onReplyCommentChange,
                    viewModel = viewModel,
                    contentPath = uriStr,
                    exoPlayer = player,
                    playerView = playerView,
                    isFullScreenSet = isFullScreenSet,
                    viewState = viewState,
                    contentId = contentId
                )(this)
            }
        }
    }

    // Enabled only in full screen, so Back exits full screen there and otherwise falls through to
    // normal back navigation.
    BackHandler(enabled = isFullScreen) {
        isFullScreenSet(false)
    }
}

@Composable
fun VideoPlayer(uri: String, exoPlayer: ExoPlayer, playerView: PlayerView) {
    // A View can have only one parent, and the shared player view may still be attached to a
    // previous screen's layout, so it is detached before being handed to this AndroidView.
    AndroidView(
        factory = { context ->
            val parentView = playerView.parent as? ViewGroup
            parentView?.removeView(playerView)
            playerView
        }
    )
}

@Composable
fun PlayController(
    exoPlayer: ExoPlayer,
    isFullScreen: Boolean,
    isFullScreenSet: (Boolean) -> Unit,
) {
    CompositionLocalProvider(
        LocalContentColor provides Color.White,
    ) {

        val coroutineScope = rememberCoroutineScope()
        var showController by rememberSaveable { mutableStateOf(true) }
        // The job holds the pending auto-hide coroutine so a new tap or button press can cancel it
        // before scheduling another.
        var job: Job? = remember { null }
        val isDoubleControlled = remember { mutableStateOf(false) }
        val isClick = remember { mutableStateOf(false) }

        var showSpeedController by rememberSaveable { mutableStateOf(false) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // After the press is released and 200 ms pass, the controls are hidden, any
                    // earlier hide job is cancelled and awaited, and a new job shows them for 5 s
                    // then hides them again.
                    detectTapGestures(
                        onPress = {
                            isClick.value = true
                            coroutineScope.launch {
                                tryAwaitRelease()
                                delay(200)
                                // 单击控制器
                                if (isClick.value) {
                                    showController = false
                                    job?.run {
                                        cancelAndJoin()
                                        job = null
                                    }
                                    job = coroutineScope.launch {
                                        showController = true
                                        delay(5000)
                                        showController = false
                                    }
                                }
                            }
                        }
                    )
                }
        ) {
            if (showController) {
                // 播放、暂停
                val isPlaying = Graph.playerState.isPlaying
                Icon(
                    imageVector = if (isPlaying)
                        Icons.Filled.Pause
                    else
                        Icons.Filled.PlayArrow,
                    contentDescription = stringResource(
                        id =
                        if (isPlaying)
                            R.string.video_play
                        else
                            R.string.video_pause
                    ),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(72.dp)
                        .alpha(0.5f)
                        .clip(RoundedCornerShape(50))
                        .clickable {
                            // Cancels any pending hide first; pausing keeps the controls up
                            // indefinitely, while playing hides them 5 s later.
                            job?.cancel()
                            job = coroutineScope.launch {
                                if (isPlaying) {
                                    exoPlayer.pause()
                                    showController = true
                                } else {
                                    exoPlayer.play()
                                    delay(5000)
                                    showController = false
                                }
                            }
                        }
                )

                // 全屏、退出全屏
                Row(modifier = Modifier.align(Alignment.BottomEnd)) {
                    Icon(
                        imageVector = if (isFullScreen)
                            Icons.Filled.FullscreenExit
                        else Icons.Filled.Fullscreen,
                        contentDescription = stringResource(
                            id =
                            if (isFullScreen)
                                R.string.video_fullscreen
                            else
                                R.string.video_fullscreen_exit
                        ),
                        modifier = Modifier
                            .size(48.dp)
                            .alpha(0.5f)
                            .padding(10.dp)
                            .clip(RoundedCornerShape(50))
                            .clickable {
                                // The isFullScreen checked after toggling is the value captured at
                                // this composition, so the 5 s show-then-hide runs when the button
                                // was pressed while already full screen.
                                job?.cancel()
                                job = coroutineScope.launch {
                                    isFullScreenSet(!isFullScreen)
                                    if (isFullScreen) {
                                        showController = true
                                        delay(5000)
                                        showController = false
                                    }
                                }
                            }
                    )
                }
                // 倍速
                var speed = Graph.playerState.speed
                TextButton(
                    onClick = { showSpeedController = true },
                    modifier = Modifier.align(Alignment.BottomStart)
                ) {
                    // Maps the current speed to its label; any speed not listed here takes the
                    // else label.
                    when (speed) {
                        0.25f -> "0.25X"
                        0.5f -> "0.5X"
                        1f -> "正常X"
                        1.25f -> "1.25X"
                        1.5f -> "1.5X"
                        2f -> "2X"
                        else -> "正常X"
                    }.run { Text(this) }
                }
                // 播放进度
                if (Graph.playerState.ready) {
                    Row(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // While dragging, the slider shows this local value instead of the live
                        // position, so playback updates do not fight the user's thumb.
                        var process by rememberSaveable { mutableStateOf(0f) }
                        var isDrag by rememberSaveable { mutableStateOf(false) }

                        // Positions are in milliseconds and divided by 1000 for display; for
                        // example 125,400 ms shows as 125 seconds.
                        Text(text = secondsToString((exoPlayer.currentPosition / 1000).toInt()))
                        val value by remember {
                            // Reads the live position plus 500 ms when not dragging; for example a
                            // position of 9,600 ms puts the thumb at 10,100.
                            derivedStateOf {
                                if (isDrag)
                                    process
                                else
                                    Graph.playerState.position.plus(500).toFloat()
                            }
                        }
                        // The seek happens only when the drag ends, using the last dragged value
                        // in milliseconds, after which the local value resets to 0.
                        Slider(
                            value = value,
                            onValueChange = {
                                isDrag = true
                                process = it
                            },
                            modifier = Modifier.fillMaxWidth(0.5f),
                            valueRange = 0f..exoPlayer.duration.coerceAtLeast(0).toFloat(),
                            steps = 0,
                            onValueChangeFinished = {
                                isDrag = false
                                exoPlayer.seekTo(process.toLong())
                                process = 0f
                            },
                        )
                        Text(text = secondsToString(exoPlayer.duration / 1000))
                    }
                }
                // In full screen the back button only leaves full screen; otherwise it navigates
                // up through the global nav controller.
                if (isFullScreen) Box(
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.TopStart)
                ) {
                    BackButton { isFullScreenSet(false) }
                } else Box(
                    modifier = Modifier
                        .padding(5.dp)
                        .align(Alignment.TopStart)
                ) {
                    BackButton(globalNavController.current::navigateUp)
                }
            }
            // The speed menu is drawn outside the showController check, so it stays open even
            // after the controls auto-hide.
            if (showSpeedController) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.2f)
                        .align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each option sets the shared player's speed and closes the menu; the label
                    // above then updates from the player state.
                    TextButton(
                        onClick = {
                            exoPlayer.setPlaybackSpeed(0.25f)
                            showSpeedController = false
                        }
                    ) {
                        Text(text = "0.25X")
                    }
                    TextButton(
                        onClick = {
                            exoPlayer.setPlaybackSpeed(0.5f)
                            showSpeedController = false
                        }
                    ) {
                        Text(text = "0.5X")
                    }
                    TextButton(
                        onClick = {
                            exoPlayer.setPlaybackSpeed(0.75f)
                            showSpeedController = false
                        }
                    ) {
                        Text(text = "0.75X")
                    }
                    TextButton(
                        onClick = {
                            exoPlayer.setPlaybackSpeed(1.0f)
                            showSpeedController = false
                        }
                    ) {
                        Text(text = "默认")
                    }
                    TextButton(
                        onClick = {
                            exoPlayer.setPlaybackSpeed(1.25f)
                            showSpeedController = false
                        }
                    ) {
                        Text(text = "1.25X")
                    }
                    TextButton(
                        onClick = {
                            exoPlayer.setPlaybackSpeed(1.5f)
                            showSpeedController = false
                        }
                    ) {
                        Text(text = "1.5X")
                    }
                    TextButton(
                        onClick = {
                            exoPlayer.setPlaybackSpeed(2.0f)
                            showSpeedController = false
                        }
                    ) {
                        Text(text = "2.0X")
                    }
                }
            }
        }
    }
}

/**
 * Plays the given player in a freshly inflated view forced to landscape, reporting the view's
 * built-in controller visibility to the caller as a Boolean.
 */
@Composable
fun VideoPlayerFullScreen(
    exoPlayer: ExoPlayer,
    onControllerVisibilityChanged: (Boolean) -> Unit
) {
    // 横屏播放
    val context = LocalContext.current
    // Keyed on the context, so landscape is requested once per context rather than on each
    // recomposition.
    LaunchedEffect(key1 = context) {
        context.findActivity()?.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
    }
    // Remembered so the layout is inflated and the player bound only once; the listener maps
    // View.VISIBLE to true and any other visibility to false.
    val playerView = remember {
        LayoutInflater.from(context)
            .inflate(R.layout.video_player, null, false)
            .findViewById<PlayerView>(R.id.playerView)!!
            .apply {
                // 播放器控制器可见性
                setControllerVisibilityListener(
                    PlayerView.ControllerVisibilityListener { visibility ->
                        onControllerVisibilityChanged(visibility == View.VISIBLE)
                    }
                )
                // 绑定播放器
                player = exoPlayer
            }
    }
    AndroidView(
        factory = { playerView },
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red)
    )
}

/**
 * When the frame still needs a 90° or 270° rotation, width and height are swapped relative to
 * display, so portrait means width exceeds height; for example 1920×1080 with 90° reports
 * portrait, while the same size with 0° does not.
 */
private fun VideoSize.isPortrait(): Boolean {
    return if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
        width > height
    } else {
        height > width
    }
}

@Preview
@Composable
fun VideoScreenPreview() {
}
