/*
 * Wraps one delegate object, whose type depends on an integer kind, behind a single class that
 * implements many unrelated interfaces, and serves each call by casting the untyped delegate field
 * to the type that method needs. The constructors either build the delegate from the kind or take
 * one from their argument and pair it with a fixed kind. The members form separate groups.
 * parseElement and parseBlock feed stream element values and payloads into a MatroskaReader's
 * fields. The fling methods derive decay values from a FlingAnimation, and the map-store methods
 * keep a per-thread map. onSurfaceRequested wires a camera surface request into a PreviewView, and
 * runWithSubscriptions runs a block inside a nested snapshot. The only shared state is kind and
 * delegate, and runWithSubscriptions may swap delegate for a new manager.
 */
package app.video.ui

import android.app.Activity
import android.graphics.Region
import android.os.Build
import android.util.Log
import android.util.Rational
import android.view.View
import android.widget.TextView
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import callback.CallbackHolder
import camera.PreviewCallback
import camera.Quirks
import channels.OrderService
import checks.StoreChecks
import client.ApiClient
import common.ColorMapping
import common.ParserException
import compose.ComposerChecks
import content.ContextExecutors
import core.RequestRunnable
import core.Results
import core.SurfaceRequest
import core.SurfaceRequestListener
import database.OpenHelper
import density.Bounds
import density.Density
import driver.FrameworkSQLiteConnection
import extractor.CryptoData
import extractor.ExtractorInput
import fling.FlingAnimation
import fragment.DialogFragmentHost
import fragment.FragmentLog
import app.video.ui.VideoViewHolder
import functions.Function0Stub
import gesture.FloatDecaySpec
import gesture.TransformState
import helpers.CallerUtil
import helpers.ClassContextSecurityManager
import helpers.Reporter
import helpers.ThreadLocalMapStore
import http.HttpClientCallback
import app.content.AppHelper
import layout.Easing
import layout.FlingConstants
import layout.ScrollDefaults
import logging.ComposeLogSink
import logging.LoggerFactory
import logs.DoubleBitUtil
import mkv.MatroskaReader
import mkv.Track
import modules.ListSource
import node.DepthComparator
import node.DepthSortedSet
import node.DraftEntity
import app.playback.base.BasePlayer
import preview.PreviewImplementation
import preview.SurfaceProviderFactory
import preview.SurfaceViewImplementation
import preview.TextureViewImplementation
import quirks.DeviceQuirks
import retain.Disposable
import retain.RetainScope
import runtime.ChannelSubscription
import runtime.ComposeContentFactory
import runtime.FlowSet
import runtime.ManagerRoute
import runtime.RuntimeChecks
import runtime.StateFactory
import snapshots.Snapshot
import snapshots.Snapshots
import sqlite.SQLiteConnection
import sqlite.SQLiteDriver
import store.MapStore
import text.StringHelpers
import app.ui.thread.MediaUtils
import widget.TextViewHelper
import java.lang.ref.SoftReference
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.w3c.dom.Node

/**
 * kind selects what the constructors put in delegate, and delegate holds the wrapped object for
 * every method. Each method casts delegate with a non-null or nullable "as" cast, so calling a
 * method meant for another kind throws ClassCastException. A non-null cast on a null delegate
 * throws too. delegate is a var because runWithSubscriptions can replace it after construction.
 */
