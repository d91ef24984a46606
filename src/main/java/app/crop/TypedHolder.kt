/*
 * A single multi-purpose holder: the integer kind records which constructor filled the two untyped
 * slots, primary and secondary, and most methods cast those slots to the types they need, so a
 * method only works on an instance built for its kind. The roles include grouped linked-map pools
 * that evict the least recently used entry first, per-class serializer caches, a digest-key cache,
 * EGL context and surface creation, a seek scan over a program stream, pager snapping,
 * edit-command batches, constraint XML loading, a Wi-Fi lock, screen lifecycle forwarding and
 * crop-request building. kind is fixed at construction. primary and secondary can be replaced
 * later, for example by applyEditCommands, updateWifiLock, clear and newCropBuilder. toString,
 * onResults, getOrCreateForClass and several constructors branch on kind, so a new kind has to be
 * matched across those branches.
 */
package app.crop

import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.net.Uri
import android.net.wifi.WifiManager
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.notifications.DispatchLambda
import app.animation2.FloatInterpolator
import app.atomic.AtomicFlag
import app.bitmappool.BitmapStore
import app.bitmappool.GroupEntry
import app.bitmappool.PoolKey
import app.camera.CameraSession
import app.classes.ClassMappings
import app.collection.ObjectCounts
import app.collection.ObjectCountsDefaults
import app.collection.OrderedSet
import app.constraint.ConstraintEntry
import app.constraint.CustomAttributeParser
import app.constraint.LayoutConstraintSet
import app.cropconfig.CropConfig
import app.datasource.DataSource
import app.datasource.DataSourceFactory
import app.datasource.DefaultDataSource
import app.diagnostics.ErrorReporter
import app.digest.DigestHolder
import app.dispatch.CachedSerializer
import app.dispatch.ClassValueCache
import app.dispatch.SoftSlot
import app.drm.DrmSession
import app.drm.ErrorSession
import app.drm.EventDispatcher
import app.drm.SessionError
import app.drm.SessionOwner
import app.drm.SessionProvider
import app.drm.SessionRequest
import app.editbuffer.EditBuffer
import app.editing.EditCommand
import app.editing.EditorState
import app.extractor.ExtractorInput
import app.extractor.TimestampSearchResult
import app.extractor.TimestampSeeker
import app.factory.CacheFactory
import app.fragment.ScreenManager
import app.func.Mapper
import app.gap.GapBuffer
import app.gl.GlObjectsFactory
import app.gl.TextureInfo
import app.grouped.KeyedEntry
import app.grouped.PooledKey
import app.hashing.DigestFactory
import app.imagedecode.HeaderDecodedListener
import app.imageengine.CropEngine
import app.imageload.CacheKey
import app.imageload.DecodeOptions
import app.imageload.ImageEncoder
import app.imageresource.BitmapEncoder
import app.imageresource.BitmapResource
import app.imageresource.DrawableResource
import app.layout.SlotIdSet
import app.layout.SlotReusePolicy
import app.lazylayout.ItemContentFactory
import app.listener.ListCallback
import app.media.MediaEntry
import app.mpegps.PackReader
import app.pager.PageInfo
import app.pager.PagerLayoutInfo
import app.pager.PagerOwner
import app.pager.PagerState
import app.playback.StreamParser
import app.playlist.MediaPlaylist
import app.playlist.MultivariantPlaylist
import app.playlist.ParserFactory
import app.pool.CanvasContext
import app.psduration.ScrReader
import app.publish.ComposeContentLambda3
import app.resource.ResourceHandle
import app.richtext.TransformAction
import app.serial.SerializerHolder
import app.state.DebugFlags
import app.textrange.TextLayoutInfo
import app.textrange.TextOffset
import app.textrange.TextRangeUtils
import app.types.TypeClass
import app.ui.thread.MediaUtils
import app.ui3.MediaFiles
import app.util.HexChars
import app.util.LruStore
import app.util.MultiFactory
import app.util2.GeneralUtils
import app.util5.AppUtils
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import network.Failure
import network.GlUtils
import network.MathUtil
import network.ParsableBytes
import network.TimestampConverter
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The implemented interfaces are unrelated to one another. A call meant for another kind usually
 * fails with ClassCastException at its first cast of primary or secondary.
 */
