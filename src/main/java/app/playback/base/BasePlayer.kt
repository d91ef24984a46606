/*
 * Provides shared default behaviour for a family of subclasses that each keep one backing object
 * in target, chosen by the secondary constructor, and reinterpret it by casting. That object can
 * be a string-list map for the header-style value methods, a bounded deque for offer, a list that
 * collects recorded source entries, an index-keyed cache of measured items, a reusable timeline
 * window for the current-item queries, or a logger config for notifyLog. The playback methods cast
 * this to PlayerImpl, run verifyApplicationThread before reading player state, and send every seek
 * either to the abstract seekInternal or to ignoreSeek. Value writes go through validateValue and
 * listForKey, so a subclass can override those hooks to reject values or observe new names. A
 * method whose cast does not fit the actual target or subclass fails with ClassCastException.
 */
package app.playback.base

import app.collection.IntObjectMap
import app.immutable.ImmutableLists
import app.layout.Measurable
import app.lazylayout.ItemComposer
import app.lazylayout.MeasuredItem
import app.loader.Loader
import app.loader.LoaderRegistry
import app.loader.LoaderSource
import app.loader.RequestLifecycle
import app.loader.SwitchingLoader
import app.logging.LogWriter
import app.logging.LoggerConfig
import app.logging.Severity
import app.media.MediaItem
import app.media.PlayerEventListener
import app.media.TimelineWindow
import app.mediautil.TimeUtil
import app.model.ModelContext
import app.model.ModelNode
import app.player.PlayerImpl
import app.pool.PooledKey
import app.result.ModelResult
import app.crop.Composer
import app.runtime.StateFactory
import app.sourceinfo.SourceInfo
import app.sourceinfo.SourceInfoRef
import app.trace.RecordedSource
import app.tree.TreeNode
import app.values.ContentFetchBlock
import app.values.StringValues
import app.values.ValuesMap
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections

/**
 * target is the only state this class holds, and each method reads it through its own cast. The
 * primary constructor accepts any object, or null.
 */
abstract class BasePlayer(@JvmField val target: Any?) : ContentFetchBlock, PlayerEventListener, RequestLifecycle {
    // Picks the backing object for the given kind of subclass.
    constructor(kind: Int) : this(when (kind) {
        2 -> StateFactory.mutableStateOf(false)
        4 -> ValuesMap<List<String>>()
        // This single window is passed to every getWindow call in the current-item queries below,
        // so no window is allocated per query.
        5 -> TimelineWindow()
        6 -> ArrayList<Any>()
        // The initial capacity of 20 is the same limit that offer checks before adding.
        8 -> ArrayDeque<PooledKey>(20)
        10 -> IntObjectMap<Any>()
        11 -> lb.j_2<Any>()
        else -> Any()
    })
    
