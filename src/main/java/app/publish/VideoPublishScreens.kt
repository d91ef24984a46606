/*
 * Drives the video publishing screen. The composable keeps the editable fields in saveable state,
 * plays the chosen video on the shared player from getVideoPlayer, and hands everything to
 * startPublish when the user publishes. startPublish chooses one of four paths: publish a remote
 * video with its cover, reuse an earlier compressed file, send a small local file unchanged, or
 * re-encode it to H.264 with Media3 Transformer at a bitrate from calculateBitrate. publishVideo
 * turns the fields into a Content record and runs the view model's publish in its own scope. The
 * preview, the fullscreen overlay and the controls all act on the same player instance.
 */
package app.publish

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Handler
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSerializable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.effect.DefaultVideoFrameProcessor
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.DefaultMuxer
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import app.common.VideoPlayerController
import app.common.VideoSurface
import app.common.appJson
import app.common.currentUser
import app.common.enterImmersive
import app.common.exitImmersive
import app.common.getVideoPlayer
import app.common.restoreOrientation
import app.content.ContentTypes
import app.content.MediaPaths
import app.content.PublishType
import app.data.ContentFlags
import app.generated.resources.Res
import app.generated.resources.publish_type_audio
import app.generated.resources.publish_type_image
import app.generated.resources.publish_type_text
import app.generated.resources.publish_type_video
import app.generated.resources.publish_video_message
import app.generated.resources.publishing
import app.generated.resources.reselect_video
import app.generated.resources.select_video
import app.generated.resources.video_read_failed
import app.locals.LocalGlobalScope
import app.locals.LocalNavigateBack
import app.media.extractVideoThumbnail
import app.model.Author
import app.entity.Content
import app.model.ContentExtra
import app.model.PublishConfig
import app.model.VideoExtra
import app.player.ui.FullScreenControls
import app.player.ui.LoadingIndicator
import app.player.ui.PlayerControls
import app.publish.ui.PublishProgressDialog
import app.publish.ui.PublishScaffold
import app.ui.AppTheme
import app.util.normalizePath
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

@JvmField
val INITIAL_STATE: Int = 0

