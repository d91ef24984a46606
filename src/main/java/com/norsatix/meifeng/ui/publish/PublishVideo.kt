package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norsatix.meifeng.Graph
import com.norsatix.meifeng.R
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.ui.components.pictureselector.CoilEngine
import com.norsatix.meifeng.ui.globalCoroutineScope
import com.norsatix.meifeng.ui.home.feed.recommend.ContentType
import com.norsatix.meifeng.ui.home.feed.recommend.FullScreenLoading
import com.norsatix.meifeng.ui.login.MeOnPermissionDeniedListener
import com.norsatix.meifeng.ui.login.MeOnPermissionDescriptionListener
import com.norsatix.meifeng.ui.login.RequireLogin
import com.norsatix.meifeng.utils.viewModelProviderFactoryOf
import java.io.File
import kotlinx.coroutines.launch

/**
 * Publish a video, blank or from a stored draft; like PublishArticle, a draft id of -1 is no draft,
 * and a draft is shown once it has loaded.
 */
@Composable
fun PublishVideo(draftId: Long? = null, onBack: () -> Unit) = RequireLogin {
    // Both null and -1 open a blank form.
    if (draftId != null && draftId != -1L) {
        // Keyed by draft id, so each draft has its own view model, shared with the inner form.
        val viewModel: PublishVideoViewModel = viewModel(
            key = "publish_video_$draftId",
            factory = viewModelProviderFactoryOf(PublishVideoViewModelFactory(draftId))
        )
        val state by viewModel.state.collectAsState()
        val pack = state.videoDraftPack
        // The form is built only after loading, because its saved fields take the draft values
        // once, on first composition, and would not change later.
        if (pack == null || state.refreshing) {
            FullScreenLoading()
        } else {
            val context = LocalContext.current
            PublishVideo(
                draftId = draftId,
                onBack = onBack,
                title0 = pack.title,
                videoUri0 = pack.videoUri?.toExistUri(context),
                thumbnail0 = pack.thumbnail?.toExistUri(context),
                coverUri0 = pack.coverUri?.toExistUri(context),
                authors0 = pack.authors,
                isOriginal0 = pack.isOriginal,
                titleValid0 = pack.titleValid,
            )
        }
    } else {
        // No draft id goes on, so null and -1 both use the key publish_video_null and share one
        // view model.
        PublishVideo(
            onBack = onBack,
            title0 = "",
            videoUri0 = null,
            thumbnail0 = null,
            coverUri0 = null,
            authors0 = emptyList(),
            isOriginal0 = false,
            titleValid0 = false,
        )
    }
}

