/*
 * Dispatches on type so one class can stand in for many single-method callback interfaces, each
 * method casting target to the type that callback needs. invoke, onImageAvailable, write and
 * onFutureComplete branch on type; every other method ignores it and always treats target as one
 * fixed type. The creator must pair type and target to suit the interface the instance is
 * registered under, since a mismatch only shows up as a ClassCastException at the cast. The only
 * state is the two constructor values.
 */
package app.util6

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast

import coil3.EventListener
import coil3.ImageLoader
import coil3.request.ImageRequest

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alipay.sdk.app.H5PayActivity
import com.soltanix.meifeng.MeifengActivity

import activityresult.ResultCallback
import analytics.MetricsListener
import analytics.PlaybackEventTime
import asyncfunctions.AsyncMapper
import asyncresult.AsyncResult
import camera.ImageAvailableListener
import camera.ImageReaderSource
import cancellation.CancelListener
import capture.CaptureNode
import capture.InFlightRequest
import collections.ListOps
import compat.CompatWrapper
import events.AppEvent
import exo.DecoderCounts
import exo.PlayerEventRelay
import extractor.CaptionSamples
import extractor.PositionMapper
import extractor.StreamInfo
import extractor.TrackSink
import functions.ValueConsumer
import futures.Completer
import futures.FutureResolver
import inputcompat.CommitContentListener
import inputcompat.ContentInfoImpl
import lambdas.Mapper
import mapping.StreamMapper
import media.MediaInfo
import media.MetadataEntries
import media.PlaybackError
import media.PlaybackUpdate
import media.PlayerListener
import media.VideoDimensions
import mediautil.ListenerEvent
import mediautil.MediaUtil
import mediautil.ParsableBytes
import mediautil.TimedPayloadConsumer
import observables.StreamSource
import playback.PlaybackHost
import playback.UpdateListener
import preview.DeferredTask
import preview.TextureViewPreview
import processing.SettableHolder
import processing.SurfaceOutputHandle
import progress.ProgressDispatch
import registry.ListenerRegistry
import scopes.AppScope
import sei.SeiReader
import session.SessionController
import streams.EventSink
import text.CueBatch
import threads.ThreadChecks
import upload.MultipartUploader
import upload.UploadListener
import userdata.UserDataReader
import viewcompat.InsetsCompat
import viewcompat.InsetsListener
import viewcompat.PayloadBuilder
import viewcompat.PayloadBuilderCompat
import viewcompat.ViewCompatBridge
import widget.ContentEditText