/**
 * Root composable for creating or editing a video post. Fields live in rememberSaveable state
 * seeded from the initial* parameters, so those parameters are read only on first composition and
 * edits survive recreation. The top bar's back button and system back both call exitPublish with
 * the same field snapshot. The publish button passes everything to startPublish.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PublishVideoScreen(
    contentId: Long? = null,
    draftId: Long?,
    initialTitle: String,
    initialOriginal: Boolean,
    initialAuthors: List<Author>,
    initialCover: String?,
    initialVideoUri: String?,
    initialVideoPath: String?,
    initialNsfw: Boolean,
    initialPublic: Boolean,
    initialConfig: PublishConfig,
) {
    val context = LocalContext.current
    val globalScope = LocalGlobalScope.current
    val navigateBack = LocalNavigateBack.current
    // The key embeds contentId, so each edited content gets its own view model instance, while new
    // posts all use the key ending in "null".
    val viewModel: VideoPublishViewModel = viewModel(key = "publish_content_view_model_$contentId") {
        VideoPublishViewModel(contentId, draftId)
    }
    val uiState = viewModel.uiState.collectAsState()
    // remember re-runs its block only when draftId changes, so loadDraft runs once per draft and
    // not on every recomposition.
    remember(draftId) { viewModel.loadDraft(draftId) }
    val (title, setTitle) = rememberSaveable { mutableStateOf(initialTitle) }
    val (isOriginal, setOriginal) = rememberSaveable { mutableStateOf(initialOriginal) }
    val (videoUri, setVideoUri) = rememberSaveable { mutableStateOf(initialVideoUri) }
    val (cover, setCover) = rememberSaveable { mutableStateOf(initialCover) }
    val (videoPath, setVideoPath) = rememberSaveable { mutableStateOf(initialVideoPath) }
    val authors = rememberSaveable(
        saver = listSaver<SnapshotStateList<Author>, Author>(
            save = { it.toList() },
            restore = { it.toMutableStateList() },
        )
    ) { initialAuthors.toMutableStateList() }
    val (isNsfw, setNsfw) = rememberSaveable { mutableStateOf(initialNsfw) }
    val (isPublic, setPublic) = rememberSaveable { mutableStateOf(initialPublic) }
    // The config is saved through its kotlinx serializer instead of a plain saver.
    val (config, setConfig) = rememberSerializable(serializer = PublishConfig.serializer()) {
        mutableStateOf(initialConfig)
    }
    viewModel.publishResult.collectAsState()
    val (cancelTip, setCancelTip) = rememberSaveable { mutableStateOf<String?>(null) }
    // Plain remember because a lambda cannot be put into saved state, so the cancel action is lost
    // on recreation.
    val (cancelFun, setCancelFun) = remember { mutableStateOf<(() -> Unit)?>(null) }
    val defaultDescription = stringResource(Res.string.publish_video_message)
    // isEmpty means no title, cover, author or video. hasChanges treats a new post as changed once
    // any of these is set, and an existing post as changed only when a compared field differs and
    // not everything is cleared. Example: toggling only NSFW on an existing post gives isUnchanged
    // false and isEmpty false, so hasChanges is true.
    val isEmpty = title.isEmpty() && cover == null && authors.isEmpty() && videoUri == null
    val isUnchanged = title == initialTitle && cover == initialCover && initialAuthors.toList() == authors &&
        isNsfw == initialNsfw && isPublic == initialPublic && config == initialConfig &&
        (videoUri == initialVideoUri && videoPath == initialVideoPath)
    val hasChanges = contentId == null && !isEmpty || contentId != null && !isUnchanged && !isEmpty
    // an existing content whose fields were all cleared
    val clearedExisting = contentId != null && isEmpty
    val (isCompressing, setCompressing) = remember { mutableStateOf(false) }
    // Reading intValue here makes the screen recompose on each progress update that onProgress
    // writes. onProgress is handed to the progress poller.
    val compressProgress = remember { mutableIntStateOf(0) }
    val progress = compressProgress.intValue
    val onProgress: (Int) -> Unit = { compressProgress.intValue = it }
    // Holds the file last published unchanged or produced by compression. startPublish reuses it
    // while the file exists, and a new video URI resets it to null.
    val (compressedPath, setCompressedPath) = rememberSaveable { mutableStateOf<String?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val player = getVideoPlayer()
    // Saveable so that, after recreation, the same URI is not set on the player again, which would
    // reset the preview and clear compressedPath.
    val lastVideoUri = rememberSaveable { mutableStateOf<String?>(null) }
    // Read from the shared player, so a fullscreen toggle from the controls switches this screen's
    // layout.
    val fullScreen = player.isFullScreen()
    if (videoUri != null) {
        // The block runs when videoUri changes, and the lastVideoUri check limits it further to
        // URIs not loaded yet.
        remember(videoUri) {
            if (videoUri != lastVideoUri.value) {
                // Loads the video at position 0 and prepares it paused. compressedPath is cleared
                // because an earlier compressed file belongs to the previous video.
                player.setMedia(0L, videoUri)
                player.exoPlayer.prepare()
                player.isPlaying.value = false
                setCompressedPath(null)
                lastVideoUri.value = videoUri
            }
        }
        // Keyed on Unit, so the observer is registered once while a video is present and removed
        // when videoUri becomes null or the screen leaves composition.
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) player.pause()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        val playing = player.isPlaying.value
        // Keyed on the playing state, so the keep-screen-on flag changes once per play or pause
        // transition. The cast requires the context to be an Activity.
        remember(playing) {
            if (playing) {
                (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // Entering fullscreen hides the system bars and locks landscape only for a video wider
        // than tall. Leaving fullscreen shows the bars and restores orientation under the same
        // condition. Example: 1920x1080 rotates, while 1080x1920 stays as it is.
        remember(fullScreen) {
            val landscape = player.width() > player.height()
            if (fullScreen) {
                enterImmersive(context)
                if (landscape) {
                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            } else {
                exitImmersive(context)
                if (landscape) {
                    restoreOrientation(context)
                }
            }
        }
    }
    // In fullscreen the black player replaces the whole scaffold, so the form is not composed.
    if (fullScreen) {
        FullScreenPlayer(Modifier.fillMaxSize().background(Color.Black, RectangleShape).systemBarsPadding())
    } else {
        // Visibility passed to publishing is 1 for public and 0 otherwise.
        PublishScaffold(
            viewModel = viewModel,
            modifier = Modifier.testTag("PublishVideo"),
            topBar = {
                PublishTopBar(
                    onBack = {
                        exitPublish(
                            hasChanges, clearedExisting, globalScope, viewModel, navigateBack, title, videoUri,
                            videoPath, cover, authors, isNsfw, isPublic, isOriginal, config, defaultDescription,
                        )
                    },
                    onPublish = {
                        startPublish(
                            videoUri, player, cover, viewModel, title, isOriginal, isNsfw, authors, config,
                            videoPath, compressedPath, setCompressedPath, globalScope, setCompressing,
                            setCancelFun, setCancelTip, onProgress, context, if (isPublic) 1 else 0,
                        )
                    },
                )
            },
        ) {
            PublishContent(
                title = title,
                onTitleChange = setTitle,
                onOriginalChange = setOriginal,
                videoUri = videoUri,
                cover = cover,
                videoPath = videoPath,
                isNsfw = isNsfw,
                onNsfwChange = setNsfw,
                onPublicChange = setPublic,
                viewModel = viewModel,
                isPublic = isPublic,
                config = config,
                onConfigChange = setConfig,
                onVideoUriChange = setVideoUri,
                onVideoPathChange = setVideoPath,
                onCoverChange = setCover,
                context = context,
                uiState = uiState.value,
            )
        }
    }
    // Uses the same exitPublish call as the top bar, so both ways back apply the same change
    // checks.
    BackHandler {
        exitPublish(
            hasChanges, clearedExisting, globalScope, viewModel, navigateBack, title, videoUri, videoPath, cover,
            authors, isNsfw, isPublic, isOriginal, config, defaultDescription,
        )
    }
    // onDismissRequest does nothing, so outside taps and back do not close the dialog. The cancel
    // button runs the stored action on the global scope, and does nothing while that action is
    // null.
    if (isCompressing) {
        BasicAlertDialog(onDismissRequest = {}) {
            CompressingDialogContent(
                progress = progress,
                onCancel = { globalScope.launch { cancelFun?.invoke() } },
            )
        }
    }
    PublishProgressDialog(viewModel, stringResource(Res.string.publishing))
    // SideEffect runs after the composition commits. It launches the toast and clears cancelTip,
    // so the next composition does not show the message again.
    if (cancelTip != null) {
        SideEffect {
            globalScope.launch { showToast(cancelTip) }
            setCancelTip(null)
        }
    }
}

/**
 * Decides how the selected video is published, and does nothing when videoUri is null. A remote
 * URI is published only if a cover is set. A local file reuses an existing compressedPath, is sent
 * unchanged when its rate is below twice the target, or else starts an asynchronous re-encode. The
 * CompressListener receives all publish fields for that last case. currentUser() must be non-null
 * on every publishing path.
 */