class TypedDelegate(@JvmField val kind: Int, @JvmField var delegate: Any?) :
    FloatDecaySpec,
    HttpClientCallback,
    Disposable,
    SurfaceRequestListener,
    SQLiteDriver,
    MapStore,
    Observer<Any?>,
    CallbackHolder {
    /**
     * Builds the delegate from kind alone. Kinds with no branch of their own, such as 0 or 5, fall
     * into the else branch and get a logger.
     */
    constructor(kind: Int) : this(kind, null) {
        // Each numbered branch stores one freshly built or looked-up object. Only the kind 8 and
        // else branches do more than that.
        when (kind) {
            2 -> {
                // The nullable cast keeps a null lookup result, and validJpegLength treats a null
                // delegate as "quirk absent".
                this.delegate = DeviceQuirks.quirks.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            }

            4 -> {
                this.delegate = DepthSortedSet(DepthComparator.instance)
            }

            8 -> {
                // The store is prepared and marked entered once, at construction.
                val store = RetainScope()
                this.delegate = store
                // A disposed store is kept as the delegate but is neither prepared nor marked
                // entered.
                if (!store.disposed) {
                    // entered already being true means the same store was installed before, which
                    // is reported through StoreChecks.fail before prepare runs again.
                    if (store.entered) {
                        StoreChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    // prepare runs before entered is set, so a repeat on the same store object
                    // would be caught by the check above.
                    store.prepare()
                    store.entered = true
                }
            }

            12 -> {
                this.delegate = ListSource()
            }

            16 -> {
                this.delegate = StateFactory.mutableStateOf(false)
            }

            18 -> {
                this.delegate = Region()
            }

            24 -> {
                ThreadLocal<Any?>()
                this.delegate = ThreadLocalMapStore()
            }

            else -> {
                // The logger is always named after ApiClient. The block below only adds a warning
                // when the real caller differs.
                val initializationState = LoggerFactory.initializationState
                val name = ApiClient::class.java.name
                val logger: ComposeLogSink = LoggerFactory.getProvider().getLoggerFactory().getLogger(name)
                // Caller detection runs only when LoggerFactory.detectNameMismatch is on.
                // Otherwise the logger is stored without any stack inspection.
                if (LoggerFactory.detectNameMismatch) {
                    var securityManager = CallerUtil.securityManager
                    var callingClass: Class<*>? = null
                    // The security manager is created lazily and cached in CallerUtil. The
                    // attempted flag makes a failed creation final, so later calls do not retry
                    // it.
                    if (securityManager == null) {
                        // After a failed first attempt, securityManager stays null, no calling
                        // class is found, and no warning is issued.
                        if (CallerUtil.securityManagerCreationAttempted) {
                            securityManager = null
                        } else {
                            securityManager = null
                            // A SecurityException from the constructor is swallowed, leaving
                            // securityManager null, and that null is what gets cached below.
                            try {
                                securityManager = ClassContextSecurityManager()
                            } catch (e: SecurityException) {
                            }
                            CallerUtil.securityManager = securityManager
                            CallerUtil.securityManagerCreationAttempted = true
                        }
                    }
                    // The caller sits two frames above the utility class in the stack.
                    lookup@ do {
                        // With no security manager the lookup is skipped and callingClass stays
                        // null.
                        if (securityManager != null) {
                            val classContext = securityManager.getClassContext()
                            val utilName = CallerUtil::class.java.name
                            var index = 0
                            // The scan finds the first frame whose class name equals CallerUtil's.
                            // For example, a context of [A, CallerUtil, B, C] stops at index 1.
                            while (index < classContext.size && utilName != classContext[index].name) {
                                index++
                            }
                            // The throw below is reached both when CallerUtil is absent and when
                            // fewer than two frames sit above it.
                            if (index < classContext.size) {
                                // Continuing the example, index 1 + 2 = 3 picks C as the calling
                                // class.
                                index += 2
                                if (index < classContext.size) {
                                    callingClass = classContext[index]
                                    break@lookup
                                }
                            }
                            // Reached only when a security manager exists but the stack lacks the
                            // expected frames.
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                    } while (false)
                    // The warning fires when the calling class is not ApiClient or one of its
                    // supertypes.
                    if (callingClass != null && !callingClass.isAssignableFrom(ApiClient::class.java)) {
                        Reporter.warn(
                            "Detected logger name mismatch. Given name: \"" + logger.getName() +
                                "\"; computed name: \"" + callingClass.name + "\"."
                        )
                        Reporter.warn("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                // The logger is stored whether or not a mismatch was reported.
                this.delegate = logger
            }
        }
    }

    /**
     * The flag argument is not used, and delegate stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Only valid on the kind 12 instance, whose delegate is a ListSource. The registration result
     * is handed to Results.ensureSuccess.
     */
    fun addDefinition(definition: AppHelper) {
        Results.ensureSuccess((delegate as ListSource).register(definition))
    }

    /**
     * The secondary constructors each fix a kind for the delegate type they take: 20 for a DOM
     * node, 22 for an OpenHelper, 27 for a FlingAnimation built from default friction and the
     * density, 11 for an AtomicBoolean, and 3 for a quirk lookup.
     */
    constructor(n: Node) : this(20, n)
    constructor(openHelper: OpenHelper) : this(22, openHelper)
    constructor(density: Density) : this(27, FlingAnimation(FlingConstants.defaultFriction, density))
    constructor(flag: Boolean) : this(11, AtomicBoolean(flag))
    /**
     * The quirk lookup may return null, which the nullable cast allows. The result is stored as
     * the delegate for kind 3.
     */
    constructor(quirks: Quirks) : this(3, quirks.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?)
    /**
     * The activity is held only through a SoftReference, so the delegate does not keep the
     * activity reachable.
     */
    constructor(activity: Activity) : this(9, SoftReference(activity)) {
        SoftReference<Any?>(null)
    }

    /**
     * Kind 21 wraps the view in a new TextViewHelper.
     */
    constructor(view: TextView) : this(21, TextViewHelper(view))

    /**
     * Expects a VideoViewHolder delegate and asks its controller to refresh.
     */
    fun refreshContent() {
        (delegate as VideoViewHolder).controller.refresh()
    }

    /**
     * Throws NullPointerException when the delegate is null, and ClassCastException when it is not
     * a ComposeContentFactory.
     */
    fun checkAvailable() {
        Objects.requireNonNull(delegate as ComposeContentFactory?)
    }

    /**
     * Handles one unsigned-integer element of the stream. The id picks either a version or setting
     * check, which throws ParserException on an unsupported value, or a field to update on the
     * reader or its current track. Ids not listed are ignored.
     */
    @Throws(ParserException::class)
    fun parseElement(id: Int, value: Long) {
        val reader = this.delegate as MatroskaReader
        // Branches that touch currentTrack call assertInTrackEntry first, so they rely on the
        // reader being inside a track entry. Branches that set block, cluster or seek state on the
        // reader itself skip that check.
        when (id) {
            // Only 0 is accepted here. The checks that follow accept 1, 3, 1 to 2, 1, 5 and 1, and
            // anything else throws.
            20529 -> if (value != 0L) {
                throw ParserException.malformed(null, "ContentEncodingOrder $value not supported")
            }

            20530 -> if (value != 1L) {
                throw ParserException.malformed(null, "ContentEncodingScope $value not supported")
            }

            // value is truncated to Int for this and the other Int track fields. Values above
            // Int.MAX_VALUE wrap.
            131 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.type = value.toInt()
            }

            136 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.flagDefault = value == 1L
            }

            // This and the cluster timecode below are converted through the reader's timecode
            // scale, so the scale must have been set (id 2807729) before they arrive.
            155 -> {
                reader.blockDurationUs = reader.scaleTimecodeToUs(value)
            }

            159 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.width = value.toInt()
            }

            // Cue times and cluster positions are appended to two parallel lists on the reader.
            179 -> {
                reader.assertInCues(id)
                reader.cueTimesUs.add(reader.scaleTimecodeToUs(value))
            }

            186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.height = value.toInt()
            }

            215 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.number = value.toInt()
            }

            231 -> {
                reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value)
            }

            238 -> {
                reader.blockAdditionalId = value.toInt()
            }

            // Only the first cluster position of a cue point is recorded. A second one is ignored
            // while seenClusterPositionForCurrentCuePoint is still true, and this method only ever
            // sets that flag.
            241 -> {
                if (!reader.seenClusterPositionForCurrentCuePoint) {
                    reader.assertInCues(id)
                    reader.cueClusterPositions.add(value)
                    reader.seenClusterPositionForCurrentCuePoint = true
                }
            }

            // The element's value is not used, only its presence.
            251 -> {
                reader.blockHasReferenceBlock = true
            }

            16871 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.blockAddIdType = value.toInt()
            }

            // Only 3 is accepted.
            16980 -> if (value != 3L) {
                throw ParserException.malformed(null, "ContentCompAlgo $value not supported")
            }

            // Accepts 1 and 2 only. For example, 3 throws.
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.malformed(null, "DocTypeReadVersion $value not supported")
            }

            17143 -> if (value != 1L) {
                throw ParserException.malformed(null, "EBMLReadVersion $value not supported")
            }

            18401 -> if (value != 5L) {
                throw ParserException.malformed(null, "ContentEncAlgo $value not supported")
            }

            18408 -> if (value != 1L) {
                throw ParserException.malformed(null, "AESSettingsCipherMode $value not supported")
            }

            // The stored value is an offset relative to the segment content, so it is shifted to
            // an absolute position.
            21420 -> {
                reader.seekEntryPosition = value + reader.segmentContentPosition
            }

            // Maps the element's value onto stereoMode: 0→0, 1→2, 3→1, 15→3. Any other value
            // leaves stereoMode unchanged.
            21432 -> {
                val layout = value.toInt()
                reader.assertInTrackEntry(id)
                when (layout) {
                    0 -> reader.currentTrack.stereoMode = 0
                    1 -> reader.currentTrack.stereoMode = 2
                    3 -> reader.currentTrack.stereoMode = 1
                    15 -> reader.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.flagForced = value == 1L
            }

            // Sets hasColorInfo as well as the bit depth, and so does id 21947. The transfer and
            // range branches do not set it.
            21938 -> {
                reader.assertInTrackEntry(id)
                val track = reader.currentTrack
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }

            21998 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.codecDelayNs = value
            }

            22203 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.audioBitDepth = value.toInt()
            }

            // Stored on the reader without a track-entry check.
            30114 -> reader.discardPaddingNs = value

            // Only 0 to 3 are copied. Other values leave projectionType as it was.
            30321 -> {
                reader.assertInTrackEntry(id)
                when (value.toInt()) {
                    0 -> reader.currentTrack.projectionType = 0
                    1 -> reader.currentTrack.projectionType = 1
                    2 -> reader.currentTrack.projectionType = 2
                    3 -> reader.currentTrack.projectionType = 3
                }
            }

            // Truncated to Int, so durations above about 2.1 seconds in nanoseconds wrap. The
            // SimpleBlock path uses this value to space the timestamps of laced samples.
            2352003 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            // Scale later used by scaleTimecodeToUs for block, cluster and cue times.
            2807729 -> reader.timecodeScale = value

            // Values other than 1 and 2 leave colorRange unchanged.
            21945 -> {
                reader.assertInTrackEntry(id)
                when (value.toInt()) {
                    1 ->
                        reader.currentTrack.colorRange = 2 // full range
                    2 ->
                        reader.currentTrack.colorRange = 1 // narrow range
                }
            }

            // ColorMapping returns -1 for values it has no mapping for, and the track field is
            // then left as it was.
            21946 -> {
                reader.assertInTrackEntry(id)
                val colorTransfer = ColorMapping.transferCharacteristicsToColorTransfer(value.toInt())
                if (colorTransfer != -1) {
                    reader.currentTrack.colorTransfer = colorTransfer
                }
            }

            // hasColorInfo is set even when the primaries value has no mapping.
            21947 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.hasColorInfo = true
                val colorSpace = ColorMapping.colorPrimariesToColorSpace(value.toInt())
                if (colorSpace != -1) {
                    reader.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Consumes one binary element. Ids 161 and 163 hold block data and are parsed in stages
     * tracked by reader.blockState. Other ids copy or skip their payload into track or reader
     * fields, and an unknown id throws ParserException.
     */
    @Throws(ParserException::class)
    fun parseBlock(id: Int, contentSize: Int, input: ExtractorInput) {
        val reader = this.delegate as MatroskaReader
        val varintReader = reader.varintReader
        val tracks = reader.tracks
        val seekEntryIdBytes = reader.seekEntryIdBytes
        val scratch = reader.scratch
        // blockState works as a resumable state: 0 reads the track number, 1 reads the header and
        // lace sizes, 2 writes samples. A call that starts with blockState at 1 or 2 skips the
        // steps already done.
        if (id == 161 || id == 163) {
            // Block (161) or SimpleBlock (163).
            if (reader.blockState == 0) {
                // The varint length is kept because later size arithmetic subtracts it from
                // contentSize.
                reader.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                reader.blockTrackNumberLength = varintReader.lastLength
                // The duration is reset for each block, before any duration element can set it
                // again.
                reader.blockDurationUs = -9223372036854775807L
                reader.blockState = 1
                scratch.reset(0)
            }
            // Track numbers that were never registered are skipped entirely.
            val track = tracks.get(reader.blockTrackNumber) as Track?
            if (track == null) {
                // The track number bytes are already consumed, so only the rest of the element is
                // skipped. The state is reset to 0 for the next block.
                input.skipFully(contentSize - reader.blockTrackNumberLength)
                reader.blockState = 0
                return
            }
            // A known track must already have an output. Otherwise this throws
            // NullPointerException.
            Objects.requireNonNull(track.output)
            if (reader.blockState == 1) {
                // Header: track number, 16-bit relative timecode, flags.
                reader.readScratch(input, 3)
                // Bits 1 and 2 of the flags byte give the lacing mode: 0 is none, 1 is Xiph, 2 is
                // fixed-size and 3 is EBML, per the branches below. For example, flags 0x06 give
                // 3.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    reader.blockSampleCount = 1
                    var sizes = reader.blockSampleSizes
                    // The size array is reused across blocks and grown only when too small, to at
                    // least double its length or the needed count.
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    reader.blockSampleSizes = sizes
                    // With no lacing, the single sample is everything after the track number and
                    // the 3 header bytes. For example, contentSize 100 with a 1-byte track number
                    // gives 96.
                    sizes[0] = contentSize - reader.blockTrackNumberLength - 3
                } else {
                    // The fourth header byte holds the sample count minus one, so 0 means 1 sample
                    // and 255 means 256.
                    reader.readScratch(input, 4)
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    reader.blockSampleCount = sampleCount
                    var sizes = reader.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    reader.blockSampleSizes = sizes
                    if (lacing == 2) {
                        // Fixed-size lacing: every sample has the same size.
                        val blockDataSize = contentSize - reader.blockTrackNumberLength - 4
                        // For example, contentSize 405, a 1-byte track number and 4 samples give
                        // (405 - 1 - 4) / 4 = 100 each. Integer division drops any remainder.
                        val count = reader.blockSampleCount
                        Arrays.fill(sizes, 0, count, blockDataSize / count)
                    } else if (lacing == 1) {
                        // Xiph lacing: each size is a run of bytes ending with one below 255.
                        var sampleIndex = 0
                        // headerSize counts scratch bytes read so far and grows by one per lace
                        // byte. Only the first count - 1 sizes are coded, and the last is derived.
                        var totalSamplesSize = 0
                        var headerSize = 4
                        var lastIndex: Int
                        // The outer loop ends when sampleIndex reaches the last sample, and
                        // lastIndex keeps that index for the assignment after the loop.
                        do {
                            lastIndex = reader.blockSampleCount - 1
                            if (sampleIndex >= lastIndex) {
                                break
                            }
                            reader.blockSampleSizes[sampleIndex] = 0
                            while (true) {
                                val nextHeaderSize = headerSize + 1
                                // readScratch is called with the total length wanted, so each call
                                // pulls just one more byte into scratch.
                                reader.readScratch(input, nextHeaderSize)
                                val byteValue = scratch.data[headerSize].toInt() and 0xff
                                reader.blockSampleSizes[sampleIndex] += byteValue
                                val sampleSize = reader.blockSampleSizes[sampleIndex]
                                // A byte below 255 ends the current size. For example, bytes 255,
                                // 10 give 265 for that sample.
                                if (byteValue != 255) {
                                    totalSamplesSize += sampleSize
                                    sampleIndex++
                                    headerSize = nextHeaderSize
                                    break
                                }
                                headerSize = nextHeaderSize
                            }
                        } while (true)
                        // The last sample takes the remaining bytes. For example, contentSize
                        // 1000, a 1-byte track number, headerSize 6 and coded sizes summing to 500
                        // leave 493.
                        reader.blockSampleSizes[lastIndex] =
                            contentSize - reader.blockTrackNumberLength - headerSize - totalSamplesSize
                    } else {
                        if (lacing != 3) {
                            throw ParserException.malformed(null, "Unexpected lacing value: $lacing")
                        }
                        // EBML lacing: the first size is a varint, the others are signed differences.
                        var sampleIndex = 0
                        // The same running totals as in Xiph lacing. Here each size is a
                        // variable-length integer whose leading 1 bit gives its byte count.
                        var totalSamplesSize = 0
                        var headerSize = 4
                        var lastIndex: Int
                        do {
                            lastIndex = reader.blockSampleCount - 1
                            if (sampleIndex >= lastIndex) {
                                break
                            }
                            reader.blockSampleSizes[sampleIndex] = 0
                            // Reads the first byte of the next varint into scratch at position
                            // headerSize.
                            var readPosition = headerSize + 1
                            reader.readScratch(input, readPosition)
                            // An all-zero first byte has no length-marker bit, so no varint length
                            // can be found.
                            if (scratch.data[headerSize].toInt() == 0) {
                                throw ParserException.malformed(null, "No valid varint length mask found")
                            }
                            var maskIndex = 0
                            var nextHeaderSize = readPosition
                            var readValue = 0L
                            // maskIndex counts the leading zero bits. For example, a first byte of
                            // 0x40 gives maskIndex 1 and a 2-byte varint.
                            while (maskIndex < 8) {
                                val lengthMask = 1 shl (7 - maskIndex)
                                if ((scratch.data[headerSize].toInt() and lengthMask) == 0) {
                                    maskIndex++
                                    continue
                                }
                                // Reads the varint's remaining maskIndex bytes into scratch, after
                                // its first byte.
                                nextHeaderSize = readPosition + maskIndex
                                reader.readScratch(input, nextHeaderSize)
                                // The length-marker bit is cleared from the first byte, and the
                                // following bytes are appended big-endian below.
                                readValue = (scratch.data[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
                                while (readPosition < nextHeaderSize) {
                                    readValue = (readValue shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                    readPosition++
                                }
                                // Every size after the first is a signed difference stored with a
                                // bias of 2^(7n-1) - 1 for an n-byte varint. For example, one byte
                                // of 0xBF gives 63, and after subtracting 63 that is 0, so the
                                // sample has the same size as the previous one.
                                if (sampleIndex > 0) {
                                    readValue -= (1L shl (maskIndex * 7 + 6)) - 1L
                                }
                                break
                            }
                            // Rejects sizes that do not fit an Int before the narrowing below.
                            if (readValue < -2147483648L || readValue > 2147483647L) {
                                throw ParserException.malformed(null, "EBML lacing sample size out of range.")
                            }
                            var sampleSize = readValue.toInt()
                            val sampleSizes = reader.blockSampleSizes
                            // Differences are added to the previous sample's size to get an
                            // absolute size.
                            if (sampleIndex != 0) {
                                sampleSize += sampleSizes[sampleIndex - 1]
                            }
                            sampleSizes[sampleIndex] = sampleSize
                            totalSamplesSize += sampleSize
                            sampleIndex++
                            headerSize = nextHeaderSize
                        } while (true)
                        // As with Xiph lacing, the last sample gets whatever bytes the coded sizes
                        // and header leave.
                        reader.blockSampleSizes[lastIndex] =
                            contentSize - reader.blockTrackNumberLength - headerSize - totalSamplesSize
                    }
                }
                // scratch bytes 0 and 1 hold the block's timecode relative to the cluster.
                val data = scratch.data
                // data[0] is a signed byte, so the relative timecode is a signed 16-bit value. For
                // example, bytes 0xFF 0xFE give -2.
                val timecodeHigh = data[0].toInt() shl 8
                val relativeTimecode = (data[1].toInt() and 0xff) or timecodeHigh
                val clusterTimecodeUs = reader.clusterTimecodeUs
                // Block time is the cluster timecode plus the scaled relative timecode, both in
                // microseconds.
                reader.blockTimeUs = reader.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimecodeUs
                // The flag is 1 when the track's type is 2, or when a SimpleBlock has the top bit
                // of its flags byte set. Otherwise it is 0.
                reader.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                // From here on a resumed call goes straight to sample writing.
                reader.blockState = 2
                reader.blockSampleIndex = 0
            }
            // blockSampleIndex is advanced after each sample, so a resumed call continues from the
            // next unwritten sample.
            if (id == 163) {
                // SimpleBlock: every sample is written out right away.
                while (true) {
                    val sampleIndex = reader.blockSampleIndex
                    if (sampleIndex >= reader.blockSampleCount) {
                        break
                    }
                    // writeSampleData is asked with false here and true for Block data below. Its
                    // return value is the size passed on to the commit.
                    val size = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false)
                    val blockTimeUs = reader.blockTimeUs
                    // Laced samples share the block time and are spaced by the track's default
                    // duration. For example, sample index 2 with 20,000,000 ns adds 40,000 µs.
                    reader.commitSampleToOutput(
                        track,
                        reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        reader.blockFlags,
                        size,
                        0
                    )
                    reader.blockSampleIndex++
                }
                // Resetting to 0 makes the next SimpleBlock start by reading its track number.
                reader.blockState = 0
                return
            }
            // For a Block (161), samples are written and their sizes updated in place, but nothing
            // is committed and blockState stays at 2.
            while (true) {
                val sampleIndex = reader.blockSampleIndex
                if (sampleIndex >= reader.blockSampleCount) {
                    return
                }
                val sizes = reader.blockSampleSizes
                // The size returned by writeSampleData replaces the stored size for this sample.
                sizes[sampleIndex] = reader.writeSampleData(input, track, sizes[sampleIndex], true)
                reader.blockSampleIndex++
            }
        }
        when (id) {
            // Only acted on while a block's samples are pending (state 2). In any other state the
            // element is neither read nor skipped here.
            165 -> {
                if (reader.blockState == 2) {
                    val track = tracks.get(reader.blockTrackNumber) as Track?
                    val additionalId = reader.blockAdditionalId
                    val additionalData = reader.blockAdditionalData
                    // Additional data is kept only for additional id 4 on a track whose codec id
                    // is "V_VP9". Any other combination is skipped. track!! throws if the block's
                    // track is not registered.
                    if (additionalId == 4 && "V_VP9" == track!!.codecId) {
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }
                    // Skipping keeps the input aligned with the element boundary.
                    input.skipFully(contentSize)
                    return
                }
            }

            // The payload is kept only when the track's blockAddIdType is one of the two accepted
            // values. Otherwise it is skipped.
            16877 -> {
                reader.assertInTrackEntry(id)
                val track = reader.currentTrack
                val blockAddIdType = track.blockAddIdType
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val configBytes = ByteArray(contentSize)
                track.dolbyVisionConfigBytes = configBytes
                input.readFully(configBytes, 0, contentSize)
            }

            // The stripped bytes are stored whole on the current track.
            16981 -> {
                reader.assertInTrackEntry(id)
                val strippedBytes = ByteArray(contentSize)
                reader.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(strippedBytes, 0, contentSize)
            }

            // The payload is read before the track-entry check, and the whole payload becomes the
            // key id of a new CryptoData on the current track.
            18402 -> {
                val encryptionKeyId = ByteArray(contentSize)
                input.readFully(encryptionKeyId, 0, contentSize)
                reader.assertInTrackEntry(id)
                reader.currentTrack.cryptoData = CryptoData(1, 0, 0, encryptionKeyId)
            }

            // The seek id is read as an unsigned big-endian integer of at most 4 bytes.
            21419 -> {
                // A negative or larger-than-4 size would not fit the right-aligned copy below.
                if (contentSize < 0 || contentSize > 4) {
                    throw ParserException.malformed(null, "SeekID size $contentSize not supported")
                }
                // The buffer is zeroed first so that bytes left of a short id read as zero.
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                // A short id is right-aligned. For example, a 2-byte payload 0x12 0x34 becomes 00
                // 00 12 34, which reads as 4660.
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                // readUnsignedInt returns a value that can exceed Int range, and toInt wraps it.
                reader.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }

            // The codec private data is copied whole onto the current track.
            25506 -> {
                reader.assertInTrackEntry(id)
                val codecPrivate = ByteArray(contentSize)
                reader.currentTrack.codecPrivate = codecPrivate
                input.readFully(codecPrivate, 0, contentSize)
            }

            // The projection data is copied whole, like codec private data above.
            30322 -> {
                reader.assertInTrackEntry(id)
                val projectionData = ByteArray(contentSize)
                reader.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, contentSize)
            }

            else -> throw ParserException.malformed(null, "Unexpected id: $id")
        }
    }

    /**
     * Opens a connection only for the database the OpenHelper was configured with, and otherwise
     * throws IllegalArgumentException. The connection wraps the helper's writable database.
     */
    override fun open(fileName: String): SQLiteConnection {
        val openHelper = this.delegate as OpenHelper
        val databaseName = openHelper.databaseName
        // A null database name means the helper is in-memory, and the only accepted file name is
        // then ":memory:".
        if (databaseName == null) {
            // The in-memory name must match exactly.
            if (fileName != ":memory:") {
                throw IllegalArgumentException(
                    "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
                )
            }
        } else if (databaseName != fileName &&
            StringHelpers.substringAfterLast('/', databaseName, databaseName) !=
            StringHelpers.substringAfterLast('/', fileName, fileName)
        ) {
            // Names match either exactly or by their part after the last '/'. For example,
            // "/data/db/app.db" and "app.db" are accepted, while "a.db" and "b.db" are not.
            throw IllegalArgumentException(
                "This driver is configured to open a database named '" + openHelper.databaseName + "' but '" +
                    fileName + "' was requested."
            )
        }
        return FrameworkSQLiteConnection(openHelper.writableDatabase)
    }

    /**
     * This driver reports itself as supported unconditionally.
     */
    override fun isSupported(): Boolean {
        return true
    }

    /**
     * The map is copied before it is stored, so later changes to the caller's map do not show up
     * in this thread's slot. A null argument stores null.
     */
    override fun putAll(from: Map<String, String>?) {
        val copy = if (from != null) HashMap(from) else null
        (delegate as ThreadLocalMapStore).set(copy)
    }

    /**
     * Expects a TransformState delegate. Scales the matrix about the pivot, then translates it,
     * then applies the result.
     */
    fun applyMatrixTransform(
        deltaZ: Float, pivotX: Float, pivotY: Float, offsetX: Float,
        offsetY: Float
    ) {
        val state = delegate as TransformState

        // Further zooming in is refused once the current scale has reached maxScale, but zooming
        // out is still allowed. For example, at max scale deltaZ 1.1 returns here while 0.9 is
        // applied.
        if (!(state.currentScale() < state.maxScale) && !(deltaZ < 1.0f)) {
            return
        }

        // postScale runs before postTranslate, so the offset is not itself scaled.
        state.matrix.postScale(deltaZ, deltaZ, pivotX, pivotY)
        state.matrix.postTranslate(offsetX, offsetY)

        // The changed matrix takes effect only through applyMatrix.
        state.applyMatrix()
    }

    /**
     * Empties and then removes this thread's map. A thread with no map is left untouched.
     */
    override fun clear() {
        val threadLocal: ThreadLocal<*> = delegate as ThreadLocalMapStore
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            // The map is cleared before removal, so any other holder of the same map object sees
            // it emptied.
            map.clear()
            threadLocal.remove()
        }
    }

    /**
     * Runs the delegate's callback when one is set, and does nothing when it is null.
     */
    override fun dispatchCallback() {
        val callback = (delegate as CallbackSource).callback
        if (callback != null) {
            callback.run()
        }
    }

    /**
     * The offset is always 0 for this decay spec.
     */
    override fun getFloatOffset(): Float {
        return 0f
    }

    /**
     * Position at a moment of a fling. The elapsed time becomes a fraction of the fling's
     * duration, that fraction is eased, and the eased value scales the fling distance.
     */
    override fun computeAnimatedValue(start: Float, velocity: Float, timeElapsedNanos: Long): Float {
        // Integer division truncates to whole milliseconds. For example, 150,900,000 ns becomes
        // 150 ms.
        val playTimeMillis = timeElapsedNanos / 1_000_000L
        val splineInfo = (this.delegate as FlingAnimation).computeFlingInfo(velocity)
        val durationMillis = splineInfo.duration
        // A zero duration counts as finished, with progress 1. For example, 150 ms of a 300 ms
        // fling gives 0.5.
        val progress = if (durationMillis > 0L) playTimeMillis.toFloat() / durationMillis else 1.0f
        val distance = splineInfo.distance
        // The direction comes from the sign of the fling's initial velocity, and the result is
        // offset by start.
        return Math.signum(splineInfo.initialVelocity) * distance * Easing.createEasing(progress).easingSamples + start
    }

    /**
     * Returns a copy of this thread's map, so callers cannot change the stored map through it.
     * Returns null when nothing is stored.
     */
    override fun asMap(): Map<String, String>? {
        val map = (delegate as ThreadLocalMapStore).get()
        if (map != null) {
            return HashMap(map)
        }
        return null
    }

    /**
     * The duration in milliseconds is exp(decay / (decelerationRate - 1)) * 1000, truncated to a
     * whole number before it is converted to nanoseconds.
     */
    override fun computeDurationNanos(velocity: Float): Long {
        val decay = (delegate as FlingAnimation).computeDecay(velocity)
        // Because of that truncation, every result is a multiple of 1,000,000 ns.
        return (Math.exp(decay / (ScrollDefaults.decelerationRate - 1.0)) * 1000.0).toLong() * 1_000_000L
    }

    /**
     * Final resting position of a fling, found from the decay without stepping through time.
     */
    override fun computeValue(start: Float, velocity: Float): Float {
        val calculator = this.delegate as FlingAnimation
        val decay = calculator.computeDecay(velocity)
        val decelerationRate = ScrollDefaults.decelerationRate.toDouble()
        val coefficient = (calculator.friction * calculator.physicalCoefficient).toDouble()
        // The distance is exp(rate / (rate - 1) * decay) scaled by friction times the physical
        // coefficient, and it takes its direction from the velocity's sign.
        val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * decay) * coefficient).toFloat()
        return Math.signum(velocity) * distance + start
    }

    /**
     * Velocity at a moment of a fling, taken from the same spline info as computeAnimatedValue.
     */
    override fun computeVelocity(timeElapsedNanos: Long, velocity: Float): Float {
        val playTimeMillis = timeElapsedNanos / 1_000_000L
        val splineInfo = (this.delegate as FlingAnimation).computeFlingInfo(velocity)
        val durationMillis = splineInfo.duration
        val progress = if (durationMillis > 0L) playTimeMillis.toFloat() / durationMillis else 1.0f
        val velocityCoefficient = Easing.createEasing(progress).samplesSum
        // The distance per millisecond is multiplied by 1000, so the result is per second.
        return Math.signum(splineInfo.initialVelocity) * velocityCoefficient * splineInfo.distance / durationMillis * 1000.0f
    }

    /**
     * Must run on the main thread. A call from any other thread re-posts itself there through a
     * RequestRunnable and returns, so everything below runs on the main thread.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The early return below means nothing else here runs until the reposted task does.
        if (!MediaUtils.isMainThread()) {
            ContextExecutors.getMainExecutor((delegate as PreviewView).context)
                .execute(RequestRunnable(29, this, request))
            return
        }

        // The camera info and the sensor geometry are recorded before the preview implementation
        // is chosen.
        DoubleBitUtil.debug("PreviewView", "Surface requested by Preview.")
        // The same camera object feeds the metering factory, the transformation listener and the
        // stream-state observer below.
        val camera = request.camera
        (delegate as PreviewView).mCameraInfoInternal = camera.cameraInfo()
        // The ratio is set outside the lock, and only the rect assignment is synchronized on the
        // factory.
        val pointFactory = (delegate as PreviewView).mPreviewViewMeteringPointFactory
        val sensorRect = camera.cameraControl().sensorRect()
        pointFactory.sensorRatio = Rational(sensorRect.width(), sensorRect.height())
        // The lock is on the factory object, for any code that reads sensorRect while holding that
        // same lock.
        synchronized(pointFactory) {
            pointFactory.sensorRect = sensorRect
        }

        // Transformation updates are delivered on the main executor.
        request.setTransformationListener(
            ContextExecutors.getMainExecutor((delegate as PreviewView).context),
            PreviewCallback(this, camera, request)
        )

        // Reads the current implementation and mode to decide whether it can be kept.
        val previewView = delegate as PreviewView
        val implementation = previewView.mImplementation
        val mode = previewView.mImplementationMode
        // Reuse a SurfaceView implementation unless a TextureView is now required.
        if (implementation !is SurfaceViewImplementation || PreviewView.shouldUseTextureView(request, mode)) {
            // A TextureView implementation is replaced on every request, while a SurfaceView
            // implementation is kept unless this request needs a TextureView.
            val host = delegate as PreviewView
            val newImplementation: PreviewImplementation
            // The same test decides which implementation type to build.
            if (PreviewView.shouldUseTextureView(request, host.mImplementationMode)) {
                val owner = delegate as PreviewView
                val textureImplementation = TextureViewImplementation(owner, owner.mPreviewTransform)
                newImplementation = textureImplementation
                // The new TextureView implementation starts attached, with an empty
                // frame-completer reference.
                textureImplementation.detached = false
                textureImplementation.frameCompleter = AtomicReference()
            } else {
                val owner = delegate as PreviewView
                newImplementation = SurfaceViewImplementation(owner, owner.mPreviewTransform)
            }
            // The new implementation is installed before the stream-state observer below captures
            // mImplementation.
            host.mImplementation = newImplementation
        }
        // The observer is built from the camera info, the view's stream-state live data and the
        // implementation chosen above.
        val stateHost = delegate as PreviewView
        // This listener is stored as the active observer and also registered on the camera state.
        val listener = SurfaceProviderFactory(
            camera.cameraInfo(),
            stateHost.mPreviewStreamStateLiveData,
            stateHost.mImplementation
        )

        (delegate as PreviewView).mActiveStreamStateObserver.set(listener)
        // Camera state changes reach the listener on the main executor.
        camera.cameraState().addObserver(
            ContextExecutors.getMainExecutor((delegate as PreviewView).context),
            listener
        )

        (delegate as PreviewView).mImplementation.onSurfaceRequested(request, PreviewCallback(this, listener, camera))

        // Adds the screen flash view as a child only when it is not already one.
        val view = delegate as PreviewView
        // indexOfChild returns -1 when the view is not a child, so repeated requests do not add it
        // twice.
        if (view.indexOfChild(view.mScreenFlashView) == -1) {
            val parent = delegate as PreviewView
            parent.addView(parent.mScreenFlashView)
        }
    }

    /**
     * Reacts to a new lifecycle owner by putting the fragment's view into its dialog. Nothing
     * happens for a null owner or when the host does not show a dialog.
     */
    override fun onChanged(value: Any?) {
        val owner = value as LifecycleOwner?
        val host = delegate as DialogFragmentHost
        // requireView is only reached when an owner is present and the host shows a dialog.
        if (owner != null && host.showsDialog) {
            val dialogView: View = host.requireView()
            // A view that already has a parent cannot also become the dialog's content, so this
            // throws.
            if (dialogView.parent != null) {
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
            // Without a dialog the view is left where it is.
            if (host.dialog != null) {
                if (FragmentLog.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + host.dialog)
                }
                // The dialog's content view is set to the fragment's view.
                host.dialog!!.setContentView(dialogView)
            }
        }
    }

    /**
     * Only kind 4 reports the set's contents. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> (delegate as DepthSortedSet).toString()

            else -> super.toString()
        }
    }

    /**
     * Adding a node that is not attached is reported through ComposerChecks.fail before it reaches
     * the set.
     */
    fun addNode(node: DraftEntity) {
        if (!node.isAttached()) {
            ComposerChecks.fail("DepthSortedSet.add called on an unattached node")
        }

        (delegate as DepthSortedSet).add(node)
    }

    /**
     * Returns the set's own result for the removal. Unattached nodes are reported the same way as
     * in addNode.
     */
    fun removeNode(node: DraftEntity): Boolean {
        if (!node.isAttached()) {
            ComposerChecks.fail("DepthSortedSet.remove called on an unattached node")
        }

        return (delegate as DepthSortedSet).remove(node)
    }

    /**
     * Returns how many bytes of the image data count as valid. That is the end of the end-of-image
     * marker when it can be found in a checked image, and the full length otherwise.
     */
    fun validJpegLength(bytes: ByteArray): Int {
        // The scan runs only when the quirk delegate is present and either a brand and model list
        // matches, isVivoProblematicDevice is true, or the data exceeds 10,000,000 bytes.
        if ((delegate as LargeJpegImageQuirk?) != null &&
            ("Samsung".equals(Build.BRAND, ignoreCase = true) &&
                LargeJpegImageQuirk.SAMSUNG_DEVICES.contains(Build.MODEL.uppercase(Locale.US)) ||
                LargeJpegImageQuirk.isVivoProblematicDevice() ||
                bytes.size > 10000000)
        ) {
            // Walk the JPEG segments up to the start of scan, then look for the end-of-image marker.
            var markerOffset = 2
            // -1 means no end marker was found yet. In that case the whole length is returned.
            var validLength = -1
            // markerOffset starts at 2 to step past the first two bytes. Each pass needs 4 bytes:
            // the two marker bytes and a two-byte length.
            search@ while (markerOffset + 4 <= bytes.size) {
                val marker = bytes[markerOffset]
                // -1 is the signed form of the byte 0xFF. Any other byte here ends the walk.
                if (marker.toInt() != -1) {
                    break
                }
                // scanOffset first points at the segment's length field, and the byte search below
                // starts there.
                var scanOffset = markerOffset + 2
                // The segment length is big-endian from bytes +2 and +3. For example, 0x00 0x10
                // gives 16.
                val segmentLength = ((bytes[scanOffset].toInt() and 0xff) shl 8) or (bytes[markerOffset + 3].toInt() and 0xff)
                // The second marker byte -38 (0xDA as a signed byte) starts the byte-by-byte
                // search for the end marker.
                if (marker.toInt() == -1 && bytes[markerOffset + 1].toInt() == -38) {
                    // Searches for the pair 0xFF 0xD9 (-1, -39 as signed bytes). Running out of
                    // data ends the whole search with no result.
                    while (true) {
                        val end = scanOffset + 2
                        if (end > bytes.size) {
                            break@search
                        }
                        // validLength includes both marker bytes. For example, a pair at 5000 and
                        // 5001 gives 5002.
                        if (bytes[scanOffset].toInt() == -1 && bytes[scanOffset + 1].toInt() == -39) {
                            validLength = end
                            break@search
                        }
                        scanOffset++
                    }
                }
                // Moves to the next marker. For example, at offset 2 with length 16 the next
                // marker is read at 20.
                markerOffset += segmentLength + 2
            }
            // When no end marker is found, or the data does not qualify for the scan, the full
            // length is returned.
            if (validLength != -1) {
                return validLength
            }
            // The full length is also returned after a walk that broke off early.
            return bytes.size
        }
        // This return covers the case where the scan conditions are not met.
        return bytes.size
    }

    /**
     * Runs block with reads observed for channel. When the current manager already tracks a
     * different channel, it is first promoted to a FlowSet covering both. The block result is
     * returned.
     */
    fun runWithSubscriptions(channel: OrderService, block: Function0Stub): Any? {
        // A null delegate means the manager has been disposed, which is reported through
        // RuntimeChecks.fail.
        if ((delegate as BasePlayer?) == null) {
            RuntimeChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val basePlayer = delegate as BasePlayer?
        if (basePlayer is ManagerRoute) {
            // Promotion happens only when the manager already has a channel and it differs from
            // the requested one.
            val current = basePlayer.channel
            // The old manager's subscribers are re-added, paired with its old channel. The new
            // channel gets its entries through the run below.
            if (current != null && current != channel) {
                // A second channel needs a manager that tracks several channels.
                val combined = FlowSet()
                // The same channel is read again, and it must not be null here.
                val promotedChannel = basePlayer.channel
                if (promotedChannel == null) {
                    RuntimeChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                // A null subscribers set means the manager holds a single subscriber, which must
                // be non-null.
                val subscribers = basePlayer.subscribers
                val entries = combined.entries
                // Re-adds the single subscriber with the old channel.
                if (subscribers == null) {
                    val subscriber = basePlayer.subscriber!!
                    entries.add(ChannelSubscription(subscriber, promotedChannel))
                } else {
                    // Visit every occupied slot of the set; a metadata byte below 0x80 marks a full slot.
                    val elements = subscribers.elements
                    // Metadata words hold 8 slot bytes each, and elements are indexed as word * 8
                    // + slot.
                    val metadata = subscribers.metadata
                    // lastIndex is the index of the last metadata word scanned, which is the array
                    // size minus 2. A size below 2 means there is nothing to scan.
                    val lastIndex = metadata.size - 2
                    // Each word is visited in order, from the first up to lastIndex.
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            // slots is shifted right by 8 after each slot, so the low byte is
                            // always the current slot.
                            var slots = metadata[index]
                            // The mask tests every byte of the word at once. The word is skipped
                            // when every byte has its top bit set and its lowest bit clear, so
                            // none of its slots can be full.
                            if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every word before lastIndex and 7 for the word at
                                // lastIndex. For example, index 3 with lastIndex 3 gives 8 - 1.
                                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 marks a full slot, whose element is
                                    // re-added with the old channel.
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(index shl 3) + slot]
                                        entries.add(ChannelSubscription(element, promotedChannel))
                                    }
                                    // Shifts the next slot's byte into the low position.
                                    slots = slots shr 8
                                }
                                // Only the word at lastIndex scans fewer than 8 slots, so this
                                // ends the scan after it.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            // This also ends the scan when the word at lastIndex was skipped by
                            // the mask test.
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                // The new set is started before the old manager is disposed, and it then replaces
                // the delegate for this and later calls.
                combined.start()
                // The old manager is disposed only after its subscribers have been copied.
                basePlayer.dispose()
                // Later calls and the code below use the new set as the manager.
                this.delegate = combined
            }
        }
        // The delegate is the original manager or the set built above, and the !! throws if it is
        // null.
        val manager = (delegate as BasePlayer?)!!
        // The read observer records reads made while the block runs, for the given channel.
        val readObserver = manager.readObserverFor(channel)
        // The nested snapshot is taken from whatever snapshot is current on this thread.
        val snapshot = Snapshots.current().takeNestedSnapshot(readObserver)
        // beforeRun runs before the snapshot is made current. afterRun below runs only if the
        // block returns normally.
        manager.beforeRun(channel)
        // If block throws, the previous snapshot is still restored and the nested one disposed,
        // but afterRun is skipped.
        val result = try {
            val previous = snapshot.makeCurrent()
            try {
                block.invoke()
            } finally {
                // The previous snapshot is restored before the nested one is disposed.
                Snapshot.restoreCurrent(previous)
            }
        } finally {
            // The nested snapshot is disposed even when the block throws.
            snapshot.dispose()
        }
        // Runs only after a normal return from the block.
        manager.afterRun()
        return result
    }

    /**
     * Sends the message to the logger at info level.
     */
    override fun logMessage(message: String) {
        (delegate as ComposeLogSink).info(message)
    }

    /**
     * Expects a Region delegate and copies the four edges into it in left, top, right, bottom
     * order.
     */
    fun setRegionBounds(bounds: Bounds) {
        (delegate as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }
}