open class TypedHolder : CacheEntryFactory, ListCallback,
    FloatInterpolator, DataSourceFactory,
    SlotReusePolicy, GlObjectsFactory, TimestampSeeker, ImageEncoder, SessionProvider,
    ParserFactory {

    /**
     * Set once by the constructor. Every method that casts a slot assumes the slot holds what this
     * kind's constructor stored.
     */
    @JvmField
    val kind: Int

    /**
     * First slot; its type depends on kind. Examples are the head entry of a grouped pool, a
     * PagerState, a Context, an EditorState that applyEditCommands replaces after each batch, or
     * the Intent set by newCropBuilder.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, paired with primary by kind. Examples are the key-to-entry HashMap of a pool, a
     * ParsableBytes scratch buffer, an EditBuffer, the list of created EGL contexts, or a WifiLock
     * that updateWifiLock creates lazily.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 5 keeps the view and its current layout params, so setLayoutHeight and setLayoutWidth
     * can edit that same params object and reassign it. The params must be null or a
     * MarginLayoutParams, otherwise the cast throws. A LinearLayout.LayoutParams also gets its
     * gravity set here.
     */
    constructor(contentView: FrameLayout) {
        kind = 5
        secondary = contentView
        val wrapper = contentView.layoutParams as ViewGroup.MarginLayoutParams?
        primary = wrapper
        if (wrapper is LinearLayout.LayoutParams) {
            wrapper.gravity = 8388611
        }
    }

    /**
     * Kind 0: the flag starts at 0, so the first call to cancel runs the action.
     */
    constructor(action: DispatchLambda) {
        kind = 0
        primary = action
        secondary = AtomicFlag(0)
    }

    /**
     * Kind 6 pairs an empty copy-on-write list with the ScreenManager whose parent screen the
     * dispatch methods forward to.
     */
    constructor(manager: ScreenManager) {
        kind = 6
        primary = CopyOnWriteArrayList<Any?>()
        secondary = manager
    }

    /**
     * Kind 19: findPsSeekPoint uses the converter to map clock readings to microseconds. The
     * ParsableBytes is the scratch buffer that findPsSeekPoint and resetBuffer reuse.
     */
    constructor(converter: TimestampConverter) {
        kind = 19
        primary = converter
        secondary = ParsableBytes()
    }

    /**
     * Kind 11: interpolate and ease read the PagerState and call the snap lambda stored here.
     */
    constructor(holder: PagerState, mediaSnapshot: ComposeContentLambda3, owner: PagerOwner) {
        kind = 11
        primary = holder
        secondary = mediaSnapshot
    }

    /**
     * Kind 14: toString prints the name followed by the list items.
     */
    constructor(commandName: String, launcher: ArrayList<*>) {
        kind = 14
        primary = commandName
        secondary = launcher
    }

    /**
     * Kind 16 pairs the crypto info with a new pattern whose two counts start at 0.
     */
    constructor(buffer: MediaCodec.CryptoInfo) {
        kind = 16
        primary = buffer
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 17: the factory supplies content types to areKeysEqual and removeMatchingEntries. The
     * ObjectCounts is the per-type tally that removeMatchingEntries clears on each call.
     */
    constructor(holder: ItemContentFactory) {
        kind = 17
        primary = holder
        val cache = ObjectCountsDefaults.EMPTY
        secondary = ObjectCounts()
    }

    /**
     * Stores both slots exactly as given. The caller must supply the types that the methods of
     * that kind cast them to.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 12 builds a GroupEntry pool for pollValueForKey, addToBucket and removeLast. Kind 13
     * builds the digest cache for computeDigestKey, and kind 18 the EGL context list. Any other
     * kind builds a KeyedEntry pool for addToGroupedList and the kind-8 toString. In both pools
     * the head entry has a null key, and walking next or prev from it returns to it, so it marks
     * both ends of the list.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                primary = GroupEntry(null)
                secondary = HashMap<PoolKey, GroupEntry>()
            }

            13 -> {
                // Maps cache keys to finished digest strings; computeDigestKey checks it before
                // any hashing.
                primary = LruStore(1000L)
                // Hands out the DigestHolders that computeDigestKey acquires and releases around
                // each hash.
                secondary = CacheFactory.create(10, DigestFactory())
            }

            18 -> {
                // With EGL_NO_CONTEXT in primary, createEglContext passes that value as its first
                // argument to GlUtils.createEglContext.
                primary = EGL14.EGL_NO_CONTEXT
                secondary = ArrayList<EGLContext>()
            }

            else -> {
                primary = KeyedEntry(null)
                secondary = HashMap<PooledKey, KeyedEntry>()
            }
        }
    }

    /**
     * Kind 24 caches per class in a ConcurrentHashMap; any other kind uses a ClassValueCache of
     * soft slots. getOrCreateForClass takes the ClassValueCache path only for kind 23, so the two
     * switches line up only for kinds 23 and 24.
     */
    constructor(kind: Int, factory: Mapper) {
        this.kind = kind
        when (kind) {
            24 -> {
                primary = factory
                secondary = ConcurrentHashMap<Class<*>, Any>()
            }

            else -> {
                primary = factory
                secondary = ClassValueCache()
            }
        }
    }

    /**
     * Leaves both slots null; newCropBuilder fills them afterwards with an Intent and a Bundle.
     */
    constructor(kind: Int, value: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 21 keeps the given context for updateWifiLock and starts with no lock. Any other kind
     * keeps the application context and a MultiFactory for createDataSourceFactory.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                primary = context
            }

            else -> {
                val cacheSession = MultiFactory(8)
                primary = context.applicationContext
                secondary = cacheSession
            }
        }
    }

    /**
     * Kind 26: acquireDrmSession uses the stored error for unsupported schemes and the provider
     * for all other requests.
     */
    constructor(session: SessionError, provider: SessionProvider) {
        kind = 26
        secondary = session
        primary = provider
    }

    /**
     * Computes a pager fling distance. The sign of input picks the direction, and floatValue is
     * divided by the page stride (page size plus spacing) to count pages.
     */
    override fun interpolate(input: Float, floatValue: Float): Float {
        val state = primary as PagerState
        val current = state.pageSize()
        val target = (state.layoutInfoState.value as PagerLayoutInfo).pageSpacing + current
        // A zero stride would divide by zero on the next lines, so 0 is returned instead.
        if (target == 0) return 0f
        // A negative input counts from the page after currentPage.
        val selectedInt = if (input < 0f) state.currentPage + 1 else state.currentPage
        // Whole strides in floatValue are added to selectedInt. With stride 120, floatValue 300,
        // currentPage 3 and a positive input, this gives 2 + 3 = 5.
        val nearestRestingPageInt = (floatValue / target).toInt() + selectedInt
        val lastPage = state.pageCount()
        // Keeps the estimate inside 0..pageCount.
        val restingPageInt = nearestRestingPageInt.coerceIn(0, lastPage)

        state.pageSize()
        val offscreenPages = (state.layoutInfoState.value as PagerLayoutInfo).pageSpacing
        // Long arithmetic stops selectedInt - 1 and selectedInt + 1 from wrapping before they are
        // clamped to 0 and Int.MAX_VALUE.
        val lowerPage = selectedInt.toLong() - 1L
        val upperPage = selectedInt.toLong() + 1L
        // The resting page is clamped to one page either side of selectedInt, then to
        // 0..pageCount, and the page difference is scaled back to pixels. In the example, 5 is
        // clamped to 4, so pagesAway is 1 × 120 = 120.
        val pagesAway = abs(
            (restingPageInt.coerceIn(
                (if (lowerPage < 0L) 0L else lowerPage).toInt(),
                (if (upperPage > 2147483647L) 2147483647L else upperPage).toInt()
            ).coerceIn(0, state.pageCount()) - selectedInt) * target
        )
        // One stride is subtracted and negative results become 0; in the example 120 - 120 = 0.
        // When selectedInt lies within 0..pageCount, the clamped page is at most one page away, so
        // the result here is 0.
        val excludingPageSize = pagesAway - target
        val sizeMultiple = if (excludingPageSize >= 0) excludingPageSize else 0
        if (sizeMultiple == 0) return sizeMultiple.toFloat()
        // A non-zero distance takes the direction of input.
        val sign = sign(input)
        return sign * sizeMultiple
    }

    /**
     * Needs the non-21 Context constructor. It wraps the MultiFactory's product in a
     * DefaultDataSource bound to the application context.
     */
    override fun createDataSourceFactory(): DataSource {
        return DefaultDataSource(primary as Context, (secondary as MultiFactory).createDataSourceFactory())
    }

    /** Sets holder data to null. */
    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Finds the bucket for key in the kind-12 pool, creating it if absent, and moves it to just
     * after the head. It then pops the last value in the bucket's list, or returns null when the
     * list is empty. Moving the bucket to the front keeps recently requested keys away from
     * removeLast, which starts at the tail.
     */
    fun pollValueForKey(key: PoolKey): Any? {
        val seen = secondary as HashMap<PoolKey, GroupEntry>
        var entry = seen[key]
        if (entry == null) {
            entry = GroupEntry(key)
            seen[key] = entry
        } else {
            // The map already holds an equal key, so the caller's key is recycled rather than
            // kept.
            key.recycle()
        }
        val head = primary as GroupEntry
        // link the entry at the head.
        entry.prev.next = entry.next
        entry.next.prev = entry.prev
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry

        val valueList = entry.values
        val size = valueList?.size ?: 0
        // Values come off the end of the list, so a bucket acts as a stack: the value added last
        // by addToBucket comes out first.
        return if (size > 0) entry.values!!.removeAt(size - 1) else null
    }

    /**
     * Appends value to key's bucket. A new bucket is linked just before the head, at the end that
     * removeLast visits first. An existing bucket keeps its place in the list.
     */
    fun addToBucket(key: PoolKey, value: Any?) {
        val seen = secondary as HashMap<PoolKey, GroupEntry>
        var entry = seen[key]
        if (entry == null) {
            entry = GroupEntry(key)
            // link the new entry at the tail of the list
            entry.prev = entry
            val head = primary as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            seen[key] = entry
        } else {
            key.recycle()
        }
        // A bucket gets its value list lazily, on its first add.
        if (entry.values == null) entry.values = ArrayList<Any?>()
        entry.values!!.add(value)
    }

    /**
     * Evicts from the tail: starting at head.prev, it returns the last value of the first bucket
     * that yields one. Each bucket found empty on the way is unlinked, removed from the map and
     * has its key recycled, so the walk also prunes dead buckets. It returns null once it reaches
     * the head, which is also the result for an empty pool.
     */
    fun removeLast(): Any? {
        val head = primary as GroupEntry
        var last = head.prev
        while (true) {
            val key = last.key
            if (last == head) return null
            val valueList = last.values
            val size = valueList?.size ?: 0
            var polledItem: Any? = null
            if (size > 0) polledItem = last.values!!.removeAt(size - 1)
            if (polledItem != null) return polledItem
            // remove the last entry from the double linked list.
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            (secondary as HashMap<Any?, Any?>).remove(key)
            (key as PoolKey).recycle()
            // last.prev still points at the neighbour read before unlinking, so the walk moves one
            // step toward the head.
            last = last.prev
        }
    }

    /**
     * Follows the same insertion rule as addToBucket, but for the KeyedEntry pool built by the
     * default constructor branch.
     */
    fun addToGroupedList(key: PooledKey, value: Any?) {
        val seen = secondary as HashMap<PooledKey, KeyedEntry>
        var entry = seen[key]
        if (entry == null) {
            entry = KeyedEntry(key)
            // link the new entry at the tail of the list
            entry.prev = entry
            val head = primary as KeyedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            seen[key] = entry
        } else {
            key.recycle()
        }
        if (entry.values == null) entry.values = ArrayList<Any?>()
        entry.values!!.add(value)
    }

    /**
     * Returns the serializer for key's Java class, creating it through the Mapper when no cached
     * wrapper exists. Kind 23 holds the wrapper behind a SoftReference per class, so the garbage
     * collector may clear it and a later call builds it again. Other kinds keep the wrapper in a
     * ConcurrentHashMap for the life of this holder.
     */
    fun getOrCreateForClass(key: TypeClass): SerializerHolder {
        when (kind) {
            23 -> {
                val slot = (secondary as ClassValueCache).get(ClassMappings.javaClassOf(key)) as SoftSlot
                var cached = slot.reference.get()
                if (cached == null) {
                    // Double-checked: the reference is read again under the slot's lock, so two
                    // threads that both missed create one serializer between them.
                    synchronized(slot) {
                        cached = slot.reference.get()
                        if (cached == null) {
                            val created = CachedSerializer((primary as Mapper).invoke(key) as SerializerHolder)
                            cached = created
                            slot.reference = SoftReference<Any>(created)
                        }
                    }
                }
                return (cached as CachedSerializer).serializer
            }

            else -> {
                val seen = secondary as ConcurrentHashMap<Class<*>, Any>
                val javaClass = ClassMappings.javaClassOf(key)
                var holder = seen[javaClass]
                if (holder == null) {
                    holder = CachedSerializer((primary as Mapper).invoke(key) as SerializerHolder)
                    // Without a lock, two threads may both call the Mapper. putIfAbsent keeps the
                    // first stored wrapper, and every caller returns that one.
                    val existing = seen.putIfAbsent(javaClass, holder)
                    if (existing != null) {
                        holder = existing
                    }
                }
                return (holder as CachedSerializer).serializer
            }
        }
    }

    /**
     * Scans a window of the input for the pack whose clock reading is nearest below targetUs. The
     * second value of the result tells the case: -1 when the first timestamp is already past the
     * target, 0 with a byte position when a place to seek to was found, and -2 with the last
     * timestamp when every timestamp in the window is earlier. NOT_FOUND is returned when no
     * timestamp was read at all.
     */
    override fun findPsSeekPoint(
        p: ExtractorInput,
        targetUs: Long
    ): TimestampSearchResult {
        // Positions in results are absolute: startPosition plus an offset inside the buffer.
        val startPosition = p.getPosition()
        // At most 20000 bytes are examined, fewer near the end of the input; with 5000 bytes left,
        // the window is 5000 bytes.
        val searchSize = min(20000L, p.getLength() - startPosition).toInt()

        val buffer = secondary as ParsableBytes
        // The shared scratch buffer is resized to the window size before it is filled.
        buffer.reset(searchSize)
        p.peekFully(buffer.data, 0, searchSize)

        var lastPackEnd = -1
        var lastRelevantPosition = -1
        // -9223372036854775807 marks "no timestamp" throughout, both in lastTimestampUs and as the
        // first value of the results.
        var lastTimestampUs = -9223372036854775807L

        // A start code needs a 4-byte word, so fewer remaining bytes end the scan.
        while (buffer.bytesLeft() >= 4) {
            // Bytes that do not begin the 442 word are skipped one at a time, which also
            // resynchronises the scan after unrecognised data.
            if (PackReader.peekIntAt(buffer.data, buffer.position) != 442) {
                buffer.skipBytes(1)
                continue
            }

            buffer.skipBytes(4)
            // The clock reading follows the 4-byte marker. If it yields the no-timestamp value,
            // the pack is skipped without changing the search state.
            val pts90kHz = ScrReader.readScr(buffer)
            if (pts90kHz != -9223372036854775807L) {
                // Maps the raw reading onto the microsecond timeline that targetUs uses.
                val ptsUs = (primary as TimestampConverter).adjust(pts90kHz)
                if (ptsUs > targetUs) {
                    if (lastTimestampUs == -9223372036854775807L) {
                        // No earlier timestamp was found, so the target lies before the first one.
                        return TimestampSearchResult(ptsUs, -1, startPosition)
                    }
                    // The target lies between the previous pack and this one, so the result points
                    // at the position recorded for the previous pack.
                    return TimestampSearchResult(-9223372036854775807L, 0, startPosition + lastRelevantPosition)
                }
                // This branch catches readings within 100000 µs below the target. For example,
                // ptsUs 1950000 with targetUs 2000000 stops the search here at the current buffer
                // position.
                if (ptsUs + 100000L > targetUs) {
                    // The user requested time is likely to be near this PTS. Finish the search
                    // here.
                    val position: Long = startPosition + buffer.position
                    return TimestampSearchResult(-9223372036854775807L, 0, position)
                }
                // Remembered so that overshooting on a later pack can point back here.
                lastRelevantPosition = buffer.position
                lastTimestampUs = ptsUs
            }

            // The limit is the end of the window, so every truncated structure below jumps
            // straight to the end.
            val endOfPacket = buffer.limit

            // Skip the rest of the current pack and the packets that follow it.
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(endOfPacket)
                    return@skipPack
                }

                // Nine further header bytes are skipped. The low three bits of the next byte give
                // the number of stuffing bytes that follow, 0 to 7.
                buffer.skipBytes(9)
                val stuffingLength = buffer.readUnsignedByte() and 0x07
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(endOfPacket)
                    return@skipPack
                }
                buffer.skipBytes(stuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(endOfPacket)
                    return@skipPack
                }
                // An optional header starting with 443 carries its own 2-byte length and is
                // skipped whole.
                if (PackReader.peekIntAt(buffer.data, buffer.position) == 443) {
                    buffer.skipBytes(4)
                    val paddingLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < paddingLength) {
                        buffer.setPosition(endOfPacket)
                        return@skipPack
                    }
                    buffer.skipBytes(paddingLength)
                }

                // Following packets are skipped by their 2-byte lengths. Skipping stops at a 442
                // or 441 word, or at a word whose top three bytes are not 00 00 01.
                while (buffer.bytesLeft() >= 4) {
                    val startCodePrefix = PackReader.peekIntAt(buffer.data, buffer.position)
                    if (startCodePrefix == 442 || startCodePrefix == 441 || startCodePrefix ushr 8 != 1) {
                        break
                    }
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(endOfPacket)
                        break
                    }
                    val packetLength = buffer.readUnsignedShort()
                    // The jump is capped at the window end, so an oversized length cannot move
                    // past the buffer.
                    buffer.setPosition(min(buffer.limit, buffer.position + packetLength))
                }
            }
            // End of the last fully skipped pack; it is reported when no timestamp passed the
            // target.
            lastPackEnd = buffer.position
        }

        // Every timestamp in the window was earlier than the target, so the caller gets the last
        // one and the end of its pack to continue from.
        return if (lastTimestampUs != -9223372036854775807L)
            TimestampSearchResult(lastTimestampUs, -2, startPosition + lastPackEnd)
        else
            TimestampSearchResult.NOT_FOUND
    }

    /**
     * Picks the snap offset for a pager. Among the visible pages, the offset closest to zero from
     * below becomes minBound and the one closest from above becomes maxBound; the stored lambda
     * then chooses for position. For example, offsets -30, 70 and 170 give minBound -30 and
     * maxBound 70.
     */
    override fun ease(position: Float): Float {
        val state = primary as PagerState
        val snapPosition = state.layoutInfo().snapPosition
        val visiblePages = state.layoutInfo().visiblePages
        val size = visiblePages.size

        var minBound = Float.NEGATIVE_INFINITY
        var maxBound = Float.POSITIVE_INFINITY

        for (i in 0 until size) {
            val page = visiblePages[i] as PageInfo
            AppUtils.inspectLayout(state.layoutInfo())
            val afterContentPadding = state.layoutInfo().afterContentPadding
            val beforeContentPadding = state.layoutInfo().beforeContentPadding
            val viewportSize = state.layoutInfo().viewportSize
            val pageOffset = page.offset
            state.pageCount()
            val distance = pageOffset.toFloat()
            // A page with offset exactly 0 sets both bounds to 0.
            if (distance <= 0f && distance > minBound) minBound = distance
            if (distance >= 0f && distance < maxBound) maxBound = distance
        }

        // When pages exist on only one side, the missing bound copies the other. Both bounds stay
        // infinite only when no page is visible.
        if (minBound == Float.NEGATIVE_INFINITY) minBound = maxBound
        if (maxBound == Float.POSITIVE_INFINITY) maxBound = minBound

        // apply just enough snapping when the pager is at the beginning or the end of the list
        if (!state.canScrollForward()) {
            // When the pager cannot scroll forward, the forward bound becomes 0. Both bounds
            // become 0 when MediaUtils.isAtEdge reports the edge for this position.
            if (MediaUtils.isAtEdge(state, position)) {
                minBound = 0f
                maxBound = 0f
            } else {
                maxBound = 0f
            }
        }
        // apply just enough snapping when the pager is at the beginning or the end of the list
        if (!state.canScrollBackward()) {
            // When the pager cannot scroll backward, the backward bound becomes 0. The forward
            // bound also becomes 0 unless the position is at the edge.
            val atEdge = MediaUtils.isAtEdge(state, position)
            minBound = 0f
            if (!atEdge) maxBound = 0f
        }

        val snappedPosition =
            ((this.secondary as ComposeContentLambda3).invoke(
                position,
                minBound,
                maxBound
            ) as Number).toFloat()
        // The lambda is expected to return one of the two bounds or 0. Any other value is reported
        // through ErrorReporter but still returned.
        if (snappedPosition != minBound && snappedPosition != maxBound &&
            snappedPosition != 0.0f
        ) {
            ErrorReporter.report("Final Snapping Offset Should Be one of $minBound, $maxBound or 0.0")
        }
        // An infinite result, which is possible when no page was visible, is replaced by 0 so
        // callers never receive an infinite offset.
        if (snappedPosition == Float.POSITIVE_INFINITY || snappedPosition == Float.NEGATIVE_INFINITY)
            return 0.0f
        return snappedPosition
    }

    /**
     * Generates one framebuffer, binds it, and attaches the given 2D texture at level 0 as its
     * first colour attachment, checking for GL errors after each call. The framebuffer is still
     * bound when the method returns, so later drawing goes into the texture until something else
     * is bound.
     */
    override fun createFramebufferTexture(
        textureId: Int,
        width: Int,
        height: Int
    ): TextureInfo {
        val framebufferArray = IntArray(1)
        GLES20.glGenFramebuffers(framebufferArray.size, framebufferArray, /* offset= */ 0)
        GlUtils.checkGlError()
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferArray[0])
        GlUtils.checkGlError()
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            textureId,
            /* level= */ 0
        )
        GlUtils.checkGlError()
        // The size in the result is the caller's width and height; it is not checked against the
        // texture.
        return TextureInfo(textureId, framebufferArray[0], width, height)
    }

    /**
     * Asks the ParserFactory in primary for the parser and wraps it in a CameraSession with the
     * list held in secondary.
     */
    override fun createFilteredStream(
        mode: MultivariantPlaylist,
        nextFilter: MediaPlaylist
    ): StreamParser {
        return CameraSession((primary as ParserFactory).createFilteredStream(mode, nextFilter), secondary as List<Nothing>)
    }

    /**
     * Two keys match when the factory maps them to equal content types, which includes two null
     * types.
     */
    override fun areKeysEqual(key1: Any?, key2: Any?): Boolean {
        val callback = this.primary as ItemContentFactory
        return callback.contentTypeOf(key1) == callback.contentTypeOf(key2)
    }

    /**
     * Turns the first MediaEntry into a file path: the edited path when the entry is marked edited
     * and that path is non-empty, otherwise the original path. Kind 2 always calls its
     * TransformAction, passing null for a null or empty list. Other kinds call the Mapper only for
     * a non-null list, after tracing the tag if there is one.
     */
    override fun onResults(objLst: ArrayList<*>?) {
        when (kind) {
            2 -> {
                val successCallback = primary as TransformAction
                var result: String? = null
                val item = if (objLst != null) objLst.firstOrNull() as MediaEntry? else null
                val path = if (item == null) {
                    null
                } else if (item.isEdited && !TextUtils.isEmpty(item.editedPath)) {
                    item.editedPath
                } else {
                    item.path
                }
                if (path != null) {
                    val context = secondary as Context
                    // With DebugFlags enabled, the value returned by
                    // MediaFiles.copyImageToAppStorage is passed on; otherwise the path is passed
                    // unchanged.
                    result = if (DebugFlags.isEnabled()) MediaFiles.copyImageToAppStorage(context, path) else path
                }
                successCallback.invoke(result)
            }

            else -> {
                if (objLst != null) {
                    val tag = primary as String?
                    val callbackFunc = this.secondary as Mapper
                    if (tag != null) GeneralUtils.trace(tag)
                    val item = objLst.firstOrNull() as MediaEntry?
                    callbackFunc.invoke(
                        if (item == null) null
                        else if (item.isEdited && !TextUtils.isEmpty(item.editedPath)) item.editedPath
                        else item.path
                    )
                }
            }
        }
    }

    /**
     * The engine is written to CropConfig.cropEngine, not to the Bundle. Before that, secondary
     * must hold the Bundle from newCropBuilder, or the cast throws.
     */
    fun setCropCallback(engine: CropEngine) {
        val extras = (secondary as Bundle)
        val dataSources = extras.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
        extras.getBoolean("com.yalantis.ucrop.CustomLoaderCropBitmap", false)
        if (dataSources != null) {
            dataSources.size
        }
        CropConfig.cropEngine = engine
    }

    /**
     * Rounds to the nearest pixel (12.5 becomes 13) and assigns the same params to the view again.
     * Android re-runs layout when a view's layout params are set, which changing the field alone
     * does not trigger.
     */
    fun setLayoutHeight(height: Float) {
        val wrapper = primary as ViewGroup.MarginLayoutParams
        wrapper.height = Math.round(height)
        (secondary as FrameLayout).layoutParams = wrapper
    }

    /**
     * Same as setLayoutHeight, but for the width.
     */
    fun setLayoutWidth(width: Float) {
        val wrapper = primary as ViewGroup.MarginLayoutParams
        wrapper.width = Math.round(width)
        (secondary as FrameLayout).layoutParams = wrapper
    }

    /**
     * Applies the commands in order to the EditBuffer in secondary. It then builds a new
     * EditorState from the buffer text, selection and composition, stores it in primary and
     * returns it. The previous state in primary decides the selection direction, so an EditorState
     * must already be stored there before the first call.
     */
    fun applyEditCommands(editCommands: List<EditCommand>): EditorState {
        var annotation: TextOffset? = null
        var command: EditCommand? = null
        try {
            val endIndex = editCommands.size
            for (i in 0 until endIndex) {
                command = editCommands[i]
                // Commands applied before a failing one stay applied; the buffer is not rolled
                // back.
                command.applyTo(secondary as EditBuffer)
            }
        } catch (exception: Exception) {
            val builder = StringBuilder()
            val length = ((secondary as EditBuffer).gapBuffer as GapBuffer).length()
            val composition = (secondary as EditBuffer).composition().toString()
            val buffer = secondary as EditBuffer
            // The message records the buffer length, composition and selection at the moment of
            // failure, then lists every command in the batch.
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextOffset.format(TextRangeUtils.pack(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            // Compared by identity in the lambda: the command that threw gets the " > " prefix and
            // every other command gets three spaces.
            val failedCommand = command
            // mark the command that failed
            editCommands.joinTo(builder, "\n") { item ->
                (if (item === failedCommand) " > " else "   ") + item.toString()
            }
            // The original exception is kept as the cause.
            throw RuntimeException(builder.toString(), exception)
        }
        val newString = ((secondary as EditBuffer).gapBuffer as GapBuffer).toString()
        val textInfo = TextLayoutInfo(newString)
        val current = secondary as EditBuffer
        val range = TextRangeUtils.pack(current.selectionStart, current.selectionEnd)
        val offsetSel = TextOffset(range)
        // If the previous selection was forward, the buffer's start and end are used as they are.
        // If it was reversed, the larger end goes first, so a buffer selection of 4..6 is packed
        // as (6, 4) and stays reversed.
        if (!TextOffset.isReversed((primary as EditorState).selection)) {
            annotation = offsetSel
        }
        // a reversed previous selection keeps its direction
        val newSelectionStart = if (annotation != null) {
            annotation.packedValue
        } else {
            TextRangeUtils.pack(TextOffset.max(range), TextOffset.min(range))
        }
        val composition = (secondary as EditBuffer).composition()
        val state = EditorState(textInfo, newSelectionStart, composition)
        // Becomes the previous state that the next batch compares against.
        primary = state
        return state
    }

    /**
     * Destroys, on the given display, every context recorded by createEglContext.
     */
    @Throws(Failure::class)
    override fun releaseEglContexts(eglDisplay: EGLDisplay) {
        val contexts = secondary as ArrayList<*>
        for (i in 0 until contexts.size) {
            GlUtils.destroyEglContext(contexts[i] as EGLContext, eglDisplay)
        }
    }

    /**
     * Creates a context through GlUtils, passing primary as the first argument (EGL_NO_CONTEXT for
     * kind 18). The new context is recorded so releaseEglContexts can destroy it.
     */
    @Throws(Failure::class)
    override fun createEglContext(
        eglDisplay: EGLDisplay,
        openGlVersion: Int,
        colorTransfer: IntArray
    ): EGLContext {
        val egl = GlUtils.createEglContext(primary as EGLContext, eglDisplay, openGlVersion, colorTransfer)
        (secondary as ArrayList<EGLContext>).add(egl)
        return egl
    }

    /**
     * Same wrapping as createFilteredStream, applied to the factory's default parser.
     */
    override fun createDefaultFilteredStream(): StreamParser {
        return CameraSession((primary as ParserFactory).createDefaultFilteredStream(), secondary as List<Nothing>)
    }

    /**
     * Delegates directly and reads neither slot, so it works for any kind.
     */
    @Throws(Failure::class)
    override fun createPlaceholderEglSurface(
        eglContext: EGLContext,
        eglDisplay: EGLDisplay
    ): EGLSurface {
        return GlUtils.createPlaceholderSurface(eglContext, eglDisplay)
    }

    /**
     * Chooses the EGL config and surface attributes from colorTransfer. Values 3 and 10 use the
     * SDR config with no extra attributes, 6 and 7 use the HDR config, and any other value throws
     * IllegalArgumentException. Outside tunneling, 6 needs BT.2020 PQ support and 7 needs the
     * BT.2020 HLG extension, and each throws Failure when that support is missing. In tunneling
     * mode the HDR config is used without colour-space attributes.
     */
    @Throws(Failure::class)
    override fun createEglSurface(
        eglDisplay: EGLDisplay,
        surfaceEgl: Any?,
        colorTransfer: Int,
        tunneling: Boolean
    ): EGLSurface {
        var surfaceAttributes = GlUtils.SURFACE_ATTRS_NONE
        val configAttributes: IntArray
        if (colorTransfer != 3 && colorTransfer != 10) {
            if (colorTransfer != 7 && colorTransfer != 6) {
                throw IllegalArgumentException(
                    android.support.v4.media.session.a_2.h(
                        "Unsupported color transfer: ", colorTransfer
                    )
                )
            }
            configAttributes = GlUtils.CONFIG_HDR
            if (!tunneling) {
                if (colorTransfer == 6) {
                    if (!GlUtils.isBt2020PqSupported()) {
                        throw Failure("BT.2020 PQ OpenGL output isn't supported.")
                    }
                    surfaceAttributes = GlUtils.SURFACE_ATTRS_PQ
                } else {
                    if (!GlUtils.isExtensionSupported("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                        throw Failure("BT.2020 HLG OpenGL output isn't supported.")
                    }
                    surfaceAttributes = GlUtils.SURFACE_ATTRS_HLG
                }
            }
        } else {
            configAttributes = GlUtils.CONFIG_SDR
        }
        val newSurfaceEgl = EGL14.eglCreateWindowSurface(
            eglDisplay,
            GlUtils.getEglConfig(eglDisplay, configAttributes),
            surfaceEgl,
            surfaceAttributes,
            0
        )
        // Checks the EGL error state right after creation, using this message.
        GlUtils.checkEglError("Error creating a new EGL surface")
        return newSurfaceEgl
    }

    /**
     * Returns the constant 2 for every set of options.
     */
    override fun getImageType(imageType: DecodeOptions): Int {
        return 2
    }

    /**
     * Returns the hex digest string for a cache key, reusing a cached string when there is one. On
     * a miss it borrows a DigestHolder from the pool, feeds the key into its MessageDigest and
     * hex-encodes the bytes. The holder goes back to the pool in finally, even if hashing throws.
     * Every call, hit or miss, stores the string again under the cache lock.
     */
    fun computeDigestKey(key: CacheKey): String {
        val cache = primary as LruStore
        val digest = synchronized(cache) { cache.get(key) as String? } ?: run {
            val pool = secondary as CanvasContext
            val session = pool.acquire() as DigestHolder
            try {
                key.updateDigest(session.messageDigest)
                val bytes = session.messageDigest.digest()
                val chars = HexChars.DIGEST_BUFFER
                // The hex character buffer is shared, so filling it and copying it into a String
                // both happen under its lock. The buffer must be exactly twice the digest length,
                // because the whole buffer becomes the String.
                synchronized(chars) {
                    for (i in bytes.indices) {
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val digits = HexChars.DIGITS
                        // Each byte gives two characters, high nibble first. For byte -85 (0xAB
                        // unsigned), (value and 0xff) ushr 4 is 10 and value and 0xf is 11, so
                        // digits[10] and digits[11] are written. Masking with 0xff first keeps the
                        // sign bits out of the high nibble.
                        chars[index] = digits[(value and 0xff) ushr 4]
                        chars[index + 1] = digits[value and 0xf]
                    }
                    String(chars)
                }
            } finally {
                // Returned to the pool whether hashing succeeded or threw.
                pool.release(session)
            }
        }
        synchronized(cache) {
            cache.put(key, digest)
            return digest
        }
    }

    /**
     * For an unsupported scheme type, returns an ErrorSession with the stored error and the
     * request payload, without calling the provider. All other requests go to the provider in
     * primary.
     */
    override fun acquireDrmSession(
        inputStream: SessionRequest,
        playbackLooper: Looper,
        eventDispatcher: EventDispatcher?,
        format: SessionOwner?
    ): DrmSession {
        if (SessionRequest.isUnsupported(inputStream.schemeType)) {
            return ErrorSession(secondary as SessionError, inputStream.payload)
        }
        return (primary as SessionProvider).acquireDrmSession(inputStream, playbackLooper, eventDispatcher, format)
    }

    /**
     * Points the shared scratch buffer at an empty byte array, so it holds no bytes until
     * findPsSeekPoint resizes it again.
     */
    override fun resetBuffer() {
        val buffer = secondary as ParsableBytes
        val data = MathUtil.EMPTY_BYTES
        buffer.wrap(data, data.size)
    }

    /**
     * Keeps at most seven slots per content type. It walks the ordered id set from its head,
     * counting each content type, and removes a slot once seven of that type have already been
     * counted. With nine slots of one type, the first seven in set order stay and the last two are
     * removed, because a removal does not raise the count.
     */
    override fun removeMatchingEntries(
        entries: SlotIdSet
    ) {
        val foundProperties = secondary as ObjectCounts
        // The tally covers one call only; counts never carry over between calls.
        foundProperties.clear()
        val set = entries.ids as OrderedSet
        val elements = set.elements
        val links = set.links
        var index = set.head
        // Int.MAX_VALUE marks the end of the chain.
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word. It is read before any
            // removal, so removing the current element does not break the walk.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val property = elements[index]
            val key = (primary as ItemContentFactory).contentTypeOf(property)
            // A key not yet in the tally (negative index) counts as 0 occurrences.
            val valuesMask = foundProperties.indexOf(key)
            val propertyOccurrences = if (valuesMask >= 0) foundProperties.values[valuesMask] else 0
            // keep at most seven slots of the same content type
            if (propertyOccurrences == 7) entries.remove(property)
            else foundProperties.set(propertyOccurrences + 1, key)
            index = next
        }
    }

    /**
     * Takes the bitmap from the handle's BitmapDrawable, wraps it as a BitmapResource tied to the
     * pool in primary, and has the encoder in secondary write it to the file. The handle must hold
     * a BitmapDrawable, or the cast throws.
     */
    override fun writeBitmapToFile(
        bValue: Any?,
        file: File,
        value: DecodeOptions
    ): Boolean {
        val handle = bValue as ResourceHandle
        return (secondary as BitmapEncoder).writeBitmapToFile(
            BitmapResource((handle.get() as BitmapDrawable).bitmap, primary as BitmapStore),
            file,
            value
        )
    }

    override fun cancel() {
        // compareAndSet(1, 1) never changes the flag; it only tests whether the flag already
        // equals 1, and the action runs whenever it does not.
        if (!(secondary as AtomicFlag).compareAndSet(1, 1)) (primary as DispatchLambda).invoke()
    }

    /**
     * Reads one constraint set starting at the parser's current element. The first id attribute
     * names the set; events are then read until the closing constraintset tag or the end of the
     * document. The filled set is stored in the SparseArray in secondary under that id, and
     * nothing is stored when the element has no id attribute.
     */
    fun loadConstraintSetFromXml(
        context: Context,
        parser: XmlResourceParser
    ) {
        val constraintSet = LayoutConstraintSet()
        val attributeCount = parser.attributeCount
        for (attr in 0 until attributeCount) {
            val attrName = parser.getAttributeName(attr)
            val attrValue = parser.getAttributeValue(attr)
            if (attrName != null && attrValue != null && "id" == attrName) {
                // An id such as "@+id/main" is resolved through getIdentifier using the part after
                // the first slash. Values without a slash go to the numeric parse below.
                var constraintSetId = if (attrValue.contains("/")) {
                    val idName = attrValue.substring(attrValue.indexOf('/') + 1)
                    context.resources.getIdentifier(idName, "id", context.packageName)
                } else {
                    -1
                }
                if (constraintSetId == -1) {
                    if (attrValue.length > 1) {
                        // Everything after the first character is parsed as an integer. A
                        // non-numeric remainder throws NumberFormatException, which is not caught
                        // here.
                        constraintSetId = attrValue.substring(1).toInt()
                    } else {
                        // A one-character value keeps id -1 after this log line.
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    var eventType = parser.eventType
                    var lastStartTag: ConstraintEntry? = null
                    // Starts from the parser's current event rather than from the start of the
                    // document.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_DOCUMENT -> {
                                parser.name
                            }

                            XmlPullParser.END_TAG -> {
                                // End tags are compared in lower case, while the start tags below
                                // are matched case-sensitively.
                                when (parser.name.lowercase(Locale.ROOT)) {
                                    "constraintset" -> {
                                        // A break inside when leaves the while loop, so the set
                                        // ends at its closing tag.
                                        break
                                    }

                                    "constraint", "constraintoverride", "guideline" -> {
                                        // A closing element stores the pending entry under its
                                        // view id. The !! throws if no matching start tag came
                                        // before it.
                                        constraintSet.constraints[lastStartTag!!.viewId] = lastStartTag
                                        lastStartTag = null
                                    }
                                }
                            }

                            XmlPullParser.START_TAG -> when (parser.name) {
                                "Constraint" -> {
                                    lastStartTag =
                                        LayoutConstraintSet.readConstraint(context, Xml.asAttributeSet(parser), false)
                                }

                                "ConstraintOverride" -> {
                                    lastStartTag =
                                        LayoutConstraintSet.readConstraint(context, Xml.asAttributeSet(parser), true)
                                }

                                "Guideline" -> {
                                    lastStartTag =
                                        LayoutConstraintSet.readConstraint(context, Xml.asAttributeSet(parser), false)
                                    // Guideline and Barrier use the plain constraint reader, then
                                    // mark the layout as a guideline or set its helper type to 1.
                                    lastStartTag.layout.isGuideline = true
                                }

                                "Barrier" -> {
                                    lastStartTag =
                                        LayoutConstraintSet.readConstraint(context, Xml.asAttributeSet(parser), false)
                                    lastStartTag.layout.helperType = 1
                                }

                                "PropertySet" -> {
                                    // Child tags fill the pending entry and must appear inside
                                    // one. Otherwise a RuntimeException naming the line number is
                                    // thrown, and the catch clauses below do not handle it.
                                    if (lastStartTag == null)
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    lastStartTag.propertySet.fill(context, Xml.asAttributeSet(parser))
                                }

                                "Transform" -> {
                                    if (lastStartTag == null)
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    lastStartTag.transform.fill(context, Xml.asAttributeSet(parser))
                                }

                                "Layout" -> {
                                    if (lastStartTag == null)
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    lastStartTag.layout.fill(context, Xml.asAttributeSet(parser))
                                }

                                "Motion" -> {
                                    if (lastStartTag == null)
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    lastStartTag.motion.fill(context, Xml.asAttributeSet(parser))
                                }

                                "CustomAttribute", "CustomMethod" -> {
                                    if (lastStartTag == null)
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    CustomAttributeParser.parse(context, parser, lastStartTag.customAttributes)
                                }
                            }
                        }
                        eventType = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    // Parser and I/O errors are only printed; the partly filled set is still
                    // stored below.
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                (secondary as SparseArray<LayoutConstraintSet>).put(constraintSetId, constraintSet)
                return
            }
        }
    }

    /**
     * Creates the lock on the first call with enabled true. After that the lock is held only while
     * both enabled and stayAwake are true, and released otherwise. The lock is not
     * reference-counted, so one release undoes any number of acquires. Calls made before the lock
     * exists simply return.
     */
    fun updateWifiLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && (secondary as WifiManager.WifiLock?) == null) {
            val wifiManager = (primary as Context).applicationContext.getSystemService("wifi") as WifiManager?
            if (wifiManager == null) {
                GlUtils.logWarning("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.")
                // The lock stays null, so the next enabling call tries again.
                return
            }
            val lock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager")
            secondary = lock
            lock.setReferenceCounted(false)
        }
        val lock = secondary as WifiManager.WifiLock? ?: return
        if (enabled && stayAwake) {
            lock.acquire()
            return
        }
        lock.release()
    }

    /**
     * Parses secondary as a JSON object. A null or empty string returns null, and a parse error is
     * logged and also returns null.
     */
    fun toJson(): JSONObject? {
        val json = secondary as String?
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            GeneralUtils.logException(e)
            null
        }
    }

    // The registered callbacks are forwarded to the parent screen first; a local callback is never expected.
    fun dispatchPreCreated(onlyRecursive: Boolean) {
        // The parent call happens even if the local check below then throws. The other dispatch
        // methods in this class follow the same shape, each for its own lifecycle step.
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchPreCreated(true)
        }
        // The list's elements are never used as callbacks. A non-null first element throws
        // ClassCastException and a null one throws NullPointerException, whatever onlyRecursive
        // is, so only an empty list returns normally.
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchCreated(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchActivityCreated(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchActivityCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewCreated(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchViewCreated(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStarted(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchStarted(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchResumed(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchResumed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPaused(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchPaused(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchStopped(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchStopped(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchPreAttached(onlyRecursive: Boolean) {
        val manager = secondary as ScreenManager
        val hostActivity = manager.host.activity
        val parent = manager.parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchPreAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchSaveInstanceState(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchSaveInstanceState(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchViewDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchViewDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDestroyed(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchDestroyed(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchDetached(onlyRecursive: Boolean) {
        val parent = (secondary as ScreenManager).parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchDetached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun dispatchAttached(onlyRecursive: Boolean) {
        val manager = secondary as ScreenManager
        val hostActivity = manager.host.activity
        val parent = manager.parentScreen
        if (parent != null) {
            parent.parentScreenManager().lifecycleDispatcher.dispatchAttached(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (onlyRecursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Kinds 4, 8, 12 and 14 have custom text; every other kind falls back to Any.toString.
     */
    override fun toString(): String {
        when (kind) {
            4 -> return "<Letter envelop=" + (primary as String?) + " body=" + (secondary as String?) + ">"

            // Walks from the entry after the head round to the head, printing each key with its
            // value count, for example "GroupedLinkedMap( {k1:2}, {k2:0} )". The trailing ", " is
            // cut only when at least one entry was printed, so an empty pool prints
            // "GroupedLinkedMap(  )".
            8 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as KeyedEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            // Same format for the GroupEntry pool of kind 12.
            12 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as GroupEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }

            // Prints the name and a space, then "; " and the items joined by ";" when there are
            // any. A name "run" with items x and y gives "run ; x;y"; with no items it gives "run
            // ".
            14 -> {
                val builder = StringBuilder().append(primary as String?).append(' ')
                val values = secondary as ArrayList<*>
                return builder.append(if (values.isEmpty()) "" else "; " + values.joinToString(";"))
                    .toString()
            }

            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Builds a kind-10 holder with a new Intent in primary and a Bundle in secondary holding
         * the input and output URIs. With two or more sources, the whole list is stored too, under
         * the key that setCropCallback reads back. An empty list throws IllegalArgumentException;
         * the URIs may be null and are stored as given.
         */
        @JvmStatic
        fun newCropBuilder(
            uri: Uri?, destinationUri: Uri?,
            dataSources: ArrayList<String>
        ): TypedHolder {
            if (dataSources.size <= 0) {
                throw IllegalArgumentException(
                    "Missing required parameters, count cannot be less than 1"
                )
            } else if (dataSources.size == 1) {
                val builder = TypedHolder(10, false)
                builder.primary = Intent()
                val args = Bundle()
                builder.secondary = args
                args.putParcelable("com.yalantis.ucrop.InputUri", uri)
                args.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                return builder
            } else {
                val builder = TypedHolder(10, false)
                builder.primary = Intent()
                val args = Bundle()
                builder.secondary = args
                args.putParcelable("com.yalantis.ucrop.InputUri", uri)
                args.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
                args.putStringArrayList("com.yalantis.ucrop.CropTotalDataSource", dataSources)
                return builder
            }
        }

        /**
         * Decodes through ImageDecoder with a HeaderDecodedListener built from the sample size,
         * colour value and options. Only an AnimatedImageDrawable is accepted; any other drawable
         * type throws an IOException that names it. The result is wrapped as a DrawableResource
         * with the value 2.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            sampleSize: Int,
            initialColor: Int,
            decoderOptions: DecodeOptions
        ): DrawableResource {
            val drawable = ImageDecoder.decodeDrawable(
                source,
                HeaderDecodedListener(sampleSize, initialColor, decoderOptions)
            )
            if (drawable !is AnimatedImageDrawable) throw IOException(
                "Received unexpected drawable type for animated image, failing: $drawable"
            )
            return DrawableResource(2, drawable)
        }
    }
}