fun startPublish(
    videoUri: String?,
    player: VideoPlayerController,
    cover: String?,
    viewModel: VideoPublishViewModel,
    title: String,
    isOriginal: Boolean,
    isNsfw: Boolean,
    authors: SnapshotStateList<Author>,
    config: PublishConfig,
    videoPath: String?,
    compressedPath: String?,
    onCompressedPathChange: (String?) -> Unit,
    globalScope: CoroutineScope,
    isCompressingSet: (Boolean) -> Unit,
    cancelFunSet: ((() -> Unit)?) -> Unit,
    cancelTipSet: (String?) -> Unit,
    onProgress: (Int) -> Unit,
    context: Context,
    visibility: Int,
) {
    if (videoUri != null) {
        // Pauses before reading the size and duration; duration is in milliseconds, cut to Int.
        player.pause()
        val width = player.width()
        val height = player.height()
        val duration = player.duration().toInt()
        if (!MediaPaths.isRemote(videoUri)) {
            // Without a chosen cover a thumbnail is taken from videoPath, which must then be
            // non-null.
            val coverPath = cover ?: extractVideoThumbnail(videoPath!!)
            // A file left from an earlier attempt on this video is published directly. If that
            // file is gone, execution falls through and the stale path is cleared.
            if (compressedPath != null && SystemFileSystem.exists(Path(compressedPath))) {
                publishVideo(
                    viewModel, title, isOriginal, duration, isNsfw, visibility, authors.toList(),
                    currentUser()!!.id, compressedPath, coverPath, config,
                )
                return
            }
            onCompressedPathChange(null)
            // A null result, meaning the path's metadata could not be read, leads to the
            // read-failed toast below.
            val metadata = SystemFileSystem.metadataOrNull(Path(videoUri))
            if (metadata != null) {
                // Source bytes per millisecond of playback. Times 8 (kilobits per second) it is
                // compared against the target bitrate to decide whether re-encoding would shrink
                // the file. A zero duration divides to infinity, which forces compression.
                val sizePerMs = metadata.size * 1.0F / duration
                // Caps the short side at 1080 and keeps the aspect ratio. Example: portrait
                // 1440x3200 gives shortSide 1080, scale 0.75, longSide 2400 and output 1080x2400.
                // A 1280x720 source keeps scale 1. Square sources take the landscape branch
                // because portrait needs height greater than width.
                val portrait = height > width
                var shortSide = if (portrait) width else height
                if (shortSide > 1080) {
                    shortSide = 1080
                }
                val scale: Float
                val longSource: Float
                if (portrait) {
                    scale = shortSide * 1.0F / width
                    longSource = height.toFloat()
                } else {
                    scale = shortSide * 1.0F / height
                    longSource = width.toFloat()
                }
                val longSide = (scale * longSource).toInt()
                val outWidth = if (portrait) shortSide else longSide
                val outHeight = if (portrait) longSide else shortSide
                // The result is in kilobits per second, computed from the output's long and short
                // sides.
                val bitrate = calculateBitrate(longSide, shortSide)
                // the source is already small enough, publish it as it is
                if (bitrate * 2 > sizePerMs * 8) {
                    publishVideo(
                        viewModel, title, isOriginal, duration, isNsfw, visibility, authors.toList(),
                        currentUser()!!.id, videoUri, coverPath, config,
                    )
                    // Storing the source as the compressed path makes a retry take the reuse
                    // branch above without measuring again.
                    onCompressedPathChange(videoUri)
                    return
                }
                // The cancel action below turns the dialog off again, and the listener receives
                // the same setter.
                isCompressingSet(true)
                // Output goes to a new temp file in the external cache directory, which the cancel
                // action deletes.
                val file = File.createTempFile("video", ".mp4", context.externalCacheDir)
                // The bitrate is converted from kbps to the bits per second that
                // VideoEncoderSettings expects. The listener gets the temp file and every publish
                // field so it can finish the job.
                val transformer = Transformer.Builder(context)
                    .setVideoMimeType(MimeTypes.VIDEO_H264)
                    .setEncoderFactory(
                        DefaultEncoderFactory.Builder(context)
                            .setRequestedVideoEncoderSettings(
                                VideoEncoderSettings.Builder().setBitrate(bitrate * 1000).build()
                            )
                            .build()
                    )
                    .setMuxerFactory(DefaultMuxer.Factory())
                    .addListener(
                        CompressListener(
                            isCompressingSet, onCompressedPathChange, file, viewModel, title, isOriginal,
                            duration, isNsfw, visibility, authors, coverPath, config,
                        )
                    )
                    .setVideoFrameProcessorFactory(DefaultVideoFrameProcessor.Factory.Builder().build())
                    .build()
                val mediaItem = MediaItem.fromUri(Uri.parse(videoUri))
                // LAYOUT_SCALE_TO_FIT fits the frame inside the computed output box while keeping
                // its aspect ratio.
                val presentation = Presentation.createForWidthAndHeight(
                    outWidth, outHeight, Presentation.LAYOUT_SCALE_TO_FIT
                )
                presentation.configure(width, height)
                val editedMediaItem = EditedMediaItem.Builder(mediaItem)
                    .setEffects(Effects(listOf(), listOf(presentation)))
                    .build()
                // start returns at once while encoding runs and reports through the listener, so
                // this function ends before anything is published.
                transformer.start(
                    Composition.Builder(EditedMediaItemSequence.Builder(editedMediaItem).build()).build(),
                    file.absolutePath,
                )
                // Stored for the dialog's cancel button. It stops the transformer, hides the
                // dialog, removes the partial output and queues a message for the toast.
                cancelFunSet {
                    transformer.cancel()
                    isCompressingSet(false)
                    file.delete()
                    cancelTipSet("Compression canceled")
                }
                // Progress is polled. The poller is posted to the main looper together with its
                // handler and a ProgressHolder that receives the transformer's progress.
                val handler = Handler(context.mainLooper)
                val progressHolder = ProgressHolder()
                handler.post(CompressProgressPoller(transformer, progressHolder, onProgress, handler))
                return
            }
            // Reached only when the local file's metadata is null.
            globalScope.launch { showToast(getString(Res.string.video_read_failed)) }
            return
        }
        // Remote videos skip the size checks and compression, and no thumbnail is taken from them.
        // Without a cover, nothing is published.
        if (cover != null) {
            publishVideo(
                viewModel, title, isOriginal, duration, isNsfw, visibility, authors.toList(),
                currentUser()!!.id, videoUri, cover, config,
            )
            return
        }
    }
}

