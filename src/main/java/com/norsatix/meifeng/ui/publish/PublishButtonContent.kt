/*
 * Draws a publish button. A click reads the chosen video's duration, size and dimensions, then
 * either uploads it at once or first re-encodes it to H.264 with its short side capped at 1080.
 * getVideoResolutionToBitrate picks the target bitrate from two pixel-count tables through
 * interpolate. While re-encoding, the caller's isCompressing and compressingRatio states and the
 * cancel callback handed to cancelFunSet carry state back out, and a main-looper runnable feeds in
 * the progress. A finished export uploads the temporary file, while a failed one passes its error
 * code name to viewModel.setError.
 */
package com.norsatix.meifeng.ui.publish

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.DefaultVideoFrameProcessor
import androidx.media3.effect.Presentation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.InAppMuxer
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.TransformationRequest
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import androidx.compose.ui.util.lerp
import com.norsatix.meifeng.data.entity.Contributor
import com.norsatix.meifeng.data.repository.getLoginUser
import java.io.File

@OptIn(UnstableApi::class)
@Composable
fun RowScope.PublishButtonContent(
    titleValid: Boolean,
    videoUri: Uri?,
    context: Context,
    viewModel: PublishVideoViewModel,
    title: String,
    authors: SnapshotStateList<Contributor>,
    coverUri: Uri?,
    thumbnail: Uri?,
    cancelFunSet: (() -> Unit) -> Unit,
    isCompressing: MutableState<Boolean>,
    cancelTipSet: (String) -> Unit,
    compressingRatio: MutableState<Int>
) {
    // The click does nothing if MediaPlayer cannot open the video or the size query returns no
    // cursor. Duration is in milliseconds, so size divided by duration is kilobytes per second,
    // and times 8 it is kilobits per second. That is the unit of newBitrate, which the encoder
    // receives as bits per second after multiplying by 1000. For example, a 3840x2160 landscape
    // clip gives newShort 1080 and newLong 1080 / 2160 * 3840 = 1920.
    Button(
        enabled = titleValid && videoUri != null,
        onClick = {
            val videoUri = videoUri ?: return@Button
            val item = MediaPlayer.create(context, videoUri) ?: return@Button
            val duration = item.duration
            val height = item.videoHeight
            val width = item.videoWidth
            item.release()

            val cursor = context.contentResolver.query(videoUri, arrayOf(MediaStore.Video.Media.SIZE), null, null, null) ?: return@Button
            cursor.moveToFirst()
            val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
            val fps = size * 1.00F / duration // fps 和码率单位应统一，这里使用 Byte
            // 释放资源
            cursor.close()

            // 以 1080P 为基准压缩
            val base = 1080
            val isPortrait = height > width
            val newShort = (if (isPortrait) width else height).coerceAtMost(base)
            val newLong = (if (isPortrait) newShort * 1F / width else newShort * 1F / height) * (if (isPortrait) height else width)
            val newBitrate = getVideoResolutionToBitrate(newLong.toInt(), newShort)
            if (2 * newBitrate > fps * 8) {
                // Skips compression when the source bitrate (byte rate from size divided by duration,
                // times 8) is below twice the target bitrate; for example, a 50,000,000-byte,
                // 100,000 ms clip gives 500, times 8 is 4000, compared against 2 * newBitrate.
                // With no cover, the thumbnail must be non-null.
                viewModel.uploadVideo(title, duration, authors.toList(), getLoginUser()!!.id,
                    videoUri, coverUri ?: thumbnail!!, context)
                // Returning here keeps a clip that is already at a low bitrate from also being
                // re-encoded. In the existing example, 4000 is below 2 * 4992 = 9984 for a 1080p
                // target, so that clip uploads directly.
                return@Button
            }
            isCompressing.value = true
            val outputFile = File.createTempFile("video", ".mp4", context.externalCacheDir)
            // 本地视频压缩
            val listener = object : Transformer.Listener {
                // Clears the compressing flag, then uploads the re-encoded temporary file as a
                // file Uri with the duration measured from the source clip.
                override fun onCompleted(
                    composition: Composition,
                    exportResult: ExportResult
                ) {
                    isCompressing.value = false
                    viewModel.uploadVideo(title, duration, authors.toList(), getLoginUser()!!.id,
                        Uri.fromFile(outputFile), coverUri ?: thumbnail!!, context)
                }

                // Runs when the transformer reports fallback settings in place of the requested
                // ones, and clears the compressing flag after the default handling.
                override fun onFallbackApplied(
                    composition: Composition,
                    originalTransformationRequest: TransformationRequest,
                    fallbackTransformationRequest: TransformationRequest
                ) {
                    super.onFallbackApplied(
                        composition,
                        originalTransformationRequest,
                        fallbackTransformationRequest
                    )
                    isCompressing.value = false
                }

                // After a failed export, no upload happens and the temporary file stays in the
                // external cache directory.
                override fun onError(
                    composition: Composition,
                    exportResult: ExportResult,
                    exportException: ExportException
                ) {
                    isCompressing.value = false
                    viewModel.setError(exportException.errorCodeName)
                }
            }
            val transformer = Transformer.Builder(context)
                .addListener(listener)
                .setTransformationRequest(
                    TransformationRequest.Builder().setVideoMimeType("video/avc")
                        .build()
                )
                .setEncoderFactory(
                    DefaultEncoderFactory.Builder(context)
                        .setRequestedVideoEncoderSettings(
                            VideoEncoderSettings.Builder()
                                .setBitrate(newBitrate * 1000)
                                .build()
                        )
                        .build()
                )
                .setMuxerFactory(
                    InAppMuxer.Factory(10_000L) {
                        // 仅读取元数据，不做修改
                        it.forEach { meta ->
                            val metadataFormat = meta.wrappedMetadataFormat
                            val metadataBytes = meta.wrappedMetadataBytes
                        }
                    }
                )
                .setVideoFrameProcessorFactory(DefaultVideoFrameProcessor.Factory.Builder().build())
                .build()
            val mediaItem = EditedMediaItem.Builder(
                /* mediaItem = */ MediaItem.Builder().setUri(videoUri).build()
            ).setEffects(
                /* effects = */
                Effects(
                    /* audioProcessors = */ listOf(),
                    /* videoEffects = */
                    listOf(
                        Presentation.createForWidthAndHeight(if (isPortrait) newShort else newLong.toInt(), if (isPortrait) newLong.toInt() else newShort, Presentation.LAYOUT_SCALE_TO_FIT)
                                .apply { configure(width, height) }
                    )
                )
            ).build()
            val composition = Composition.Builder(listOf(EditedMediaItemSequence(listOf(mediaItem), false))).build()
            transformer.start(composition, outputFile.absolutePath)
            // 设置压缩取消方式
            cancelFunSet {
                // Runs only when the caller invokes the callback given to cancelFunSet. Each click
                // binds it to that click's own transformer, and the tip text goes to cancelTipSet
                // after cancelling.
                transformer.cancel()
                cancelTipSet("压缩取消")
            }

            val handler = Handler(context.mainLooper)
            val holder = ProgressHolder()
            handler.post(object : Runnable {
                // Polls progress every 500 ms on the main looper and stops rescheduling as soon as
                // progress is neither available nor pending, for example after completion or cancel.
                override fun run() {
                    // getProgress fills holder only in the available state, which is why holder is
                    // read only in that branch.
                    val state = transformer.getProgress(holder)
                    if (state == Transformer.PROGRESS_STATE_AVAILABLE) {
                        compressingRatio.value = holder.progress
                    }
                    if (state == Transformer.PROGRESS_STATE_AVAILABLE || state == Transformer.PROGRESS_STATE_WAITING_FOR_AVAILABILITY) {
                        // Reposting this same runnable keeps one poller per export. The waiting
                        // state also reschedules, so polling carries on through the export's
                        // start-up.
                        handler.postDelayed(this, 500)
                    }
                }
            })
        }
    ) {
        Text(text = "发布", style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * Encoder bitrate for a video whose long side is [long] and short side is [short], from its pixel
 * count: exact 4:3 and 16:9 shapes read their own table, other shapes interpolate between the two
 * by aspect ratio. For example 1920x1080 gives 4992.
 */
fun getVideoResolutionToBitrate(long: Int, short: Int): Int {
    // Throws IllegalArgumentException when long is below short, so callers must pass the sides in
    // that order.
    require(long >= short) { "long should greater or equal then short" }
    // pixel count to bitrate for 4:3 videos
    val pixelsToBitrateSd = listOf(
        76800 to 576, 172800 to 704,
        307200 to 896, 442368 to 1408,
        691200 to 1856, 1555200 to 3712,
    )
    // pixel count to bitrate for 16:9 videos
    val pixelsToBitrateHd = listOf(
        101760 to 576, 230400 to 896, 331776 to 1088,
        407040 to 1216, 589824 to 1856, 921600 to 2496, 2073600 to 4992,
    )
    val pixels = long * short
    // Both lookups run before the shape checks. For 1280x720, that is 921600 pixels, this table
    // interpolates between 691200 and 1555200, giving 1856 + 495 = 2351.
    val sdBitrate = pixelsToBitrateSd.interpolate(pixels)
    val hdBitrate = pixelsToBitrateHd.interpolate(pixels)
    // Cross-multiplying tests the exact ratio in integers. 640x480 passes because 640 * 3 = 480 *
    // 4, and reads 896 from the 4:3 table.
    if (long * 3 == short * 4) return sdBitrate
    // 1280x720 passes here (1280 * 9 = 720 * 16), so it returns the exact 16:9 entry 2496 rather
    // than the 4:3 value 2351.
    if (long * 9 == short * 16) return hdBitrate
    // Dividing k by the 4:9 gap between 16:9 and 4:3 maps a 4:3 shape to 0 and a 16:9 shape to 1.
    val k = long * 1F / short - 4F / 3F
    // The fraction is not clamped, so a square gives -0.75 and extrapolates. For 720x480, the
    // tables give 1041 and 1112, the fraction is 0.375, and the rounded result is 1041 + 27 =
    // 1068.
    return lerp(sdBitrate, hdBitrate, k / (16F / 9F - 4F / 3F))
}

/**
 * The bitrate for a pixel count from a table sorted by pixel count: below the first entry the
 * lowest, above the last the highest, in between linearly interpolated.
 */
private fun List<Pair<Int, Int>>.interpolate(pixels: Int): Int {
    // binarySearchBy needs the list sorted by pixel count, as both tables are. It returns an exact
    // match's index or minus one minus the insertion point.
    val searchResult = binarySearchBy(pixels) { it.first }
    return if (searchResult >= 0) get(searchResult).second
    else when (val i = -searchResult - 1) {
        0 -> first().second
        // A count past the last entry, such as 3840 * 2160 = 8294400, stays at the top value
        // instead of extrapolating.
        size -> last().second
        else -> lerp(this[i - 1].second, this[i].second, (pixels - this[i - 1].first) / (this[i].first - this[i - 1].first).toFloat())
    }
}
