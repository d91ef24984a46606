/*
 * Keeps the bookkeeping for selectable entries: a list of entries, a map from id to entry that
 * decides membership, an id counter seeded from the constructor, a state-backed cache of
 * selections by id, and optional callbacks. getEntries sorts the list lazily on first use. remove
 * keeps the list and the map in step. containsRange forwards a range check to the handler reached
 * through measurer.
 */
package app.selection

import androidx.collection.LongObjectMap
import androidx.collection.MutableLongObjectMap
import androidx.collection.emptyLongObjectMap
import androidx.compose.runtime.mutableStateOf
import app.collections.ListSorting
import app.events.LayoutListener
import app.functions.RestoreFunction
import app.functions.SaveFunction
import app.layout.Coordinates
import app.media.MultiTypeDelegate
import java.util.concurrent.atomic.AtomicLong

class LongValue(
    l: Long
) {

    private val cache =
        mutableStateOf(emptyLongObjectMap<Selection>())

    fun getCache(): LongObjectMap<Selection> = cache.value

    fun containsRange(
        layoutNode: Coordinates,
        startIndex: Long,
        endIndex: Long,
        layoutCoordinates: SelectionAdjuster,
        isInnerSpan: Boolean): Boolean {
        // With no measurer attached, the range is reported as contained and no handler is
        // consulted.
        val bounds =
            (measurer ?: return true).target as SelectionHandler

        val s = bounds.toLocalPosition(layoutNode, startIndex)
        val d = bounds.toLocalPosition(layoutNode, endIndex)

        bounds.setInnerSpan(isInnerSpan)
        return bounds.updateSelection(s, d, false, layoutCoordinates)
    }

    val entries = ArrayList<Entry>()

    val selectedIds = MutableLongObjectMap<Entry>()

    val nextId = AtomicLong(l)

    var initialized = false

    fun getEntries(
        view: Coordinates,
    ): ArrayList<Entry> {
        // Entries are ordered once, on first access.
        if (!initialized) {

            val ui =
                SelectableOrder(view, 0)

            // Entries added after this first sort stay unsorted until initialized is reset.
            ListSorting.sortWith(SelectableComparator(0, ui), entries)

            initialized = true
        }

        return entries
    }

    fun remove(
        entry: Entry
    ) {

        val id =
            entry.id

        // Removal is keyed on selectedIds, so an entry present only in entries is left in place
        // and onRemove is not called.
        if (selectedIds.containsKey(id)) {

            entries.remove(entry)

            selectedIds.remove(id)

            onRemove?.invoke(id)
        }
    }

    companion object {

        @JvmField
        val SAVER =
            MultiTypeDelegate(13, SaveFunction(27), RestoreFunction(7))
    }

    var onChanged: IdCallback? =
        null

    var layout: LayoutListener? =
        null

    var measurer: TestPartialEntity? =
        null

    var handle: FeedCacheEntity? =
        null

    var onDrag: IdCallback? =
        null

    var onRemove: IdCallback? =
        null
}