/**
 * Wraps PublishVideoLoader in AppTheme and passes both ids through unchanged.
 */
@Composable
fun PublishVideoPage(contentId: Long? = null, draftId: Long? = null) {
    AppTheme {
        PublishVideoLoader(contentId, draftId)
    }
}

/**
 * Forces white content colour and text for the controls over the black fullscreen background. The
 * loading indicator is drawn after the controls, so it sits on top of them.
 */
@Composable
fun PlayerOverlay() {
    val player = getVideoPlayer()
    val fullScreen = player.isFullScreen()
    val isLoading = player.isLoading.value
    val showControls = player.showControls.value
    val textStyle = LocalTextStyle.current
    CompositionLocalProvider(
        LocalContentColor provides Color.White,
        LocalTextStyle provides textStyle.copy(color = Color.White),
    ) {
        FullScreenControls(player, showControls, fullScreen)
    }
    if (isLoading) {
        LoadingIndicator()
    }
}

/**
 * The overlay follows the surface in the same Box, so it is drawn over the video.
 */
@Composable
fun FullScreenPlayer(modifier: Modifier) {
    Box(modifier) {
        VideoSurface()
        PlayerOverlay()
    }
}

/**
 * Shows a pick box while no video is chosen and a reselect button afterwards. Both paths hand the
 * current cover, URI setter, thumbnail setter and error setter to the picking code. The pick box's
 * semantics expose videoUriSet through videoUriAction.
 */