// 多用途回调：type 决定具体行为，target 为对应的目标对象
class ProgressCallback(
    val type: Int,
    val target: Any?
) : ImageAvailableListener, CommitContentListener,
    OSSProgressCallback<Any?>, PositionMapper, FutureResolver,
    ValueConsumer, AsyncMapper, CancelListener,
    ResultCallback, ListenerEvent, EventListener.Factory, InsetsListener, UpdateListener,
    StreamMapper, TimedPayloadConsumer {

    /**
     * eventTime is accepted but dropped; only type and target are kept.
     */
    constructor(eventTime: PlaybackEventTime?, target: Any?, type: Int) : this(type, target)

    /**
     * Types 21 to 26 pass target to the PlayerListener given as arg; 24 reads metadata from the
     * relay's player at call time rather than at construction. 28 stores the error on a
     * MetricsListener.
     */
    override fun invoke(arg: Any?) {
        when (type) {
            21 -> {
                val mediaInfo = target as MediaInfo
                val listener = arg as PlayerListener
                listener.onMediaMetadataChanged(mediaInfo)
            }
            22 -> {
                val videoDimensions = target as VideoDimensions
                val listener = arg as PlayerListener
                listener.onVideoSizeChanged(videoDimensions)
            }
            23 -> {
                val cueBatch = target as CueBatch
                val listener = arg as PlayerListener
                listener.onCueGroup(cueBatch)
            }
            24 -> {
                val relay = target as PlayerEventRelay
                val listener = arg as PlayerListener
                listener.onMediaMetadataChanged(relay.player.mediaInfo)
            }
            25 -> {
                val metadata = target as MetadataEntries
                val listener = arg as PlayerListener
                listener.onMetadata(metadata)
            }
            26 -> {
                val cues = target as List<*>
                val listener = arg as PlayerListener
                listener.onCues(cues)
            }
            28 -> {
                val playbackError = target as PlaybackError
                val metricsListener = arg as MetricsListener
                metricsListener.pendingError = playbackError
            }
            else -> {
                // Every type not listed above, including 27 and unknown values, lands here and
                // adds to running totals, e.g. droppedBuffers 3 and renderedBuffers 120 raise
                // droppedFrames by 3 and playedFrames by 120.
                val counts = target as DecoderCounts
                val metricsListener = arg as MetricsListener
                metricsListener.droppedFrames += counts.droppedBuffers
                metricsListener.playedFrames += counts.renderedBuffers
            }
        }
    }

    /**
     * The update is not applied on the calling thread; it is queued as a DeferredTask with tag 17
     * on the engine's executor.
     */
    override fun postUpdate(update: PlaybackUpdate) {
        val manager = (target as PlaybackHost).engine
        manager.executor.execute(DeferredTask(17, manager, update))
    }

    /**
     * The mapper's result must be a StreamSource, or the cast throws ClassCastException.
     */
    override fun apply(update: Any?): StreamSource {
        return (target as Mapper).invoke(update) as StreamSource
    }

    /**
     * Replaces all existing padding: the top comes from the top inset, the bottom from the system
     * insets' bottom, and the left and right become 0. The same insets object is returned
     * unchanged.
     */
    override fun applyInsets(v: View, insets: InsetsCompat): InsetsCompat {
        val view = target as View
        val payActivityFlag = H5PayActivity.A
        view.setPadding(
            0,
            insets.getTopInset(),
            0,
            insets.impl.getSystemInsets().bottom
        )
        return insets
    }

    override fun create(call: ImageRequest): EventListener {
        return ImageLoader.Builder.a(target as EventListener, call)
    }

    /**
     * Type 0 raises the processor's pendingCount under its lock before onImage runs; every other
     * type pulls the newest image for a capture node.
     */
    override fun onImageAvailable(reader: ImageReaderSource) {
        when (type) {
            0 -> {
                val updateCallback = target as ImageProcessor
                val imageReader = reader
                synchronized(updateCallback.lock) {
                    updateCallback.pendingCount++
                }
                updateCallback.onImage(imageReader)
            }
            else -> {
                val listener = target as CaptureNode
                // Set only on the exception path; the null-image path below uses its own
                // willRetry.
                var retried = 0
                try {
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        listener.onImageAcquired(image)
                    } else {
                        // A null image fails the current request instead of being ignored.
                        val request = listener.currentRequest as InFlightRequest?
                        if (request != null) {
                            // The id is captured and then compared against the request that is
                            // current after the main-thread check, so the failure applies only if
                            // the same request is still in flight.
                            val requestId = request.requestId
                            val error = CaptureException(2, "Failed to acquire latest image", null)
                            ThreadChecks.checkMainThread()
                            val current = listener.currentRequest as InFlightRequest?
                            if (current != null && current.requestId == requestId) {
                                val tracker = current.tracker
                                val info = tracker.request
                                ThreadChecks.checkMainThread()
                                if (!tracker.aborted) {
                                    ThreadChecks.checkMainThread()
                                    // The retry budget decides the outcome: with remainingRetries
                                    // 2 it drops to 1 and a retry follows; at 0, the error is
                                    // posted to the request's callback executor instead.
                                    val remaining = info.remainingRetries
                                    val willRetry: Int
                                    if (remaining > 0) {
                                        info.remainingRetries = remaining - 1
                                        willRetry = 1
                                    } else {
                                        willRetry = 0
                                    }
                                    if (willRetry == 0) {
                                        ThreadChecks.checkMainThread()
                                        info.callbackExecutor.execute(TaskRunnable(9, info, error))
                                    }
                                    // Order matters: the tracker is marked done and its completion
                                    // failed before any retry is issued.
                                    tracker.markDone()
                                    tracker.completion.fail(error)
                                    if (willRetry != 0) {
                                        tracker.retryControl.retry(info)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from acquireLatestImage goes through the same
                    // fail-or-retry steps, with the exception kept as the cause.
                    val request = listener.currentRequest as InFlightRequest?
                    if (request != null) {
                        val requestId = request.requestId
                        val error = CaptureException(2, "Failed to acquire latest image", e)
                        ThreadChecks.checkMainThread()
                        val current = listener.currentRequest as InFlightRequest?
                        if (current != null && current.requestId == requestId) {
                            val tracker = current.tracker
                            val info = tracker.request
                            ThreadChecks.checkMainThread()
                            if (!tracker.aborted) {
                                ThreadChecks.checkMainThread()
                                val remaining = info.remainingRetries
                                if (remaining > 0) {
                                    info.remainingRetries = remaining - 1
                                    retried = 1
                                }
                                if (retried == 0) {
                                    ThreadChecks.checkMainThread()
                                    info.callbackExecutor.execute(TaskRunnable(9, info, error))
                                }
                                tracker.markDone()
                                tracker.completion.fail(error)
                                if (retried != 0) {
                                    tracker.retryControl.retry(info)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A ProgressDispatch carrying both sizes is passed, together with AppScope.instance, to a
     * helper, rather than being delivered on the calling thread.
     */
    override fun onProgress(request: Any?, currentSize: Long, totalSize: Long) {
        val localTarget = target as MultipartUploader
        val ossRequest = request as MultipartUploadRequest?
        OSSLog.logDebug("[testMultipartUpload] - $currentSize $totalSize", false)

        val handler = ProgressDispatch(localTarget, currentSize, totalSize, null)
        io.ktor.utils.io.N_2.y(AppScope.instance, null, handler, 3)
    }

    override fun accept(result: Any?) {
        (target as EventSink).onEvent(result as AppEvent)
    }

    override fun applyAsync(acceptor: Any?): AsyncResult {
        return (target as Mapper).invoke(acceptor) as AsyncResult
    }

    /**
     * Converts a time in microseconds into a sample index clamped to [0, totalSamples − 1], e.g.
     * 500000 µs at 44100 Hz gives 22050.
     */
    override fun applyOffset(start: Long): Long {
        val current = target as StreamInfo
        return MediaUtil.constrainValue(
            (start * current.sampleRate) / 1_000_000L,
            0L,
            current.totalSamples - 1L
        )
    }

    /**
     * A null or non-Boolean result throws at the cast; a toast is shown only when the permission
     * is denied.
     */
    override fun onPermissionResult(granted: Any?) {
        val activity = target as MeifengActivity?
        val isGrant = granted as Boolean
        val requestCode = MeifengActivity.REQUEST_CODE
        Log.d("dev Notify", "通知权限申请结果: $isGrant")
        if (!isGrant) {
            Toast.makeText(activity, "权限被拒绝，将无法收到通知", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCancel() {
        (target as SessionController).stop()
    }

    /**
     * Type 19 sends the samples to the SEI reader's outputs through consume; every other type
     * sends them to the user-data reader's outputs through consumeCcData.
     */
    override fun write(timeUs: Long, encodedAllocation: ParsableBytes) {
        when (type) {
            19 -> {
                CaptionSamples.consume(timeUs, encodedAllocation, (target as SeiReader).outputs as Array<TrackSink>)
            }
            else -> {
                CaptionSamples.consumeCcData(timeUs, encodedAllocation, (target as UserDataReader).outputs as Array<TrackSink>)
            }
        }
    }

    /**
     * Stores the completer on the target chosen by type (5, 6, or any other value for the texture
     * preview) and returns a debug label string.
     */
    override fun onFutureComplete(result: Completer?): Any {
        return when (type) {
            5 -> {
                val manager = target as SettableHolder
                manager.completer = result
                "SettableFuture hashCode: ${manager.hashCode()}"
            }
            6 -> {
                val manager = target as SurfaceOutputHandle
                manager.closeCompleter = result
                "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as TextureViewPreview).nextFrameCompleter.set(result)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * When API is 25 or above and flag bit 1 is set, permission is requested first; if that
     * throws, nothing is inserted and false is returned.
     */
    override fun commitContent(
        inputContentInfo: CompatWrapper,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val listener = target as ContentEditText
        val sdkInt = Build.VERSION.SDK_INT
        var ownedOpts = opts
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (inputContentInfo.impl as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val linkUri =
                (inputContentInfo.impl as ContentInfoImpl).unwrap() as Parcelable
            // The caller's Bundle is copied rather than modified before the content info is added.
            ownedOpts = if (ownedOpts == null) Bundle() else Bundle(ownedOpts)
            ownedOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", linkUri)
        }

        val content = inputContentInfo.impl as ContentInfoImpl
        val clip = ClipData(content.getDescription(), ClipData.Item(content.getContentUri()))

        // Both builder paths carry the same clip and source 2; which one is used depends only on
        // whether the API is 31 or above.
        val editorInfoCompat: PayloadBuilder = if (sdkInt >= 31) {
            CompatWrapper(clip, 2)
        } else {
            PayloadBuilderCompat(0).apply {
                clipData = clip
                source = 2
            }
        }

        editorInfoCompat.setLinkUri(content.getLinkUri())
        editorInfoCompat.setExtras(ownedOpts)

        // Returns true only when performReceiveContent returns null.
        return ViewCompatBridge.performReceiveContent(listener, editorInfoCompat.build()) == null
    }

    /**
     * Reassigns ListenerRegistry.listeners to the result of ListOps.without under the registry
     * lock.
     */
    fun removeListener() {
        val listener = target as UploadListener
        synchronized(ListenerRegistry.lock) {
            ListenerRegistry.listeners = ListOps.without(ListenerRegistry.listeners as Iterable<*>, listener)
        }
    }
}