    /**
     * Returns true only when the playback state equals 3, play-when-ready is set and the
     * suppression reason is 0. The thread check runs only after the first two conditions pass.
     */
    open fun isPlaying(): Boolean {
        val player = this as PlayerImpl
        if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
            player.verifyApplicationThread()
            if (player.playbackInfo.playbackSuppressionReason == 0) {
                return true
            }
        }
        return false
    }
    
    /**
     * Returns an empty map by default, for subclasses to override.
     */
    open fun getExtras(): Map<*, *> = Collections.EMPTY_MAP
    
    /**
     * Once 20 keys are queued, further keys are dropped without error, so this method never grows
     * the deque past 20.
     */
    open fun offer(key: PooledKey) {
        val deque = target as ArrayDeque<PooledKey>
        if (deque.size < 20) {
            deque.offer(key)
        }
    }
    
    open fun play() {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        player.updatePlayWhenReady(1, true)
    }
    
    /**
     * Records an entry only when data equals the Composer.Empty sentinel. For any other data the
     * call does nothing.
     */
    open fun maybeAddSourceInfo(index: Int, data: Any?, group: SourceInfo?, extra: Any?) {
        if (data != Composer.Empty) return
        
        this.addSourceInfo(index, group, null)
    }
    
    /**
     * Calls every writer in the config's list, in list order. Note that the writer receives
     * message before tag, the reverse of this method's parameter order.
     */
    open fun notifyLog(severity: Severity?, tag: String, throwable: Exception?, message: String) {
        for (writer in (target as LoggerConfig).logWriters as List<LogWriter>) {
            writer.log(severity, message, tag, throwable)
        }
    }
    
    /**
     * Always seeks within the current media item and passes false for the repeating flag.
     */
    open fun seekTo(seekCommand: Int, positionMs: Long) {
        this.seekInternal((this as PlayerImpl).getCurrentMediaItemIndex(), positionMs, false)
    }
    
    /**
     * An empty timeline or an ad in progress leads straight to ignoreSeek. Otherwise the code
     * looks for the next item, using -1 from getNextWindowIndex to mean there is none.
     */
    open fun seekToNext() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val nextIndex = if (timeline.isEmpty()) {
                -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                // Repeat mode 1 counts as off when picking the neighbouring item.
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                timeline.getNextWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
            }
            // Once a next item is known to exist, the index is computed again from a fresh
            // timeline read. A -1 at this point still falls back to ignoreSeek.
            if (nextIndex != -1) {
                val timeline1 = player.getCurrentTimeline()
                val index = if (timeline1.isEmpty()) {
                    -1
                } else {
                    val currentIndex = player.getCurrentMediaItemIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    timeline1.getNextWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
                }
                if (index == -1) {
                    this.ignoreSeek()
                    return
                }
                // When the neighbour resolves to the current index, the true flag tells
                // seekInternal that the current item is being repeated.
                if (index == player.getCurrentMediaItemIndex()) {
                    // The position passed is the same constant that getContentDuration returns for
                    // an empty timeline.
                    this.seekInternal(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                this.seekInternal(index, -9223372036854775807L, false)
                return
            }
            // With no next item, a current item that is both live and dynamic is seeked again at
            // its own index instead of being ignored.
            if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                this.seekInternal(player.getCurrentMediaItemIndex(), -9223372036854775807L, false)
                return
            }
            this.ignoreSeek()
            return
        }
        this.ignoreSeek()
    }
    
    /**
     * Clamps the target position to the range 0 to duration. For example, position 5000 plus
     * offset 10000 with duration 12000 gives 12000, and an offset of -8000 gives -3000, which
     * becomes 0. When the duration is the empty-timeline constant, only the clamp at 0 applies.
     */
    open fun seekToOffset(seekCommand: Int, offsetMs: Long) {
        val player = this as PlayerImpl
        val positionMs = player.getCurrentPosition() + offsetMs
        val durationMs = player.getDuration()
        this.seekTo(seekCommand, Math.max(if (durationMs != -9223372036854775807L) Math.min(positionMs, durationMs) else positionMs, 0L))
    }
    
    /**
     * For a live item that is not seekable, this moves to the previous item or is ignored.
     * Otherwise it moves to the previous item only when the position is within
     * maxSeekToPreviousPositionMs, and in every other case restarts the current item.
     */
    open fun seekToPrevious() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val timeline = player.getCurrentTimeline()
            val previousIndex = if (timeline.isEmpty()) {
                -1
            } else {
                val currentIndex = player.getCurrentMediaItemIndex()
                player.verifyApplicationThread()
                val repeatMode = player.repeatMode
                val mode = if (repeatMode == 1) 0 else repeatMode
                player.verifyApplicationThread()
                timeline.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
            }
            val hasPrevious = previousIndex != -1
            // For a live, non-seekable item there is no restart at 0 ms. The only choices are the
            // previous item or ignoreSeek.
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPrevious) {
                    val timeline1 = player.getCurrentTimeline()
                    val index = if (timeline1.isEmpty()) {
                        -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        timeline1.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
                    }
                    if (index == -1) {
                        this.ignoreSeek()
                        return
                    }
                    if (index == player.getCurrentMediaItemIndex()) {
                        this.seekInternal(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    this.seekInternal(index, -9223372036854775807L, false)
                    return
                }
                this.ignoreSeek()
                return
            }
            // For example, with a threshold of 3000, a position of 2000 moves to the previous
            // item, while a position of 5000 skips this block and restarts at 0.
            if (hasPrevious) {
                val positionMs = player.getCurrentPosition()
                player.verifyApplicationThread()
                if (positionMs <= player.maxSeekToPreviousPositionMs) {
                    val timeline1 = player.getCurrentTimeline()
                    val index = if (timeline1.isEmpty()) {
                        -1
                    } else {
                        val currentIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        timeline1.getPreviousWindowIndex(currentIndex, mode, player.shuffleModeEnabled)
                    }
                    if (index == -1) {
                        this.ignoreSeek()
                        return
                    }
                    if (index == player.getCurrentMediaItemIndex()) {
                        this.seekInternal(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                        return
                    }
                    this.seekInternal(index, -9223372036854775807L, false)
                    return
                }
            }
            // Reached when there is no previous item or the position is past the threshold. seekTo
            // keeps the current item and seeks it to 0 ms.
            this.seekTo(7, 0L)
            return
        }
        this.ignoreSeek()
    }
    
    /**
     * Replaces all existing values for the name with the single value. Validation runs first, so a
     * value rejected by a throwing override creates no entry.
     */
    open fun setHeader(name: String, value: String) {
        this.validateValue(value)
        val list = this.listForKey(name)
        list.clear()
        list.add(value)
    }
    
    /**
     * Wraps the item in a one-element list and passes index -1, the empty-duration constant and
     * true. setMediaItemWithStart instead passes 0, the caller's start position and false.
     */
    open fun setMediaItem(mediaItem: MediaItem) {
        val items = ImmutableLists.of(mediaItem)
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        val sources = player.createMediaSources(items)
        player.verifyApplicationThread()
        player.setMediaSourcesInternal(sources, -1, -9223372036854775807L, true)
    }
    
    open fun setMediaItemWithStart(mediaItem: MediaItem, startPositionMs: Long) {
        val items = ImmutableLists.of(mediaItem)
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        val sources = player.createMediaSources(items)
        player.verifyApplicationThread()
        player.setMediaSourcesInternal(sources, 0, startPositionMs, false)
    }
    
    /**
     * Builds references through the abstract createSourceInfo and returns SourceInfo children
     * unchanged. Null, or any other type, throws IllegalStateException.
     */
    open fun resolveSourceInfo(child: Any?): SourceInfo {
        if (child is SourceInfoRef) {
            return createSourceInfo(child)
        }
        if (child !is SourceInfo) {
            throw IllegalStateException("Unexpected child source info $child")
        }
        return child
    }
    
    /**
     * Hook that listForKey calls just before a new name's list is stored, so the map does not yet
     * contain the name.
     */
    open fun onNameAdded(name: String) {
    }
    
    /**
     * Hook called before any value is stored. An override that throws blocks the write.
     */
    open fun validateValue(value: String) {
    }
    
    /**
     * The returned set cannot be modified, but it is a view of the live map, and the value lists
     * inside it stay mutable.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val entries = (target as Map<String, List<String>>).entries
        return Collections.unmodifiableSet(entries)
    }
    
    override fun allowsMultipleValues(): Boolean = true
    
    /**
     * Returns the list stored in the map, so a caller that mutates it changes this object's
     * contents. Returns null for an unknown name.
     */
    override fun getAll(name: String): List<String>? = (target as Map<String, List<String>>)[name]
    
    /**
     * Removes every name without calling onNameAdded or any other hook.
     */
    override fun clear() {
        (target as MutableMap<*, *>).clear()
    }
    
    override fun contains(name: String): Boolean = (target as Map<String, *>).containsKey(name)
    
    /**
     * Every value is validated before any is added, so a throwing validateValue adds nothing to
     * the list. However, listForKey runs first, so a new name is still created with an empty list.
     */
    override fun appendAll(name: String, values: List<String>) {
        val list = listForKey(name)
        for (value in values) {
            validateValue(value)
        }
        list.addAll(values)
    }
    
    /**
     * Validation happens before the entry is looked up, so a rejected value leaves no new name
     * behind.
     */
    override fun add(name: String, value: String) {
        validateValue(value)
        listForKey(name).add(value)
    }
    
    /**
     * Appends each name's values after any that already exist. Duplicates are kept, not merged.
     */
    open fun bindTo(stringValues: StringValues) {
        stringValues.forEach { name, values -> appendAll(name, values) }
    }
    
    // Walks the group tree and records every group on the path to the match.
    open fun matchesSource(index: Int, group: SourceInfo, match: Any?): Boolean {
        // A leaf without a range counts as a match and is recorded with the caller's index. A leaf
        // with a range matches only an Int inside it, and a leaf with a range but a non-Int match
        // returns false.
        val children = group.children()
        var found = false
        if (children == null) {
            if (!group.hasRange()) {
                this.addSourceInfo(index, group, null)
                return true
            }
            val start = group.start()
            val end = group.end()
            if (match is Int) {
                val value = match.toInt()
                // The range is half-open: with start 3 and end 6, the value 5 matches but 6 does
                // not. An empty range such as 4 to 4 still matches its own start, 4.
                if (start <= value && value < end || start == end && start == value) {
                    found = true
                }
                if (found) {
                    this.addSourceInfo(group.groupIndex(), group, null)
                }
                return found
            }
        } else {
            val size = children.size
            for (i in 0 until size) {
                val child = children[i]
                if (child is SourceInfoRef) {
                    // References are compared with equals against match, and they are never
                    // descended into.
                    if (child == match) {
                        this.addSourceInfo(group.groupIndex(), group, child)
                        return true
                    }
                } else {
                    if (child !is SourceInfo) {
                        throw IllegalStateException("Unexpected child source info $child")
                    }
                    // Recursion records the matching descendants first, so entries for one
                    // successful match run from the deepest group up to this group.
                    if (matchesSource(index, child, match)) {
                        this.addSourceInfo(group.groupIndex(), group, child)
                        return true
                    }
                }
            }
        }
        return false
    }
    
    /**
     * Appends one RecordedSource per call to the list in target, so entries build up in the order
     * calls are made.
     */
    open fun addSourceInfo(index: Int, group: SourceInfo?, child: Any?) {
        val recorded = RecordedSource(index, null, null)
        (target as ArrayList<Any>).add(recorded)
    }
    
    override fun isEmpty(): Boolean = (target as Map<*, *>).isEmpty()
    
    /**
     * Builds a new SwitchingLoader around target on every call.
     */
    override fun createLoader(registry: LoaderRegistry): Loader = SwitchingLoader(2, target as LoaderSource)
    
    /**
     * Creates and stores an empty list the first time a name is requested, then returns that
     * stored list so callers can mutate it directly.
     */
    open fun listForKey(name: String): MutableList<String> {
        val map = target as MutableMap<String, MutableList<String>>
        var list = map[name]
        if (list == null) {
            list = ArrayList()
            onNameAdded(name)
            map[name] = list
        }
        return list
    }
    
    /**
     * Returns the live key set of the map, not a snapshot.
     */
    override fun names(): Set<String> = (target as Map<String, *>).keys
    
    /**
     * Returns null both for an unknown name and for a name whose list is empty.
     */
    open fun getFirst(name: String): String? {
        val list = this.getAll(name)
        if (list != null) {
            return list.firstOrNull()
        }
        return null
    }
    
    /**
     * Converts the current window's microsecond duration to milliseconds. An empty timeline
     * returns the constant without reading a window.
     */
    open fun getContentDuration(): Long {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return -9223372036854775807L
        }
        return TimeUtil.usToMs(timeline.getWindow(player.getCurrentMediaItemIndex(), target as TimelineWindow, 0L).durationUs)
    }
    
    /**
     * The cache is keyed by index alone, so constraints only affect the first measurement of each
     * index. Later calls return the stored list even if different constraints are passed.
     */
    open fun getCachedList(composer: ItemComposer, index: Int, constraints: Long): List<*> {
        val cache = target as IntObjectMap<Any>
        val cached = cache.get(index) as List<*>?
        if (cached != null) {
            return cached
        }
        val measurables = composer.compose(index)
        val size = measurables.size
        val placeables = ArrayList<Any?>(size)
        
        for (i in 0 until size) {
            // Each measurable the composer returns is measured with the same constraints, and the
            // results keep the composer's order.
            placeables.add((measurables[i] as Measurable).measure(constraints))
        }
        
        cache.set(index, placeables)
        return placeables
    }
    
    /**
     * A seek that does not apply only runs the thread check and changes no state.
     */
    open fun ignoreSeek() {
        (this as PlayerImpl).verifyApplicationThread()
    }
    
    /**
     * Looks up the command number as a bit index in the player's available-command flags.
     */
    open fun isCommandAvailable(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        return player.availableCommands.flagSet.flags.get(command)
    }
    
    /**
     * This method and the two below return false for an empty timeline. Otherwise each reads the
     * current item's window into the shared window in target and reports one flag from it.
     */
    open fun isCurrentMediaItemDynamic(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), target as TimelineWindow, 0L).isDynamic
    }
    
    open fun isCurrentMediaItemLive(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), target as TimelineWindow, 0L).isLive()
    }
    
    open fun isCurrentMediaItemSeekable(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), target as TimelineWindow, 0L).isSeekable
    }
    
    @Throws(com.google.crypto.tink.shaded.protobuf.B_2::class)
    abstract fun parseFormat(data: com.google.crypto.tink.shaded.protobuf.h_2): com.google.crypto.tink.shaded.protobuf.a_2
    
    abstract fun convert(node: ModelNode): ModelResult
    
    abstract fun applyContext(context: ModelContext)
    
    /**
     * Called by the seek methods with the target item index, a position, and whether the current
     * item is being repeated.
     */
    abstract fun seekInternal(index: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)
    
    abstract fun applyConfig(value: Any?)
    
    /**
     * Called by resolveSourceInfo to turn a reference into a SourceInfo.
     */
    abstract fun createSourceInfo(ref: SourceInfoRef): SourceInfo
    
    abstract fun applyNode(node: TreeNode)
    
    abstract fun prepareInternal()
    
    @Throws(GeneralSecurityException::class)
    abstract fun validateFormat(format: com.google.crypto.tink.shaded.protobuf.a_2)
    
    abstract fun handleNode(node: ModelNode)
    
    abstract fun reset()
    
    abstract fun createKey(format: com.google.crypto.tink.shaded.protobuf.a_2): com.google.crypto.tink.shaded.protobuf.a_2
    
    abstract fun release()
    
    abstract fun createMeasuredItem(index: Int, lane: Int, span: Int, constraints: Long): MeasuredItem
    
    abstract fun createLock(): Any?
    
    abstract fun getFirstValue(): Any?
    
    abstract fun getSourceIndex(ref: SourceInfoRef): Int
    
}