@Composable
fun VideoPicker(
    videoUri: String?,
    videoUriSet: (String?) -> Unit,
    cover: String?,
    thumbnailSet: (String?) -> Unit,
    errSet: (String?) -> Unit,
) {
    val context = LocalContext.current
    val globalScope = LocalGlobalScope.current
    if (videoUri == null) {
        val text = stringResource(Res.string.select_video)
        PickerBox(
            text,
            Icons.Outlined.Movie,
            { pickVideo(globalScope, context, cover, videoUriSet, thumbnailSet, errSet) },
            Modifier.testTag("VideoSelect").semantics(mergeDescendants = false) { videoUriAction = videoUriSet },
        )
    } else {
        TextButton(
            onClick = { reselectVideo(context, videoUri, videoUriSet, cover, thumbnailSet, errSet, globalScope) },
            modifier = Modifier.testTag("VideoReselect"),
        ) {
            Text(stringResource(Res.string.reselect_video))
        }
    }
}

/**
 * Inline or fullscreen preview of uri on the shared player, composing nothing when hidden or when
 * uri is empty. Playback pauses when the lifecycle pauses and resumes only if it was playing
 * before. Fullscreen state is local and saveable, and it is shown as a full-size dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoPreview(uri: String, visible: Boolean) {
    if (!visible || uri.isEmpty()) return
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val player = getVideoPlayer()
    val wasPlaying = rememberSaveable { mutableStateOf(false) }
    // Also keyed on hasMedia, so the URI is loaded again whenever the shared player reports no
    // media.
    LaunchedEffect(visible, player.hasMedia()) {
        if (visible) player.setMedia(0L, uri)
    }
    if (visible) {
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // Records whether playback was running before pausing, so ON_RESUME restarts
                    // only what the pause interrupted.
                    wasPlaying.value = player.isPlaying.value
                    player.pause()
                } else if (event == Lifecycle.Event.ON_RESUME && wasPlaying.value) {
                    player.exoPlayer.play()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }
    val (fullScreen, setFullScreen) = rememberSaveable { mutableStateOf(false) }
    val onFullScreenChange: (Boolean) -> Unit = { setFullScreen(it) }
    val (showControls, setShowControls) = rememberSaveable { mutableStateOf(false) }
    // These calls run on every composition in each state, not once per change. Fullscreen
    // re-applies immersive mode and the landscape lock for wider-than-tall videos, and the inline
    // branch restores orientation each time.
    if (fullScreen) {
        enterImmersive(context)
        if (getVideoPlayer().width() > getVideoPlayer().height()) {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // A dismiss request leaves fullscreen. usePlatformDefaultWidth false lets the dialog cover
        // the whole screen.
        BasicAlertDialog(
            onDismissRequest = { onFullScreenChange(false) },
            modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Box {
                if (visible) {
                    VideoSurface()
                }
                PlayerControls(player, showControls, setShowControls, true, onFullScreenChange, false, false, null)
            }
        }
    } else {
        restoreOrientation(context)
        // The inline preview has a fixed height of 256 dp on black.
        Box(Modifier.fillMaxWidth().height(256.dp).background(Color.Black, RectangleShape)) {
            if (visible) {
                VideoSurface()
            }
            PlayerControls(player, showControls, setShowControls, false, onFullScreenChange, false, false, null)
        }
    }
}

/**
 * Labels are chosen by ordinal, so they follow the declaration order of the PublishType entries.
 * Reordering the entries changes the labels, and any ordinal above 3 gets an empty string.
 */