/**
 * The video form: title, video with its preview, cover (the video's first frame unless one is
 * chosen) and the original flag. Publishing compresses the video when it is large for its
 * resolution, then uploads it; leaving keeps a non-empty form as a draft.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PublishVideo(
    draftId: Long? = null,
    onBack: () -> Unit,
    title0: String,
    videoUri0: Uri?,
    thumbnail0: Uri?,
    coverUri0: Uri?,
    authors0: List<Contributor>,
    isOriginal0: Boolean,
    titleValid0: Boolean,
) {
    val context = LocalContext.current
    // The same key as the outer overload, so both share one view model for the same draft.
    val viewModel: PublishVideoViewModel = viewModel(
        key = "publish_video_$draftId",
        factory = viewModelProviderFactoryOf(PublishVideoViewModelFactory(draftId))
    )
    val state by viewModel.state.collectAsState()
    // Every field starts from its argument ending in 0 only on first composition; later argument
    // changes are ignored.
    val (title, titleSet) = rememberSaveable { mutableStateOf(title0) }
    val (titleValid, titleValidSet) = rememberSaveable { mutableStateOf(titleValid0) }
    val (videoUri, videoUriSet) = rememberSaveable { mutableStateOf(videoUri0) }
    val (thumbnail, thumbnailSet) = rememberSaveable { mutableStateOf(thumbnail0) }
    val (coverUri, coverUriSet) = rememberSaveable { mutableStateOf(coverUri0) }
    // A state list needs its own saver; authorsSaver keeps the contributors across recreation.
    val authors = rememberSaveable(saver = authorsSaver) { authors0.toMutableStateList() }
    val (isOriginal, isOriginalSet) = rememberSaveable { mutableStateOf(isOriginal0) }
    // These compression fields use remember, not rememberSaveable, so after recreation no
    // compression is shown as running.
    val isCompressing = remember { mutableStateOf(false) }
    val compressingRatio = remember { mutableStateOf(0) }
    // The cancel action of the running compression, and the tip to show once it is cancelled; both
    // are set by PublishButtonContent.
    val (cancelFun, cancelFunSet) = remember { mutableStateOf<(() -> Unit)?>(null) }
    val (cancelTip, cancelTipSet) = remember { mutableStateOf<String?>(null) }
    val globalScope = globalCoroutineScope.current
    // Resolved here because stringResource cannot run in the callbacks and coroutines that show
    // these tips.
    val tip = stringResource(R.string.save_draft_tip)
    val successTip = stringResource(R.string.publish_video_success)
    // An empty form leaves without a draft.
    val void = title.isEmpty() && videoUri == null && coverUri == null && authors.isEmpty()

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(R.string.publish_video)) },
                navigationIcon = {
                    PublishVideoSaveButton(
                        void, viewModel, title, videoUri, thumbnail, coverUri, authors, isOriginal, titleValid, globalScope, onBack, tip
                    )()
                },
                actions = {
                    if (isCompressing.value) {
                        CompressingRatioLabel(compressingRatio)
                        // cancelFun may still be null, so the button gets a wrapper rather than
                        // the action itself.
                        TextButton(onClick = OptionalCancelAction(cancelFun)) {
                            Text(stringResource(R.string.cancel))
                        }
                    } else {
                        // Shown only while not compressing, so a second publish cannot start
                        // during a compression.
                        PublishButtonContent(
                            titleValid, videoUri, context, viewModel, title, authors, coverUri, thumbnail,
                            cancelFunSet, isCompressing, cancelTipSet, compressingRatio
                        )
                    }
                }
            )
        }
    ) { pad ->
        Column(Modifier.padding(pad).verticalScroll(rememberScrollState())) {
            ContentTitleSet(title = title, titleSet = titleSet, titleValidSet = titleValidSet, contentType = ContentType.Video)
            VideoChooseButton(videoUri) {
                videoUriSet(it)
                // The thumbnail is rebuilt for every new video, even when a cover is chosen, as it
                // is the fallback cover.
                thumbnailSet(videoThumbnail(context, it))
            }
            if (videoUri != null) {
                PublishVideoPreview(videoUri)
            }
            PublishItemSpace()
            // A chosen cover wins; without one the video's first frame is previewed, and with
            // neither nothing is shown.
            CoverChooseButton(coverUri, coverUriSet, ContentType.Video)
            (coverUri ?: thumbnail)?.let { CoverPreview(it) }
            PublishItemSpace()
            DeclareOriginal(stringResource(R.string.declare_original), isOriginal, isOriginalSet)
        }
    }
    // Shown while the view model holds an error; both dismissing and OK clear it through
    // onErrorDismiss.
    state.errMsg?.let {
        AlertDialog(
            onDismissRequest = PublishVideoErrorDismissRequest(viewModel::onErrorDismiss),
            confirmButton = {
                TextButton(onClick = PublishVideoErrorOkClick(viewModel::onErrorDismiss)) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            text = { Text(it) }
        )
    }
    if (state.isSending) {
        PublishSending()
    }
    cancelTip?.let {
        // Keyed on the tip text; clearing it afterwards lets the same text show again for a later
        // cancel.
        LaunchedEffect(it) {
            showTipSnackbar(it)
            cancelTipSet(null)
        }
    }
    if (state.isEnd) {
        // Runs once; the tip outlives this screen in the global scope.
        LaunchedEffect(Unit) {
            globalScope.launch { showPublishVideoSuccessTip(successTip) }
            // Leaves right after launching the tip, without waiting for it to show.
            onBack()
        }
    }
    // Back is only intercepted for a non-empty form; an empty one leaves by the normal back path
    // with no draft.
    BackHandler(
        enabled = !void,
        onBack = PublishVideoSaveAndBack(
            void, viewModel, title, videoUri, thumbnail, coverUri, authors, isOriginal, titleValid, globalScope, onBack, tip
        )
    )
}

/** Picks one video from the gallery. */
@Composable
fun VideoChooseButton(videoUri: Uri?, onVideoChange: (Uri) -> Unit) {
    val context = LocalContext.current
    TextButton(onClick = {
        PictureSelector.create(context).openGallery(SelectMimeType.ofVideo())
            .setImageEngine(CoilEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setPermissionDeniedListener(MeOnPermissionDeniedListener)
            .setPermissionDescriptionListener(MeOnPermissionDescriptionListener)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first picked item is used; a null or empty result, or an item
                    // without a path, changes nothing.
                    result?.firstOrNull()?.availablePath?.toUri()?.let(onVideoChange)
                }

                // Cancelling keeps the current video.
                override fun onCancel() {
                }
            })
    }) {
        Text(stringResource(if (videoUri == null) R.string.choose_video else R.string.change_video))
    }
}

