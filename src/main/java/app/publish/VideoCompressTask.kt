/*
 * Publishes an edited video post, first working out which cover and video URLs are new, then
 * either publishing right away or re-encoding the video with Media3 Transformer to a capped short
 * side and bitrate. Re-encoding runs asynchronously: VideoCompressionCaptor gets the publish
 * callback and temp file, CompressCancel is passed out through cancelFunSet, and ProgressPoller
 * reports progress on the main looper. When no new video URL is needed, or a cached path exists,
 * publishVideo is called at once with the file to use.
 */
package app.publish

import android.content.Context
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.effect.DefaultVideoFrameProcessor
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import app.article.MultiLambda
import app.entity.ContentConfig
import app.files.FilePaths
import app.files.FileStore
import app.config.PlayerViewModel
import app.storage.MediaUrls
import app.text.Strings
import app.util.PathUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

internal class VideoCompressTask(
    private val player: PlayerViewModel,
    private val coverPath: String,
    private val oldCover: String,
    private val defaultCover: String?,
    private val videoUri: String,
    private val oldVideo: String?,
    private val cachedVideoPath: String?,
    private val globalScope: CoroutineScope,
    private val isCompressingSet: (Boolean) -> Unit,
    private val cancelFunSet: (Any?) -> Unit,
    private val cancelTipSet: (Any?) -> Unit,
    private val onProgress: MultiLambda,
    private val finalFileSet: (String) -> Unit,
    private val context: Context,
    private val pageViewModel: PageViewModel,
    private val title: String?,
    private val description: String?,
    private val isPublic: Boolean,
    private val config: ContentConfig,
    private val isOriginal: Boolean,
    private val contentId: Long,
) : Function0<Unit> {
    /**
     * Playback is paused before the video length and size are read below.
     */
    override fun invoke() {
        player.pause()
        var cover: String? = coverPath
        // An unchanged cover is replaced by the cleaned default cover; with no default, cover
        // becomes null and coverUrl and coverSource stay null.
        if (cover == oldCover) {
            cover = defaultCover?.let { Strings.clean(it) }
        }

        var coverSource: String? = null
        var coverUrl: String? = null

        if (cover != null) {
            // A remote cover inherits the old remote cover's version number from versionRegex's
            // first group, or 0 when it is missing or not numeric; a local cover is mapped to its
            // remote name.
            coverUrl =
                if (MediaUrls.isRemote(cover)) {
                    if (MediaUrls.isRemote(oldCover)) {
                        val version =
                            MediaUrls.versionRegex.find(oldCover)?.groupValues?.get(1)?.toIntOrNull() ?: 0
                        MediaUrls.withVersion(version, cover)
                    } else {
                        cover
                    }
                } else {
                    MediaUrls.toRemote(PathUtils.toLocalPath(cover))
                }
            coverSource = oldCover
        }

        var videoSource: String? = null
        var videoUrl: String? = null

        // A new video URL is set only when the video changed and the old one is absent or local,
        // or the new one is local.
        if (videoUri != oldVideo && (oldVideo == null || !MediaUrls.isRemote(oldVideo) || !MediaUrls.isRemote(videoUri))) {
            // Two different remote URLs leave videoUrl null, so with no cached path the last
            // branch publishes oldVideo again.
            videoUrl = MediaUrls.toRemote(PathUtils.toLocalPath(videoUri))
            videoSource = oldVideo
        }

        val width = player.videoWidth()
        val height = player.videoHeight()
        // The video length in milliseconds; a zero value would make sourceRate infinite.
        val durationMs = player.duration().toInt()

        // Only a new video without a cached copy is measured and possibly re-encoded.
        if (videoUrl != null && cachedVideoPath == null) {
            var message: String? = null
            val publish: (String?) -> Unit = { path ->
                publishVideo(pageViewModel, title, description, videoUri, oldVideo, videoUrl, coverUrl, oldCover, isPublic, durationMs, config, isOriginal, contentId, cover, coverSource, videoSource, finalFileSet, path)
            }
            // Collects text from the compression listener; it is shown below only if set before
            // this branch ends.
            val onMessage: (String) -> Unit = { text -> message = text }

            // Re-encode to at most 1080 px on the short side unless the source rate is already low enough.
            val metadata = FileStore.system.metadata(FilePaths.of(videoUri))
            if (metadata != null) {
                // Bytes per millisecond of the source file; times 8 (kilobits per second) it is
                // compared against the target bitrate below.
                val sourceRate: Float = metadata.size * 1.0F / durationMs
                // Example: a 2160x3840 portrait video caps the short side from 2160 to 1080, scale
                // 0.5, giving 1080x1920 output; 1920x1080 landscape keeps scale 1. A square video
                // counts as landscape.
                val isPortrait: Boolean = height > width
                var shortSide: Int = if (isPortrait) width else height
                if (shortSide > 1080) shortSide = 1080
                val scale: Float
                val longSide: Float
                if (isPortrait) {
                    scale = shortSide * 1.0F / width
                    longSide = height.toFloat()
                } else {
                    scale = shortSide * 1.0F / height
                    longSide = width.toFloat()
                }
                // Truncated toward zero, so a fractional scaled length loses its fraction.
                val scaledLongSide: Int = (longSide * scale).toInt()
                val outWidth: Int = if (isPortrait) shortSide else scaledLongSide
                val outHeight: Int = if (isPortrait) scaledLongSide else shortSide
                val bitrate: Int = PublishScreens.calculateBitrate(scaledLongSide, shortSide)
                // Compression is skipped when the source rate is under twice the target: with a
                // 4000 kbps target over 100 s, a 60 MB file gives 600 bytes/ms, 4800 kbps, and is
                // published as is, while 100 MB gives 8000 kbps and is re-encoded.
                if (bitrate * 2 > sourceRate * 8) {
                    publish(videoUri)
                    finalFileSet(videoUri)
                } else {
                    // Set before the transformer starts; the listener and CompressCancel both
                    // receive isCompressingSet.
                    isCompressingSet(true)
                    // If externalCacheDir is null, File.createTempFile falls back to the default
                    // temporary directory.
                    val tempFile: File = File.createTempFile("video", ".mp4", context.externalCacheDir)
                    // Encodes H.264 at bitrate times 1000 bits per second, so calculateBitrate's
                    // result is in kilobits per second.
                    val transformer: Transformer = Transformer.Builder(context)
                        .setVideoMimeType("video/avc")
                        .setEncoderFactory(
                            DefaultEncoderFactory.Builder(context)
                                .setRequestedVideoEncoderSettings(
                                    VideoEncoderSettings.Builder().setBitrate(bitrate * 1000).build(),
                                )
                                .build(),
                        )
                        .setMuxerFactory(p4.v_2())
                        .addListener(VideoCompressionCaptor(isCompressingSet, finalFileSet, tempFile, publish, onMessage))
                        .setVideoFrameProcessorFactory(DefaultVideoFrameProcessor.Factory.Builder().build())
                        .build()
                    // Effects takes audio processors first, so this adds no audio processing and a
                    // single video effect.
                    val editedItem = EditedMediaItem.Builder(MediaItem.fromUri(videoUri))
                        .setEffects(
                            Effects(
                                emptyList(),
                                listOf(l3.a0_2.f(outWidth, outHeight).apply { e(width, height) }),
                            ),
                        )
                        .build()
                    // start returns before encoding finishes; the result reaches publish through
                    // VideoCompressionCaptor.
                    transformer.start(
                        Composition.Builder(EditedMediaItemSequence(editedItem)).build(),
                        tempFile.absolutePath,
                    )
                    // The cancel handle is handed out only after start, together with the
                    // transformer and the temp file.
                    cancelFunSet(CompressCancel(transformer, isCompressingSet, tempFile, cancelTipSet))
                    val handler: Handler = Handler(context.mainLooper)
                    // Progress is polled on the main looper; ProgressPoller also receives the
                    // handler itself.
                    handler.post(ProgressPoller(transformer, ProgressHolder(), onProgress, handler))
                }
            } else {
                // An unreadable video publishes nothing; the notice is launched on globalScope
                // because invoke is not suspending.
                globalScope.launch { showVideoUnreadable() }
            }
            message?.let { pageViewModel.showMessage(it) }
        } else if (cachedVideoPath != null) {
            // A cached file that still exists is published; if it was deleted, the old video is
            // used.
            if (FilePaths.of(cachedVideoPath).file.exists()) {
                publishVideo(pageViewModel, title, description, videoUri, oldVideo, videoUrl, coverUrl, oldCover, isPublic, durationMs, config, isOriginal, contentId, cover, coverSource, videoSource, finalFileSet, cachedVideoPath)
            } else {
                publishVideo(pageViewModel, title, description, videoUri, oldVideo, videoUrl, coverUrl, oldCover, isPublic, durationMs, config, isOriginal, contentId, cover, coverSource, videoSource, finalFileSet, oldVideo)
            }
        } else {
            // No new video: publish with the old video.
            publishVideo(pageViewModel, title, description, videoUri, oldVideo, videoUrl, coverUrl, oldCover, isPublic, durationMs, config, isOriginal, contentId, cover, coverSource, videoSource, finalFileSet, oldVideo)
        }
    }
}