@Composable
fun publishTypeLabel(type: PublishType): String = when (type.ordinal) {
    0 -> stringResource(Res.string.publish_type_video)
    1 -> stringResource(Res.string.publish_type_image)
    2 -> stringResource(Res.string.publish_type_text)
    3 -> stringResource(Res.string.publish_type_audio)
    else -> ""
}

/**
 * Picks the encoder bitrate for a video whose long side is [width] and short side is [height].
 */
fun calculateBitrate(width: Int, height: Int): Int {
    // Callers must pass the long side first, or require throws IllegalArgumentException.
    require(width >= height) { "long should greater or equal then short" }
    // pixel count to bitrate for 4:3 videos
    val ripHeightToBitrateSd = listOf(
        76800 to 576, 172800 to 704,
        307200 to 896, 442368 to 1408,
        691200 to 1856, 1555200 to 3712,
    )
    // pixel count to bitrate for 16:9 videos
    val ripHeightToBitrateHd = listOf(
        101760 to 576, 230400 to 896, 331776 to 1088,
        407040 to 1216, 589824 to 1856, 921600 to 2496, 2073600 to 4992,
    )
    // Both tables are keyed by pixel count in ascending order, as the binary search in interpolate
    // needs. Example: 1280x720 is 921600 pixels, an exact HD key.
    val vertical = width * height
    val sdBitrate = ripHeightToBitrateSd.interpolate(vertical)
    val hdBitrate = ripHeightToBitrateHd.interpolate(vertical)

    // Cross-multiplication detects exact 4:3 and 16:9 sizes without float rounding. For 1280x720,
    // 1280*9 and 720*16 are both 11520, so the result is 2496.
    if (width * 3 == height * 4) return sdBitrate
    if (width * 9 == height * 16) return hdBitrate

    // calculate bitrate by linear interpolation.
    val k = width * 1F / height - 4F / 3F
    return lerp(sdBitrate, hdBitrate, k / (16F / 9F - 4F / 3F))
}