/**
 * The video's first frame saved as a JPEG in the cache, as a file Uri; null when no frame can be
 * read.
 */
fun videoThumbnail(context: Context, videoUri: Uri): Uri? {
    val retriever = MediaMetadataRetriever()
    // An unreadable source throws a RuntimeException, caught here; a video without a readable
    // frame gives a null frame. Either way no thumbnail.
    val frame = try {
        retriever.setDataSource(context, videoUri)
        retriever.frameAtTime
    } catch (e: RuntimeException) {
        null
    } finally {
        // Releases the retriever on every path, before the early return for a missing frame.
        retriever.release()
    } ?: return null
    // createTempFile adds a unique part to the name, so each video gets a new file.
    val file = File.createTempFile("thumbnail", ".jpg", context.cacheDir)
    // JPEG quality 90 of 100; use closes the stream even when compress throws.
    file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    // A file Uri, like the cropped cover, not a content Uri.
    return Uri.fromFile(file)
}

/**
 * Plays the picked video in the shared player view; the player pauses with the screen and follows
 * a new Uri.
 */
@Composable
fun PublishVideoPreview(videoUri: Uri) {
    // The player is shared through Graph, so this screen replaces whatever media item it held.
    val exoPlayer = Graph.player
    val lifecycleOwner = LocalLifecycleOwner.current
    val toggleScreen = remember { mutableStateOf(false) }
    val latestUri = remember { mutableStateOf<Uri?>(null) }
    // Remembers the Uri last given to the player, so setMediaItem and prepare run only when the
    // Uri changes, not on every recomposition.
    if (latestUri.value != videoUri) {
        latestUri.value = videoUri
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUri))
        exoPlayer.prepare()
    }
    // Runs again for a new lifecycle owner; the disposable gets the observer and the toggle flag
    // for cleanup.
    DisposableEffect(lifecycleOwner) {
        val observer = PublishVideoPreviewLifecycleObserver(exoPlayer, toggleScreen)
        lifecycleOwner.lifecycle.addObserver(observer)
        PublishVideoPreviewDisposable(lifecycleOwner, observer, exoPlayer, toggleScreen)
    }
    // The shared player view is reused; the box is always 16:9, whatever the video's own shape.
    AndroidView(
        factory = PublishVideoPlayerViewFactory(Graph.playerView),
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
    )
}

/** Whether the preview is moving between screens, when playback carries on. */
internal fun isVideoPreviewToggled(toggleScreen: MutableState<Boolean>) = toggleScreen.value

internal fun setVideoPreviewToggled(toggleScreen: MutableState<Boolean>, toggled: Boolean) {
    toggleScreen.value = toggled
}

/**
 * The single-toggle pair reads and writes the same flag as isVideoPreviewToggled.
 */
internal fun isVideoPreviewSingleToggled(toggleScreen: MutableState<Boolean>) = toggleScreen.value

/**
 * Same flag as setVideoPreviewToggled; the two setters cannot hold different values.
 */
internal fun setVideoPreviewSingleToggled(toggleScreen: MutableState<Boolean>, toggled: Boolean) {
    toggleScreen.value = toggled
}
