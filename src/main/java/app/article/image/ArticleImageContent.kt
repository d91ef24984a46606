/*
 * Renders one image node of an article editor. Content picks how to load the image from the form
 * of its url, reports the decoded pixel size upward, and toggles a centred delete button when the
 * image is clicked. ImageNodeContentWithOverlay wraps Content: it removes the node once if its
 * absolute file path no longer exists, and builds a SeekLinear from the playback state to draw
 * selection highlights behind the image. It then measures everything in a SubcomposeLayout that
 * falls back to the last reported image size.
 */
package app.article.image

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.article.files.isAbsolutePath
import app.progress.LoaderState
import app.article.media.FilePath
import app.article.media.ImageCategory
import app.article.media.ui.RemoteImage
import app.article.model.EditorHistory
import app.article.model.ImageNode
import app.article.model.NodePath
import app.article.model.commands.DeleteNodeCommand
import app.article.model.interfaces.Editor
import app.article.payload.getRemoteImagePayload
import app.article.seek.SeekLinear
import app.article.selection.LocalLatestPlaybackState
import app.article.ui.LocalCoroutineScope
import app.article.ui.snackbarHost
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import kotlinx.coroutines.launch
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

@Composable
internal fun Content(
    node: ImageNode,
    group: NodePath,
    imageSizeSet: (IntSize) -> Unit,
) {
    // Every loading branch shares this callback, so imageSizeSet gets the decoded bitmap's width
    // and height; an 800x600 image reports IntSize(800, 600). On error nothing is reported, and
    // the caller keeps its previous size.
    fun onSuccess(success: AsyncImagePainter.State.Success) {
        imageSizeSet(IntSize(success.result.image.width, success.result.image.height))
    }

    val imageUrl = node.url
    val shape = MaterialTheme.shapes.medium
    Box {
        // The overlay flag is saved with rememberSaveable, so an open delete button survives
        // recreation of the screen.
        val (yOverlay, setYOverlay) = rememberSaveable { mutableStateOf(false) }

        val imageModifier = Modifier
            .border(1.dp, Color.LightGray, shape)
            .clip(shape)
            .clickable { setYOverlay(!yOverlay) }
        when {
            // Path checks come before the remote check, so a url that passes both is loaded
            // straight by AsyncImage.
            isAbsolutePath(imageUrl) || FilePath.isLocal(imageUrl) -> {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = imageModifier,
                    onSuccess = ::onSuccess,
                    onError = {},
                )
            }

            // A plain remote url is loaded with id 0L and the ArticleBody category; the url itself
            // names the image.
            FilePath.isRemote(imageUrl) -> RemoteImage(
                imageModifier,
                0L,
                ImageCategory.ArticleBody,
                imageUrl,
                onSuccess = ::onSuccess,
            )

            else -> {
                // Stored as a serialized payload; nothing is shown when it can't be decoded
                val remoteImagePayload = getRemoteImagePayload(imageUrl).getOrNull() ?: return@Box
                // A decoded payload must carry both id and type, and type must name an
                // ImageCategory constant, or nothing is shown.
                val payloadId = remoteImagePayload.id ?: return@Box
                val payloadType = remoteImagePayload.type ?: return@Box
                // valueOf throws on an unknown name, and runCatching turns that into null. Any
                // early return@Box here also skips the delete overlay below.
                val category = runCatching { ImageCategory.valueOf(payloadType) }.getOrNull() ?: return@Box
                RemoteImage(
                    imageModifier,
                    payloadId,
                    category,
                    imageUrl,
                    onSuccess = ::onSuccess,
                )
            }
        }

        // The button calls deleteImage with the current editors, this node's group and the url.
        if (yOverlay) {
            val editors = LocalEditors.current
            IconButton(
                onClick = { deleteImage(editors, group, imageUrl) },
                modifier = Modifier.align(Alignment.Center),
            ) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun ImageNodeContentWithOverlay(
    node: ImageNode,
    group: NodePath,
    modifier: Modifier = Modifier,
) {
    val latestPlaybackState = LocalLatestPlaybackState.current
    val editors = LocalEditors.current
    val settings = LocalSettings.current
    // This is null when there are no editors or the first one is not an Editor.
    val offsets = (editors.firstOrNull() as? Editor)?.getSelection()
    val highlight = settings.highlight
    val shareState = LocalShareState.current
    val density = LocalDensity.current
    val scope = LocalCoroutineScope.current

    val url = node.url
    // Drop the node when its local image file no longer exists
    LaunchedEffect(Unit) {
        // Keyed on Unit, this check runs once when the node enters composition, not again if url
        // changes. It needs editors to be non-empty with an Editor first, or first() or the cast
        // throws.
        if (isAbsolutePath(url) && !SystemFileSystem.exists(Path(url))) {
            scope.launch { snackbarHost.showMessage("图片失效已经删除：$url") }
            val editor = editors.first() as Editor
            val command = DeleteNodeCommand(group)
            // The delete goes through EditorHistory.record rather than running on the editor
            // directly.
            EditorHistory.record(editor) { command.execute(editor) }
        }
    }
    // A single remembered LoaderState is started once and then handed to every drawHighlight call.
    val loaderState = remember { LoaderState() }
    LaunchedEffect(Unit) {
        loaderState.runInScope()
    }

    val time: Long
    val seekLinear: SeekLinear?
    if (latestPlaybackState != null) {
        // The first composition takes a fresh id from nextSelectableId. On save the id is kept
        // only while the playback state still has a selection for it, so a stale id is dropped and
        // a new one is drawn on restore.
        time = rememberSaveable(
            latestPlaybackState,
            saver = Saver<Long, Long>(
                save = { if (latestPlaybackState.hasSelection(it)) it else null },
                restore = { it },
            ),
        ) { latestPlaybackState.nextSelectableId() }
        val selectionBackground = LocalTextSelectionColors.current.backgroundColor
        // The SeekLinear is rebuilt whenever the id, playback state, selection colour or highlight
        // setting changes.
        seekLinear = remember(time, latestPlaybackState, selectionBackground, highlight) {
            SeekLinear(time, latestPlaybackState, selectionBackground, highlight)
        }
    } else {
        time = 0L
        seekLinear = null
    }

    val (layoutInfo, offsetToPath) = TextSelectionUtils.buildTextAndOffsets(
        node,
        group,
        time,
        offsets,
        latestPlaybackState,
        shareState
    )
    // The offset map is pushed on each composition, so SeekLinear matches the current text layout.
    seekLinear?.updateOffsetToPath(offsetToPath)
    val seekModifier = when {
        seekLinear == null -> Modifier
        else -> {
            seekLinear.modifier
                .onGloballyPositioned { seekLinear.onPositioned(it) }
                .drawBehind { seekLinear.drawHighlight(this, loaderState) }
        }
    }

    // The slot key is unique per node path: path elements 1 and 2 give "image1_2".
    val img_label = "image" + group.joinToString("_")
    val (imgSize, setImgSize) = remember { mutableStateOf<IntSize?>(null) }
    SubcomposeLayout { constraints ->
        val placeable = subcompose(img_label) {
            Box(seekModifier) {
                Content(node, group, setImgSize)
            }
        }.firstOrNull()?.measure(constraints)
        // Size comes from the measured content first, then the last reported image size, then 0.
        val width = placeable?.width ?: imgSize?.width ?: 0
        val height = placeable?.height ?: imgSize?.height ?: 0
        layout(width, height) {
            placeable?.place(0, 0)
        }
    }
}