/**
 * Piecewise-linear lookup in a table sorted by first. An exact hit returns its value; otherwise
 * the insertion point selects the two neighbours to blend. Keys below the first entry or above the
 * last clamp to the end values. Example with the SD table: 1166400 lies 0.55 of the way from
 * 691200 to 1555200, giving about 2877.
 */
private fun List<Pair<Int, Int>>.interpolate(vertical: Int): Int {
    val searchResult = binarySearchBy(vertical) { it.first }
    return if (searchResult >= 0) get(searchResult).second
    else when (val i = -searchResult - 1) {
        0 -> first().second
        in 1..<size -> lerp(
            this[i - 1].second,
            this[i].second,
            (vertical - this[i - 1].first) / (this[i].first - this[i - 1].first).toFloat(),
        )
        size -> last().second
        else -> throw Error("resolution to bitrate index error")
    }
}

/**
 * Builds a new Content with id 0 and launches the view model's publish in the view model's scope,
 * so the work does not depend on the screen's composition. The record gets both paths normalized
 * and encoded as local keys, while publish also receives the raw paths.
 */
fun publishVideo(
    viewModel: VideoPublishViewModel,
    title: String,
    isOriginal: Boolean,
    duration: Int,
    isNsfw: Boolean,
    visibility: Int,
    authors: List<Author>,
    userId: Long,
    videoPath: String,
    coverPath: String,
    config: PublishConfig,
) {
    val type = ContentTypes.VIDEO
    val video = MediaPaths.encodeLocal(normalizePath(videoPath))
    val coverKey = MediaPaths.encodeLocal(normalizePath(coverPath))
    // Duration is stored in whole seconds, truncated, so 59999 ms becomes 59.
    val extra = appJson.encodeToString(ContentExtra.serializer(), VideoExtra(isOriginal, duration / 1000))
    val configJson = config.toJson()
    val flags: Byte = if (isNsfw) ContentFlags.NSFW else 0
    val content = Content(0L, type, title, video, coverKey, null, null, flags, visibility, null, configJson, null, extra)
    val authorList = authors.toList()
    // With no authors listed, the current user is credited as the single author.
    val finalAuthors = if (authorList.isEmpty()) listOf(Author(userId, 0L, 1, "\u4f5c\u8005")) else authorList
    // invokeOnCompletion hands onPublishFinished the job's throwable, or null when publishing
    // completed normally.
    viewModel.viewModelScope.launch {
        viewModel.publish(content, finalAuthors, videoPath, coverPath)
    }.invokeOnCompletion { viewModel.onPublishFinished(it) }
}
